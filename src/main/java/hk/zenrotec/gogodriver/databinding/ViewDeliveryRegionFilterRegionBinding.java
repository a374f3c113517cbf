/*
 * Gives typed access to the view_delivery_region_filter_region layout through a region title
 * TextView and a tick ImageView, held as public final fields. The bind overloads wrap a view tree
 * already inflated from this layout, and the inflate overloads create one. Each route passes the
 * layout id to ViewDataBinding's bind or inflateInternal and casts the result to this type. A
 * concrete subclass locates the views and hands them to the constructor.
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

public abstract class ViewDeliveryRegionFilterRegionBinding extends ViewDataBinding {

    /**
     * Together with tickImageView, assigned once in the constructor and never changed.
     */
    @NonNull
    public final TextView regionTitleTextView;

    @NonNull
    public final ImageView tickImageView;

    /**
     * Takes the title TextView first and the tick ImageView second, which matches indices 1 and 2
     * in the subclass. _localFieldCount is passed through as the number of observed fields.
     */
    public ViewDeliveryRegionFilterRegionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView regionTitleTextView
        ,ImageView tickImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.regionTitleTextView = regionTitleTextView;
        this.tickImageView = tickImageView;
    }

    
    public static ViewDeliveryRegionFilterRegionBinding bind(@NonNull View view) {
        // Makes sure the shared binding mapper is initialised
        DataBindingUtil.getDefaultComponent();
        // Passes no binding component. The view must come from this layout for the lookup by id to
        // work.
        return bind(view, null);
    }

            
            
                                @Deprecated
    public static ViewDeliveryRegionFilterRegionBinding bind(@NonNull View view, Object component) {
        // The cast holds only for a view tree inflated from view_delivery_region_filter_region.
        return (ViewDeliveryRegionFilterRegionBinding)bind(component, view, R.layout.view_delivery_region_filter_region);
    }

    @NonNull
    public static ViewDeliveryRegionFilterRegionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Makes sure the shared binding mapper is initialised
        DataBindingUtil.getDefaultComponent();
        // Goes on through the deprecated four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

        @NonNull
    public static ViewDeliveryRegionFilterRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // Makes sure the shared binding mapper is initialised
        DataBindingUtil.getDefaultComponent();
        // With no parent, the root stays unattached and gets no layout params from a parent.
        return inflate(inflater, null);
    }

                        
                                        @Deprecated
            @NonNull
    public static ViewDeliveryRegionFilterRegionBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return (ViewDeliveryRegionFilterRegionBinding)inflateInternal(inflater, R.layout.view_delivery_region_filter_region, null, false, component);
    }

        @Deprecated
            @NonNull
    public static ViewDeliveryRegionFilterRegionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates this layout id. attachToRoot matters only when root is
        // non-null.
        return (ViewDeliveryRegionFilterRegionBinding)inflateInternal(inflater, R.layout.view_delivery_region_filter_region, root, attachToRoot, component);
    }
}
