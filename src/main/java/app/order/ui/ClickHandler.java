/*
 * A click listener for one pinned route item at a list position. Each click starts a coroutine in
 * the view model's scope: id 0 launches PinnedRouteSelectJob, and any other id launches
 * PinnedRouteGroupingJob. Both jobs get the same view model, item and position.
 */
package app.order.ui;

import android.view.View;


public final class ClickHandler implements View.OnClickListener {
    // Selects which job a click launches.
    public final int id;
    public final RegionSearchViewModel viewModel;
    public final PinnedRouteAdapter item;
    public final int position;

    public ClickHandler(RegionSearchViewModel regionSearchViewModel, PinnedRouteAdapter pinnedRouteItem, int position, int id) {
        this.id = id;
        this.viewModel = regionSearchViewModel;
        this.item = pinnedRouteItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                // launch returns at once, so onClick never blocks. The job runs in viewModelScope,
                // which means it is cancelled when the view model is cleared rather than when the
                // clicked view goes away.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PinnedRouteSelectJob(this.viewModel, this.item, this.position, null));
                return;
            default:
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PinnedRouteGroupingJob(this.viewModel, this.item, this.position));
                return;
        }
    }
}
