/*
 * Root data binding mapper for the UI library. It owns no layouts and mainly lists the module
 * mappers that the data binding framework should consult. Because its layout table is empty, both
 * getDataBinder overloads fall through to null. getLayoutId resolves a tag through the shared
 * MainLayoutIdLookup map.
 */
package hk.zenrotec.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import mainlayouts.MainLayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local index. A missing key reads as 0, and the binder methods
     * treat 0 as a layout this mapper does not own.
     */
    public static final SparseIntArray layoutIds;
    static {
        // A capacity of zero is used because this mapper registers no layout, so nothing is put
        // into the table.
        int length = 0;
        layoutIds = new SparseIntArray(length);
    }
    
    @Override
    public final List collectDependencies() {
        // The capacity of 25 matches the 25 mappers added below: the framework's base adapters
        // plus one mapper for each UI module.
        ArrayList result = new ArrayList(25);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.advertisement.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.banner.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.bottomnavigation.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.bottompanel.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.bottomsheet.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.button.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.card.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.checkbox.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.chip.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.chipmenu.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.core.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.dialog.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.label.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.loading.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.medal.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.menu.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.radiobutton.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.scrim.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.snackbar.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.stepper.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.template.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.textfield.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.uiswitch.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.waypointinput.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Because the table is empty, this lookup always yields 0. The tag check is therefore
        // skipped and null is returned.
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
        // An empty array has no root view to read a tag from, so it is answered with null before
        // view[0] is indexed.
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
        // A null tag returns 0, the same value an unknown tag produces below.
        if (tag == null) {
            return 0;
        }
        int returnCode = 0;
        // When a tag is not in the map, the lookup gives null and returnCode stays 0.
        Integer tmpVal = (Integer) MainLayoutIdLookup.idByLayoutName.get(tag);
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
