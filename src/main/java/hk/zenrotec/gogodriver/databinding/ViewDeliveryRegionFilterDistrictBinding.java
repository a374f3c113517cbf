/*
 * Gives typed access to the view_delivery_region_filter_district layout through two public final
 * TextViews: the district title and the selection text. The bind overloads wrap a view tree
 * already inflated from this layout, and the inflate overloads create one. Both pass the layout id
 * to ViewDataBinding's bind or inflateInternal and cast the result to this type. A concrete
 * subclass finds the two views and hands them to the constructor.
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

public abstract class ViewDeliveryRegionFilterDistrictBinding extends ViewDataBinding {

    /**
     * Together with selectionTextView, set once in the constructor and never reassigned.
     */
    @NonNull
    public final TextView districtTitleTextView;

    @NonNull
    public final TextView selectionTextView;

    /**
     * Takes the district title first and the selection view second, which matches indices 1 and 2
     * in the subclass. _localFieldCount is passed through as the number of observed fields.
     */
    public ViewDeliveryRegionFilterDistrictBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView districtTitleTextView
        ,TextView selectionTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.districtTitleTextView = districtTitleTextView;
        this.selectionTextView = selectionTextView;
    }

    
    public static ViewDeliveryRegionFilterDistrictBinding bind(@NonNull View view) {
        // Makes sure the shared binding mapper is initialised
        DataBindingUtil.getDefaultComponent();
        // Passes no binding component. The view must have been inflated from this layout for the
        // lookup to succeed.
        return bind(view, null);
    }

            
            
                                @Deprecated
    public static ViewDeliveryRegionFilterDistrictBinding bind(@NonNull View view, Object component) {
        // The cast holds only for a view tree from view_delivery_region_filter_district.
        return (ViewDeliveryRegionFilterDistrictBinding)bind(component, view, R.layout.view_delivery_region_filter_district);
    }

    @NonNull
    public static ViewDeliveryRegionFilterDistrictBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Makes sure the shared binding mapper is initialised
        DataBindingUtil.getDefaultComponent();
        // Goes on through the deprecated four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

        @NonNull
    public static ViewDeliveryRegionFilterDistrictBinding inflate(@NonNull LayoutInflater inflater) {
        // Makes sure the shared binding mapper is initialised
        DataBindingUtil.getDefaultComponent();
        // With no parent, the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null);
    }

                        
                                        @Deprecated
            @NonNull
    public static ViewDeliveryRegionFilterDistrictBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Equivalent to the four-argument form with root null and attachToRoot false.
        return (ViewDeliveryRegionFilterDistrictBinding)inflateInternal(inflater, R.layout.view_delivery_region_filter_district, null, false, component);
    }

        @Deprecated
            @NonNull
    public static ViewDeliveryRegionFilterDistrictBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates this layout id. attachToRoot applies only when root is
        // non-null.
        return (ViewDeliveryRegionFilterDistrictBinding)inflateInternal(inflater, R.layout.view_delivery_region_filter_district, root, attachToRoot, component);
    }
}
