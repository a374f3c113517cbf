/*
 * Data binding mapper for the bottom panel module, which declares no layouts of its own. Both
 * binder overloads fall through to null because the table is empty. collectDependencies hands the
 * framework the base adapter and core mappers, and getLayoutId reads ids from
 * BottomPanelLayoutIdLookup.
 */
package hk.zenrotec.ui.bottompanel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import bottompanellayouts.BottomPanelLayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;
    static {
        int length = 0;
        // Capacity zero: no layout id is registered, so layoutIds.get always returns 0.
        layoutIds = new SparseIntArray(length);
    }
    
    @Override
    public final List collectDependencies() {
        // The list holds exactly the two mappers added below, the base adapters and the core UI
        // mapper.
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.core.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Since no layout is registered, this lookup returns 0, the tag check is skipped and null
        // is returned.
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
        // An empty array is answered with null before view[0] is read.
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
        // A null tag is answered with 0 instead of being looked up in the map.
        if (tag == null) {
            return 0;
        }
        int returnCode = 0;
        // An absent key returns null from the map, so returnCode keeps its default of 0.
        Integer tmpVal = (Integer) BottomPanelLayoutIdLookup.idByLayoutName.get(tag);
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
