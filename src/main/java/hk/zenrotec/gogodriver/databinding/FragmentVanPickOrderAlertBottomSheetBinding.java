/*
 * Abstract binding for the alert bottom sheet layout. It exposes one view, llAlerts. Its static
 * inflate and bind overloads all resolve to the layout fragment_van_pick_order_alert_bottom_sheet,
 * and the shorter overloads pass a null component.
 */
package hk.zenrotec.gogodriver.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVanPickOrderAlertBottomSheetBinding extends ViewDataBinding {

	@NonNull
	public final android.widget.LinearLayout llAlerts;
	/**
	 * localFieldCount is the number of observable slots the subclass will register; the subclass
	 * passes 0.
	 */
	public FragmentVanPickOrderAlertBottomSheetBinding(Object bindingComponent, android.view.View root_, int localFieldCount
		, android.widget.LinearLayout llAlerts
	) {
		super(bindingComponent, root_, localFieldCount);
		this.llAlerts = llAlerts;
	}
	/**
	 * With attachToRoot true the inflated root is added to root; with a null root it stays
	 * unattached.
	 */
	@NonNull
	public static FragmentVanPickOrderAlertBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// reading the mapper makes sure DataBindingUtil is initialized
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}
	/**
	 * Passes a null parent, so the layout is inflated without a parent and stays unattached.
	 */
	@NonNull
	public static FragmentVanPickOrderAlertBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// reading the mapper makes sure DataBindingUtil is initialized
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}
	/**
	 * The view must be the root of this layout; the cast below fails for a binding of another
	 * layout.
	 */
	public static FragmentVanPickOrderAlertBottomSheetBinding bind(@NonNull android.view.View view) {
		// reading the mapper makes sure DataBindingUtil is initialized
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}
	/**
	 * A null component uses the default set up by DataBindingUtil.
	 */
	@Deprecated
	@NonNull
	public static FragmentVanPickOrderAlertBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<FragmentVanPickOrderAlertBottomSheetBinding>inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_van_pick_order_alert_bottom_sheet, root, attachToRoot, component);
	}
	@Deprecated
	@NonNull
	public static FragmentVanPickOrderAlertBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<FragmentVanPickOrderAlertBottomSheetBinding>inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_van_pick_order_alert_bottom_sheet, null, false, component);
	}
	@Deprecated
	public static FragmentVanPickOrderAlertBottomSheetBinding bind(@NonNull android.view.View view, @Nullable Object component) {
		return (FragmentVanPickOrderAlertBottomSheetBinding)bind(component, view, hk.zenrotec.gogodriver.R.layout.fragment_van_pick_order_alert_bottom_sheet);
	}
}
