/*
 * A zero-argument function whose body is chosen by type. Type 0 resolves the plugin path for the
 * ProxyInstance held in result. Any other type returns an iterator over the array held in result.
 */
package app.vpn.service;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import plugin.PluginManager;
import plugin.PluginNotFoundException;
import plugin.PluginOptions;

public final class LazyResultSupplier implements Function0 {
    public final int type;
    public final Object result;

    public LazyResultSupplier(Object obj, int i) {
        this.type = i;
        this.result = obj;
    }

    public Object invoke() {
        switch (this.type) {
            case 0:
                ProxyInstance proxy = (ProxyInstance) this.result;
                PluginManager manager = PluginManager.INSTANCE;
                PluginOptions options = proxy.plugin;
                Intrinsics.checkNotNullParameter(options, "options");
                String str = options.id;
                Throwable failure = null;
                // An empty plugin id means no plugin is configured, so null is returned instead of
                // an error.
                if (str.length() != 0) {
                    try {
                        String path = PluginManager.resolve(options);
                        if (path != null) {
                            return path;
                        }
                    } catch (Throwable th) {
                        failure = th;
                    }
                    // A null path with no exception becomes a PluginNotFoundException carrying the
                    // id. An exception thrown by resolve is rethrown unchanged.
                    if (failure == null) {
                        failure = new PluginNotFoundException(options.id);
                    }
                    throw LazyResultSupplier.<RuntimeException>sneakyThrow(failure);
                }
                return null;
            default:
                return kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) this.result);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception propagates as is.
        // The declared RuntimeException return type only lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }
}
