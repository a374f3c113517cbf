/*
 * Abstract data-binding base for layout id 2131558692. It exposes three nested include bindings
 * for the roster, bank-account and sticker-photo alert items and carries an OrderListViewModel.
 * The static factories pass that id to ViewDataBinding and cast the result, and the short
 * overloads add DataBindingUtil's default component. The subclass constructor supplies the child
 * bindings. setViewModel, which the subclass implements, stores the view model that getViewModel
 * returns.
 */
package hk.zenrotec.gogodriver.databinding;

import app.driver.coroutines.OrderListViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAlertsBinding extends ViewDataBinding {

    /**
     * Child binding for an included layout, assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final ItemApplyOaRosterAlertBinding itemApplyOaRosterAlert;

    @NonNull
    public final ItemSubmitBankAccountAlertBinding itemSubmitBankAccountAlert;

    @NonNull
    public final ItemSubmitStickerPhotoAlertBinding itemSubmitStickerPhotoAlert;

    /**
     * The three child bindings arrive already built, so this class only stores them for callers to
     * reach the included views.
     */
    public ItemAlertsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemApplyOaRosterAlertBinding itemApplyOaRosterAlert,
        ItemSubmitBankAccountAlertBinding itemSubmitBankAccountAlert,
        ItemSubmitStickerPhotoAlertBinding itemSubmitStickerPhotoAlert) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemApplyOaRosterAlert = itemApplyOaRosterAlert;
        this.itemSubmitBankAccountAlert = itemSubmitBankAccountAlert;
        this.itemSubmitStickerPhotoAlert = itemSubmitStickerPhotoAlert;
    }

    @Deprecated
    @NonNull
    public static ItemAlertsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent and does not attach the result.
        return (ItemAlertsBinding) ViewDataBinding.inflateInternal(inflater, 2131558692, null, false, component);
    }
    @NonNull
    public static ItemAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAlertsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards the parent and attach choice to the library together with the layout id.
        return (ItemAlertsBinding) ViewDataBinding.inflateInternal(inflater, 2131558692, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAlertsBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a view already inflated from this layout instead of inflating another.
        return (ItemAlertsBinding) ViewDataBinding.bind(component, view, 2131558692);
    }
    public static ItemAlertsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Set by the subclass's setViewModel. It stays null until a view model is provided.
     */
    protected OrderListViewModel mViewModel;

    public abstract void setViewModel(@Nullable OrderListViewModel ViewModel);
    @Nullable
    public OrderListViewModel getViewModel() {
        return mViewModel;
    }
}
