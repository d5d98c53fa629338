// Stand-in for androidx.activity's lifecycle observer (a lambda in ComponentActivity.addObserverForBackInvoker) that
// hands the activity's back-invoked dispatcher to its OnBackPressedDispatcher on create.
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class BackInvokerObserver implements LifecycleEventObserver {
    public BackInvokerObserver(OnBackPressedDispatcher dispatcher, ComponentActivity activity) {
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
