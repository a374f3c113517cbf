/*
 * Runs as a two-argument coroutine body that wires the region filter view model to an expandable
 * list. create copies the captured view model, list view and activity into a fresh instance bound
 * to the new continuation, and invoke calls create and then runs invokeSuspend with Unit.
 * invokeSuspend stores the list view, marks data as present, builds an adapter over the view
 * model's territories, stores it and attaches it to the list.
 */
package app.delivery.regionfilter;

import hk.zenrotec.gogodriver.R;
import android.widget.ExpandableListView;

import hk.zenrotec.gogodriver.order.delivery.routepref.DeliveryRegionFilterActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ui.region.RegionExpandableAdapter;

public final class RegionListSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RegionFilterViewModel viewModel;
    public final ExpandableListView $listView;
    public final DeliveryRegionFilterActivity $activity;

    public RegionListSetup(RegionFilterViewModel regionFilterViewModel, ExpandableListView expandableListView, DeliveryRegionFilterActivity deliveryRegionFilterActivity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = regionFilterViewModel;
        this.$listView = expandableListView;
        this.$activity = deliveryRegionFilterActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ExpandableListView expandableListView = this.$listView;
        DeliveryRegionFilterActivity deliveryRegionFilterActivity = this.$activity;
        return new RegionListSetup(this.viewModel, expandableListView, deliveryRegionFilterActivity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not kept, because create ignores its first parameter.
        return ((RegionListSetup) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so setup never runs on a
        // failed start.
        ResultKt.throwOnFailure(obj);
        // The view model keeps its own reference to the list, and later steps read it from there
        // rather than from the captured field.
        this.viewModel.regionListView = this.$listView;
        this.viewModel.getHasData().set(true);
        // The adapter shares the view model's territory and expanded-territory collections instead
        // of receiving separate lists.
        RegionExpandableAdapter regionExpandableAdapter = new RegionExpandableAdapter(this.$activity, this.viewModel.getTerritories(), this.viewModel.getExpandedTerritories(), true, true, true);
        this.viewModel.territoryListAdapter = regionExpandableAdapter;
        // Layout and view resource ids for the adapter's rows
        regionExpandableAdapter.groupLayoutRes = R.layout.item_region_filter_great_header;
        regionExpandableAdapter.groupTitleId = R.id.firstLayerText;
        regionExpandableAdapter.groupCheckBoxId = R.id.ivCb;
        regionExpandableAdapter.childListId = R.layout.item_region_filter_header;
        regionExpandableAdapter.childTagId = R.id.text;
        regionExpandableAdapter.childExtraId = R.id.cbDistrict;
        regionExpandableAdapter.childLayoutRes = R.layout.item_region_filter;
        regionExpandableAdapter.childTitleId = R.id.otherLayerText;
        regionExpandableAdapter.childCheckBoxId = R.id.cbLocation;
        ExpandableListView expandableListView = this.viewModel.regionListView;
        // The field was set from the captured list view above, so this is null only when the
        // captured list view was null.
        if (expandableListView != null) {
            expandableListView.setAdapter(regionExpandableAdapter);
        }
        // The body has no suspension point, so it always completes in one call and never returns
        // the suspended marker.
        return Unit.INSTANCE;
    }
}
