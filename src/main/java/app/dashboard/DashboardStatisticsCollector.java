/*
 * Collects lists from a flow and shows each one in a RecyclerView as a vertical list. The type
 * given at construction fixes which adapter each emission builds. Every emission installs a new
 * adapter and layout manager rather than updating the ones already there, and returns Unit without
 * suspending.
 */
package app.dashboard;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lists.ListItemAdapter;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.order.ui.RegionAndStatisticsAdapter;

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment;

import java.util.List;

import kotlin.Unit;

/**
 * type picks the adapter for each emitted list: 0 uses ListItemAdapter, and any other value
 * uses RegionAndStatisticsAdapter in its statistics mode.
 */
public final class DashboardStatisticsCollector implements FlowCollector {
    public final int type;
    public final RecyclerView recyclerView;
    public final DashboardStatisticsFragment fragment;

    /**
     * The same RecyclerView is reused across emissions, so a later list replaces the previous one.
     */
    public DashboardStatisticsCollector(RecyclerView recyclerView, DashboardStatisticsFragment fragment, int type) {
        this.type = type;
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (type) {
            case 0:
                {
                    List statisticsList = (List) obj;
                    // The emitted object is cast to List unchecked. ListItemAdapter receives 2
                    // along with the list.
                    ListItemAdapter adapter = new ListItemAdapter(2, statisticsList);
                    RecyclerView recyclerView1 = this.recyclerView;
                    recyclerView1.setAdapter(adapter);
                    // Orientation 1 is LinearLayoutManager's vertical orientation, and false keeps
                    // the layout unreversed.
                    recyclerView1.setLayoutManager(new LinearLayoutManager(this.fragment.getContext(), 1, false));
                    return Unit.INSTANCE;
                }
            default:
                {
                    List dailyStatisticsList = (List) obj;
                    Fragment fragment = this.fragment;
                    // The tracker is built on the fragment through its Object constructor. Its
                    // onViewClicked can open the chosen week, but its latch callbacks would throw
                    // ClassCastException with this target.
                    SessionTracker tracker = new SessionTracker(fragment);
                    RegionAndStatisticsAdapter adapter1 = new RegionAndStatisticsAdapter(dailyStatisticsList, tracker);
                    RecyclerView recyclerView1 = this.recyclerView;
                    recyclerView1.setAdapter(adapter1);
                    // getContext is read from the fragment when each list arrives, so it reflects
                    // the fragment's state at that moment.
                    recyclerView1.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 1, false));
                    return Unit.INSTANCE;
                }
        }
    }
}
