/*
 * Declares the binding for a region filter selection layout: it holds final references to a search
 * EditText, an ExpandableListView, two LinearLayouts, a RecyclerView and a TabLayout, plus a
 * RegionSearchViewModel that a concrete subclass stores through setViewModel. Every static inflate
 * and bind method ends in ViewDataBinding's inflateInternal or bind with the same layout resource
 * id and casts the result to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.RegionSearchViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRegionFilterSelectionBinding extends ViewDataBinding {

    // variables
    protected RegionSearchViewModel mViewModel;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ExpandableListView list;
    @NonNull
    public final android.widget.LinearLayout llAddSavedFilter;
    @NonNull
    public final android.widget.LinearLayout llSelectRegion;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tab;

    /**
     * Only stores the view references; _localFieldCount is the number of observable slots the
     * subclass tracks.
     */
    public FragmentRegionFilterSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ExpandableListView list
        , android.widget.LinearLayout llAddSavedFilter
        , android.widget.LinearLayout llSelectRegion
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.tabs.TabLayout tab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.list = list;
        this.llAddSavedFilter = llAddSavedFilter;
        this.llSelectRegion = llSelectRegion;
        this.recyclerView = recyclerView;
        this.tab = tab;
    }
    @NonNull
    public static FragmentRegionFilterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Passes no parent, so the new root is not attached to any container.
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static FragmentRegionFilterSelectionBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // attachToRoot is false with a null parent, leaving it to the caller to add the returned
        // root to a view tree.
        return (FragmentRegionFilterSelectionBinding) inflateInternal(inflater, 2131558621, null, false, component);
    }
    @NonNull
    public static FragmentRegionFilterSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentRegionFilterSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated layout is added to root as it is created.
        return (FragmentRegionFilterSelectionBinding) inflateInternal(inflater, 2131558621, root, attachToRoot, component);
    }
    public static FragmentRegionFilterSelectionBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, null);
    }
    @Deprecated
    public static FragmentRegionFilterSelectionBinding bind(@NonNull View view, Object component) {
        return (FragmentRegionFilterSelectionBinding)bind(component, view, 2131558621);
    }
    public RegionSearchViewModel getViewModel() {
        // Returns whatever the subclass last stored; null before any view model has been set.
        return mViewModel;
    }
    public abstract void setViewModel(RegionSearchViewModel viewModel);

    /** The list's subtitle: the pinned route shown (RegionAdapterRefresher), tapped when the disabled regions change (RegionFilterCollector2). */
    public android.widget.TextView getSubTitleTextView() {
        // Looks the view up in the root's tree on each call instead of keeping a field;
        // findViewById returns null when the tree has no view with that id.
        return getRoot().findViewById(hk.zenrotec.gogodriver.R.id.sub_title_text_view);
    }
}
