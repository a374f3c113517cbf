/*
 * Data binding mapper for the banner module, which registers no layouts of its own. Both
 * getDataBinder overloads therefore return null after an empty table lookup. collectDependencies
 * points the framework to the base adapters and core mappers, and getLayoutId answers from
 * BannerLayoutIdLookup.
 */
package hk.zenrotec.ui.banner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import bannerlayouts.BannerLayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;
    static {
        int length = 0;
        // With an empty table, every layoutIds.get returns 0, so the tag checks in both binder
        // methods never run.
        layoutIds = new SparseIntArray(length);
    }
    
    @Override
    public final List collectDependencies() {
        // The capacity of 2 fits the two mappers added. The core mapper is reached through this
        // list rather than through any layout owned here.
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.core.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // An empty array is answered with null before view[0] is read, which avoids an index
        // failure.
        if (view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        int returnCode = 0;
        // An unknown tag leaves returnCode at 0, the same value returned for a null tag.
        Integer tmpVal = (Integer) BannerLayoutIdLookup.idByLayoutName.get(tag);
        if (tmpVal != null) {
            returnCode = tmpVal.intValue();
        }
        return returnCode;
    }

    /** This module's layouts bind no variables of their own, so no id has a name here. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
