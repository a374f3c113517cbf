package app.dashboard;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StatisticsListAdapter;
import app.coroutines.Continuation;
import app.driver3.FlowCollector;
import app.order.ui.SaveFilterDetailItem;

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment;

import java.util.List;

import kotlin.Unit;

/**
 * type picks the adapter for each emitted list: 0 uses StatisticsListAdapter, and any other value
 * uses SaveFilterDetailItem.
 */
public final class DashboardStatisticsCollector implements FlowCollector {
    public final int type;
    public final RecyclerView recyclerView;
    public final DashboardStatisticsFragment fragment;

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
                    StatisticsListAdapter adapter = new StatisticsListAdapter(2, statisticsList);
                    RecyclerView recyclerView1 = this.recyclerView;
                    // Every emission installs a new adapter and layout manager, so the list is
                    // rebuilt each time.
                    recyclerView1.setAdapter(adapter);
                    this.fragment.getContext();
                    recyclerView1.setLayoutManager(new LinearLayoutManager(1, false));
                    // Returns Unit without suspending, so collection goes on at once.
                    return Unit.INSTANCE;
                }
            default:
                {
                    List dailyStatisticsList = (List) obj;
                    Fragment fragment = this.fragment;
                    // Uses the Object constructor, so the tracker's target is the fragment itself.
                    SessionTracker tracker = new SessionTracker(fragment);
                    SaveFilterDetailItem adapter1 = new SaveFilterDetailItem(dailyStatisticsList, tracker);
                    RecyclerView recyclerView1 = this.recyclerView;
                    recyclerView1.setAdapter(adapter1);
                    fragment.getContext();
                    recyclerView1.setLayoutManager(new LinearLayoutManager(1, false));
                    return Unit.INSTANCE;
                }
        }
    }
}
