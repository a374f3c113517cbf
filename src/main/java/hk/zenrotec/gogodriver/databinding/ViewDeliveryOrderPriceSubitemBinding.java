/*
 * Gives typed access to the view_delivery_order_price_subitem layout through its title and price
 * TextViews, held as public final fields. The bind overloads wrap a view tree already inflated
 * from this layout, and the inflate overloads create one. Both routes pass the layout id to
 * ViewDataBinding's bind or inflateInternal and cast the result to this type. A concrete subclass
 * locates the two views and passes them to the constructor.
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

import hk.zenrotec.gogodriver.R;

public abstract class ViewDeliveryOrderPriceSubitemBinding extends ViewDataBinding {

    /**
     * Together with titleView, assigned once in the constructor and never changed.
     */
    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView titleView;

    /**
     * Takes priceView before titleView, which is the reverse of the subclass's index order, so
     * arguments must be passed by role.
     */
    public ViewDeliveryOrderPriceSubitemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView priceView
        ,TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceView = priceView;
        this.titleView = titleView;
    }

    
    public static ViewDeliveryOrderPriceSubitemBinding bind(@NonNull View view) {
        // Makes sure the shared binding mapper is initialised
        DataBindingUtil.getDefaultComponent();
        // Passes no binding component. The view must come from this layout for the lookup by id to
        // work.
        return bind(view, null);
    }

            
            
                                @Deprecated
    public static ViewDeliveryOrderPriceSubitemBinding bind(@NonNull View view, Object component) {
        // The cast holds only for a view tree inflated from view_delivery_order_price_subitem.
        return (ViewDeliveryOrderPriceSubitemBinding)bind(component, view, R.layout.view_delivery_order_price_subitem);
    }

    @NonNull
    public static ViewDeliveryOrderPriceSubitemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Makes sure the shared binding mapper is initialised
        DataBindingUtil.getDefaultComponent();
        // Goes on through the deprecated four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

        @NonNull
    public static ViewDeliveryOrderPriceSubitemBinding inflate(@NonNull LayoutInflater inflater) {
        // Makes sure the shared binding mapper is initialised
        DataBindingUtil.getDefaultComponent();
        // With no parent, the new root stays unattached and gets no layout params from a parent.
        return inflate(inflater, null);
    }

                        
                                        @Deprecated
            @NonNull
    public static ViewDeliveryOrderPriceSubitemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return (ViewDeliveryOrderPriceSubitemBinding)inflateInternal(inflater, R.layout.view_delivery_order_price_subitem, null, false, component);
    }

        @Deprecated
            @NonNull
    public static ViewDeliveryOrderPriceSubitemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates this layout id. attachToRoot matters only when root is
        // non-null.
        return (ViewDeliveryOrderPriceSubitemBinding)inflateInternal(inflater, R.layout.view_delivery_order_price_subitem, root, attachToRoot, component);
    }
}
