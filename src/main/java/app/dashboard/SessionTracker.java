package app.dashboard;

import hk.zenrotec.gogodriver.R;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

import app.landing.LandingNavigator;
import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsWeeklyStatistics;
import hk.zenrotec.gogodriver.landing.LandingActivity;
import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment;
import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsSelectedWeekFragment;

// The type held in target depends on which constructor was used.
// (R8 merged library lambdas into this class too: a Compose fling decay spec, a Kotlin metadata
// annotation visitor and a Firebase Analytics session tracker. Nothing in the tree builds them and
// they reach the libraries' internal members, so only the app's branch and the Tasks latch stand.)
public final class SessionTracker implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    /**
     * A CountDownLatch(1) from the no-arg one, or the DashboardStatisticsFragment from the Object
     * constructor. Each method casts to the type it needs and throws ClassCastException on any
     * other type.
     */
    public final Object target;

    public SessionTracker(Object target) {
        this.target = target;
    }

    /** The fragment whose past-weeks list this listener serves (the Object constructor's target). */
    public Fragment getFragment() {
        return (Fragment) this.target;
    }

    /**
     * A past-weeks row of DashboardStatisticsFragment was clicked: opens the selected week's
     * statistics in the landing screen's fragment container.
     */
    public void onViewClicked(int position) {
        DashboardStatisticsFragment fragment = (DashboardStatisticsFragment) this.target;
        LandingNavigator landingNavigator = ((LandingActivity) fragment.requireActivity()).getDeepLinkHandler();
        // position indexes weeklyStatistics directly; an index past its end throws.
        TellaTecStatisticsWeeklyStatistics statistics = fragment.getViewModel().getOaStatistics().getHistoricalData().getWeeklyStatistics().get(position);
        Fragment weekFragment = new DashboardStatisticsSelectedWeekFragment();
        Bundle bundle = new Bundle();
        // The chosen week reaches the new fragment only through its arguments under this key.
        bundle.putParcelable("WEEKLY_DATA", statistics);
        weekFragment.setArguments(bundle);
        FragmentTransaction transaction = landingNavigator.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.landingFrame, weekFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * onCanceled, onFailure and onSuccess all count down the same latch of count 1. Any outcome
     * releases waiters, and further calls change nothing.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    public SessionTracker() {
        // A count of 1 means the first callback of any kind releases every waiter.
        this.target = new CountDownLatch(1);
    }
}
