/*
 * Coroutine body that starts two collections in its scope, one that feeds daily statistics into
 * the first RecyclerView and one that feeds weekly statistics into the second. The scope comes in
 * through create and is stored in L$0, then read in invokeSuspend.
 */
package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatisticsLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create. It stays null on an instance built only by the
     * constructor.
     */
    public Object L$0;
    public final DashboardStatisticsFragment fragment;
    public final RecyclerView recyclerView;
    public final RecyclerView secondRecyclerView;

    public StatisticsLoadLambda(DashboardStatisticsFragment dashboardStatisticsFragment, RecyclerView recyclerView, RecyclerView recyclerView2, Continuation continuation) {
        super(2, continuation);
        this.fragment = dashboardStatisticsFragment;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = recyclerView2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecyclerView recyclerView = this.recyclerView;
        RecyclerView secondRecyclerView = this.secondRecyclerView;
        StatisticsLoadLambda statisticsLoadLambda = new StatisticsLoadLambda(this.fragment, recyclerView, secondRecyclerView, continuation);
        // The scope must be saved here, because invokeSuspend casts L$0 to CoroutineScope.
        statisticsLoadLambda.L$0 = obj;
        return statisticsLoadLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StatisticsLoadLambda) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RecyclerView recyclerView = this.recyclerView;
        DashboardStatisticsFragment fragment = this.fragment;
        // Neither launch call is given this lambda's continuation, so invokeSuspend returns right
        // after starting both, and the daily and weekly collections run as separate coroutines.
        CoroutineLauncher.launch(coroutineScope, null, null, new CollectDailyStatisticsFlow(fragment, recyclerView, null), 3);
        RecyclerView secondRecyclerView = this.secondRecyclerView;
        CoroutineLauncher.launch(coroutineScope, null, null, new CollectWeeklyStatisticsFlow(fragment, secondRecyclerView, null), 3);
        return Unit.INSTANCE;
    }
}
