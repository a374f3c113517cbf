/*
 * Supplies a coroutine scope on each get call, picking the dispatcher by the kind given at
 * construction. Every call obtains a job from CoroutineLauncher.newJob, passes it with the chosen
 * dispatcher to e_2.c, and wraps the result with scopeOf. Nothing is cached between calls.
 */
package app.core3;

import dagger.internal.Provider;
import app.dispatch.DispatcherFactory;
import app.dispatchers.DedicatedDispatchers;
import app.launch.CoroutineLauncher;
import app.launch.DispatcherDefaults;
import app.launch.JobHandle;
import app.pools.PoolDispatcher;
import app.pools.SharedDispatchers;

public final class DispatcherSupplier implements Provider {
    /**
     * 0 selects DispatcherDefaults.standard and 1 selects SharedDispatchers.shared. Any other
     * value, such as 2 or -1, selects DedicatedDispatchers.dedicated.
     */
    public final int kind;
    public final DispatcherFactory factory;

    public DispatcherSupplier(DispatcherFactory index, int kind) {
        this.kind = kind;
        this.factory = index;
    }

    @Override
    public final Object get() {
        final int kind = this.kind;
        final DispatcherFactory factory = this.factory;
        switch (kind) {
            case 0:
                // getClass on factory throws NullPointerException when factory is null, so a
                // supplier built without a factory fails here rather than returning a scope.
                factory.getClass();
                return CoroutineLauncher.scopeOf(kotlin.coroutines.e_2.c(CoroutineLauncher.newJob(), DispatcherDefaults.standard));
            case 1:
                factory.getClass();
                JobHandle job = CoroutineLauncher.newJob();
                PoolDispatcher standardDispatcher = DispatcherDefaults.standard;
                return CoroutineLauncher.scopeOf(kotlin.coroutines.e_2.c(job, SharedDispatchers.shared));
            default:
                factory.getClass();
                JobHandle job2 = CoroutineLauncher.newJob();
                PoolDispatcher standardDispatcher2 = DispatcherDefaults.standard;
                return CoroutineLauncher.scopeOf(kotlin.coroutines.e_2.c(job2, DedicatedDispatchers.dedicated));
        }
    }
}
