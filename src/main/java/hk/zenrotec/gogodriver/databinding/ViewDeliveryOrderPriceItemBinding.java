/*
 * Gives typed access to the view_delivery_order_price_item layout through three public final
 * views: an icon ImageView plus title and price TextViews. The static bind overloads wrap a view
 * tree already inflated from this layout, and the inflate overloads create a new one. Each passes
 * the layout id to ViewDataBinding's bind or inflateInternal and casts the result to this type. A
 * concrete subclass finds the views and passes them to the constructor.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class ViewDeliveryOrderPriceItemBinding extends ViewDataBinding {

    /**
     * Together with priceView and titleView, set once in the constructor and never reassigned.
     */
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView titleView;

    /**
     * The parameters come in the order iconView, priceView, titleView, which is not the index
     * order the subclass uses, so each view must be passed in its role's position.
     */
    public ViewDeliveryOrderPriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView iconView
        ,TextView priceView
        ,TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.priceView = priceView;
        this.titleView = titleView;
    }

    
    public static ViewDeliveryOrderPriceItemBinding bind(@NonNull View view) {
        // Makes sure the shared binding mapper is initialised
        DataBindingUtil.getDefaultComponent();
        // Passes no binding component. The view must have been inflated from this layout for the
        // lookup to succeed.
        return bind(view, null);
    }

            
            
                                @Deprecated
    public static ViewDeliveryOrderPriceItemBinding bind(@NonNull View view, Object component) {
        // The cast holds only for a view tree from view_delivery_order_price_item.
        return (ViewDeliveryOrderPriceItemBinding)bind(component, view, R.layout.view_delivery_order_price_item);
    }

    @NonNull
    public static ViewDeliveryOrderPriceItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Makes sure the shared binding mapper is initialised
        DataBindingUtil.getDefaultComponent();
        // Goes on through the deprecated four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

        @NonNull
    public static ViewDeliveryOrderPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Makes sure the shared binding mapper is initialised
        DataBindingUtil.getDefaultComponent();
        // With a null parent, the new root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null);
    }

                        
                                        @Deprecated
            @NonNull
    public static ViewDeliveryOrderPriceItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Equivalent to the four-argument form with root null and attachToRoot false.
        return (ViewDeliveryOrderPriceItemBinding)inflateInternal(inflater, R.layout.view_delivery_order_price_item, null, false, component);
    }

        @Deprecated
            @NonNull
    public static ViewDeliveryOrderPriceItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates this layout id. attachToRoot has an effect only when root is
        // non-null.
        return (ViewDeliveryOrderPriceItemBinding)inflateInternal(inflater, R.layout.view_delivery_order_price_item, root, attachToRoot, component);
    }
}
