package app.vpn.service;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import providers.LazyProvider;

import qc.d0_2;
import qc.y0_2;

public final class CoroutineScopeHolder implements CoroutineScope {
    public static final int $stable;
    public final CoroutineContext scope;

    static {
        $stable = 0;
        ub.a_2.d(new LazyProvider(4));
    }

    /**
     * Each holder gets its own job, combined with the main dispatcher. Coroutines launched here
     * run on the main thread.
     */
    public CoroutineScopeHolder(ServiceLambda lambda) {
        xc.e_2 defaultDispatcher = d0_2.a;
        rc.d_2 mainDispatcher = vc.o_2.a.q;
        y0_2 job = new y0_2();
        mainDispatcher.getClass();
        this.scope = g7.t1_2.O(mainDispatcher, job);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope;
    }
}
