/*
 * Forwards spinner selections from the dashboard into the fragment's view model as a stream of
 * positions.
 */
package app.dashboard;

import android.view.View;
import android.widget.AdapterView;

import hk.zenrotec.gogodriver.landing.dashboard.DashboardFragment;

public final class DashboardItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final DashboardFragment fragment;

    public DashboardItemSelectedListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // Only the position is emitted; the view and row id are dropped. tryEmit does not suspend,
        // and its result is ignored.
        this.fragment.getViewModel().selectionEvents.tryEmit(position);
    }

    /**
     * Clearing the selection emits nothing, so collectors keep the last position.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
