package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * kotlinx.coroutines' builders in the form the release build calls them: {@code launch} with its
 * default-argument mask, {@code delay}, {@code CoroutineScope(context)} and {@code Job()}.
 */
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    /**
     * Launches {@code block} in {@code scope}. In {@code mask}, bit 1 leaves the context at its
     * default (none added) and bit 2 the start at its default ({@link CoroutineStart#DEFAULT}).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        CoroutineContext ctx = ((mask & 1) != 0 || context == null) ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart st = ((mask & 2) != 0 || start == null) ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch(scope, ctx, st, block);
    }

    /** Launches {@code block} in {@code scope}; a null context or start takes the default. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return launch(scope, context, start, block, 0);
    }

    /** Suspends the caller for {@code timeMillis}; returns the suspend marker while it waits. */
    public static Object delay(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    /** A scope over {@code context} (a Job is added when the context has none). */
    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** A new active Job without a parent. */
    public static CompletableJob newJob() {
        return JobKt.Job((Job) null);
    }
}
