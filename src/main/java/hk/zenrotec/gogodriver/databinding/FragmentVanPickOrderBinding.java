/*
 * Abstract binding for the order list layout fragment_van_pick_order. It exposes seventeen views
 * as final public fields and holds one OrderListViewModel variable in mViewmodel. A subclass
 * passes the mapped views to the constructor and implements setViewmodel. The static inflate and
 * bind overloads create the binding from the layout resource or an existing view, and the shorter
 * overloads pass a null component.
 */
package hk.zenrotec.gogodriver.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Callers reach views through these fields instead of searching for them with findViewById.
 */
public abstract class FragmentVanPickOrderBinding extends ViewDataBinding {

	@NonNull
	public final hk.zenrotec.ui.button.Button btnEmptyState;
	@NonNull
	public final hk.zenrotec.ui.button.Button btnUploadNow;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout clAnchors;
	@NonNull
	public final android.widget.ImageView imgEmptyStateBear;
	@NonNull
	public final android.widget.ImageView ivDriverDocumentExpirationReminder;
	@NonNull
	public final android.widget.LinearLayout llAnchorAsap;
	@NonNull
	public final android.widget.LinearLayout llAnchorBooking;
	@NonNull
	public final android.widget.LinearLayout llAnchorTodaysBooking;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	@NonNull
	public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
	@NonNull
	public final android.widget.TextView tvAnchorAsap;
	@NonNull
	public final android.widget.TextView tvAnchorBooking;
	@NonNull
	public final android.widget.TextView tvAnchorTodaysBooking;
	@NonNull
	public final android.widget.TextView tvEmptyStateSubheading;
	@NonNull
	public final android.widget.TextView tvEmptyStateTitle;
	@NonNull
	public final android.widget.TextView tvEmptystateDocExpiredDescription;
	@NonNull
	public final android.widget.TextView tvEmptystateDocExpiredTitle;
	/**
	 * The parameter order must match the order the subclass uses when casting its mapped views. A
	 * swap of two views of the same type would still compile, but it would bind the wrong view.
	 */
	public FragmentVanPickOrderBinding(Object bindingComponent, android.view.View root_, int localFieldCount
		, hk.zenrotec.ui.button.Button btnEmptyState
		, hk.zenrotec.ui.button.Button btnUploadNow
		, androidx.constraintlayout.widget.ConstraintLayout clAnchors
		, android.widget.ImageView imgEmptyStateBear
		, android.widget.ImageView ivDriverDocumentExpirationReminder
		, android.widget.LinearLayout llAnchorAsap
		, android.widget.LinearLayout llAnchorBooking
		, android.widget.LinearLayout llAnchorTodaysBooking
		, androidx.recyclerview.widget.RecyclerView recyclerView
		, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
		, android.widget.TextView tvAnchorAsap
		, android.widget.TextView tvAnchorBooking
		, android.widget.TextView tvAnchorTodaysBooking
		, android.widget.TextView tvEmptyStateSubheading
		, android.widget.TextView tvEmptyStateTitle
		, android.widget.TextView tvEmptystateDocExpiredDescription
		, android.widget.TextView tvEmptystateDocExpiredTitle
	) {
		// localFieldCount sets how many observable slots the base class tracks for this binding.
		super(bindingComponent, root_, localFieldCount);
		this.btnEmptyState = btnEmptyState;
		this.btnUploadNow = btnUploadNow;
		this.clAnchors = clAnchors;
		this.imgEmptyStateBear = imgEmptyStateBear;
		this.ivDriverDocumentExpirationReminder = ivDriverDocumentExpirationReminder;
		this.llAnchorAsap = llAnchorAsap;
		this.llAnchorBooking = llAnchorBooking;
		this.llAnchorTodaysBooking = llAnchorTodaysBooking;
		this.recyclerView = recyclerView;
		this.swipeRefreshLayout = swipeRefreshLayout;
		this.tvAnchorAsap = tvAnchorAsap;
		this.tvAnchorBooking = tvAnchorBooking;
		this.tvAnchorTodaysBooking = tvAnchorTodaysBooking;
		this.tvEmptyStateSubheading = tvEmptyStateSubheading;
		this.tvEmptyStateTitle = tvEmptyStateTitle;
		this.tvEmptystateDocExpiredDescription = tvEmptystateDocExpiredDescription;
		this.tvEmptystateDocExpiredTitle = tvEmptystateDocExpiredTitle;
	}
	/**
	 * The subclass supplies the setter. getViewmodel returns only what is held in mViewmodel,
	 * which is null until something is stored there.
	 */
	public abstract void setViewmodel(@Nullable app.driver.coroutines.OrderListViewModel viewmodel);
	@Nullable
	public app.driver.coroutines.OrderListViewModel getViewmodel() {
		return mViewmodel;
	}
	/**
	 * With attachToRoot false the parent only supplies layout parameters; the returned root still
	 * has to be added by the caller.
	 */
	@NonNull
	public static FragmentVanPickOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// reading the mapper makes sure DataBindingUtil is initialized
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}
	/**
	 * Passes a null parent, so no layout parameters from a parent are applied to the root.
	 */
	@NonNull
	public static FragmentVanPickOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// reading the mapper makes sure DataBindingUtil is initialized
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}
	/**
	 * Binds an already inflated view, which must be the root of fragment_van_pick_order.
	 */
	public static FragmentVanPickOrderBinding bind(@NonNull android.view.View view) {
		// reading the mapper makes sure DataBindingUtil is initialized
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}
	/**
	 * Every inflate overload ends here with this layout resource; a null component uses the
	 * default.
	 */
	@Deprecated
	@NonNull
	public static FragmentVanPickOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<FragmentVanPickOrderBinding>inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_van_pick_order, root, attachToRoot, component);
	}
	/**
	 * Inflates with no parent and does not attach.
	 */
	@Deprecated
	@NonNull
	public static FragmentVanPickOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<FragmentVanPickOrderBinding>inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_van_pick_order, null, false, component);
	}
	/**
	 * The cast fails if the view was inflated from a different layout.
	 */
	@Deprecated
	public static FragmentVanPickOrderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
		return (FragmentVanPickOrderBinding)bind(component, view, hk.zenrotec.gogodriver.R.layout.fragment_van_pick_order);
	}
	/**
	 * Protected so the subclass's setter can store into it; read by getViewmodel.
	 */
	protected app.driver.coroutines.OrderListViewModel mViewmodel;
}
