/*
 * Data binding mapper for the bottom navigation module, which owns no layouts. Its empty table
 * makes both getDataBinder overloads return null. collectDependencies supplies the base adapter
 * and core mappers for the framework to search, and getLayoutId resolves tags through
 * BottomNavigationLayoutIdLookup.
 */
package hk.zenrotec.ui.bottomnavigation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import bottomnavigationlayouts.BottomNavigationLayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;
    static {
        int length = 0;
        // Nothing is put into this table, so every lookup returns the default 0.
        layoutIds = new SparseIntArray(length);
    }
    
    @Override
    public final List collectDependencies() {
        // Two mappers are listed, matching the capacity: the framework base adapters and the core
        // UI module.
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.core.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The result is always 0 here, so the tag check below is never reached and null is
        // returned.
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
        // Without a first view there is no tag to inspect, so null is returned at once.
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
        // A tag that is not in the lookup map gives null, which leaves the result at 0.
        Integer tmpVal = (Integer) BottomNavigationLayoutIdLookup.idByLayoutName.get(tag);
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
