/*
 * Base binding for the amendment info dialog layout, exposing its title, message and back
 * TextViews. A subclass finds these views and passes them to the constructor. The static inflate
 * and bind overloads resolve amendment_info_dialog through ViewDataBinding and cast the result to
 * this type.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AmendmentInfoDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;

    /**
     * The parameter order is back, message, title, and the subclass must pass the views in that
     * same order.
     */
    public AmendmentInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvBack
        , TextView tvMessage
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBack = tvBack;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AmendmentInfoDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Delegates with no component object.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static AmendmentInfoDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated dialog layout is added to root; otherwise root
        // only takes part in inflation.
        return (AmendmentInfoDialogBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.amendment_info_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static AmendmentInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static AmendmentInfoDialogBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // A null parent and false are passed, so the view is not attached anywhere.
        return (AmendmentInfoDialogBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.amendment_info_dialog, null, false, component);
    }

    public static AmendmentInfoDialogBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument bind with no component object.
        return bind(view, null);
    }

    @Deprecated
    public static AmendmentInfoDialogBinding bind(@NonNull View view, Object component) {
        // Binds a view tree already inflated from amendment_info_dialog instead of inflating one.
        return (AmendmentInfoDialogBinding) bind(component, view, hk.zenrotec.gogodriver.R.layout.amendment_info_dialog);
    }
}
