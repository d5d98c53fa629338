// Stand-in for the lazy initialiser that CoroutineScopeHolder builds (kind 4) and throws away; what it computes is
// lost.
package providers;

import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {
    public final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
