/*
 * Supplies a CoroutineScope whose context is the main dispatcher's immediate variant joined with a
 * fresh Job. Coroutines launched in it run on the main thread, and all of them can be cancelled
 * through that one job.
 */
package app.vpn.service;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import providers.LazyProvider;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class CoroutineScopeHolder implements CoroutineScope {
    public static final int $stable;
    public final CoroutineContext scope;

    static {
        $stable = 0;
        kotlin.LazyKt.lazy(new LazyProvider(4));
    }

    public CoroutineScopeHolder(ServiceLambda lambda) {
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain().getImmediate();
        kotlinx.coroutines.Job job = JobKt.Job(null);
        mainDispatcher.getClass();
        // Job(null) has no parent, so cancelling this scope leaves other scopes untouched.
        this.scope = mainDispatcher.plus(job);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope;
    }
}
