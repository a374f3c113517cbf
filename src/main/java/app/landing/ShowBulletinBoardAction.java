/*
 * Coroutine body that switches the landing screen to the bulletin board. It sets
 * LandingTab.BULLETIN_BOARD on the deep link handler's tab state. It then builds a BackStackRecord
 * over the support fragment manager of the handler's activity and gives it a new
 * DashboardFragment. Exceptions go to ChatErrorHandler.report with the activity's exception
 * handler, and the body returns Unit either way.
 */
package app.landing;

import hk.zenrotec.gogodriver.landing.LandingActivity;
import hk.zenrotec.gogodriver.landing.dashboard.DashboardFragment;

import app.dialog2.ChatErrorHandler;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.binding.adapters.a3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowBulletinBoardAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final LandingActivity thisRef;

    public ShowBulletinBoardAction(LandingActivity landingActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.thisRef = landingActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ShowBulletinBoardAction(this.thisRef, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowBulletinBoardAction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume result passes through a3_2.c before the try block, so anything it throws is
        // not reported and fails the coroutine.
        a3_2.c(result);
        try {
            // Reads the deepLinkHandler field directly, where the other landing actions call
            // getDeepLinkHandler.
            DeepLinkHandler deepLinkHandler = this.thisRef.deepLinkHandler;
            DashboardFragment fragment = new DashboardFragment();
            // The tab is set before the transaction is built, so if the fragment steps throw, the
            // tab state already reads BULLETIN_BOARD.
            deepLinkHandler.getTabState().setTab(LandingTab.BULLETIN_BOARD);
            FragmentManager supportFragmentManager = deepLinkHandler.activity.getSupportFragmentManager();
            // A fresh transaction is made on every run, so each invocation works with its own
            // DashboardFragment.
            BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
            transaction.e(fragment, 2131362684);
            transaction.j(true, true);
        } catch (Exception e) {
            // Reports through the static ChatErrorHandler.report rather than calling
            // handleException on the handler, as the other landing actions do.
            ChatErrorHandler.report(this.thisRef.getExceptionHandler(), e, null, null, 6);
        }
        return Unit.INSTANCE;
    }
}
