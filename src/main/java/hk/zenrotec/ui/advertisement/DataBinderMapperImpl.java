/*
 * Data binding mapper for the advertisement module, which owns one layout, the advertisement item.
 * getDataBinder turns that layout's resource id into local index 1. It then checks the root view's
 * tag and builds an AdvertisementItemBinding from the child views that mapBindings finds. Any
 * other id, and every call to the multi-view overload, yields null. collectDependencies adds the
 * card and core mappers.
 */
package hk.zenrotec.ui.advertisement;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import text.StringFormatter;

import hk.zenrotec.ui.card.Card;

import java.util.ArrayList;
import java.util.List;

import advertisement.adapter.AdvertisementLayoutIdLookup;

import advertisementbindings.AdvertisementItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;
    static {
        // length also serves as the local index of the only layout, so the put below stores 1. The
        // index must stay above 0, or getDataBinder would not recognise the id.
        int length = 1;
        layoutIds = new SparseIntArray(length);
        // dsm_advertisement_item layout
        layoutIds.put(2131558537, length);
    }
    
    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.card.DataBinderMapperImpl());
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
            switch(localizedLayoutId) {
                case 1:
                    if ("layout/dsm_advertisement_item_0".equals(tag)) {
                        // mapBindings collects 8 view slots, and the constructor picks each child
                        // by slot index. Changing the layout's views therefore means updating
                        // these indices and the argument order together.
                        Object[] includeList = AdvertisementItemBinding.mapBindings(null, view, 8, null, AdvertisementItemBinding.includes);
                        AdvertisementItemBinding binding = new AdvertisementItemBinding(null, view, (Card) includeList[0], (TextView) includeList[4], (ImageView) includeList[7], (ImageView) includeList[6], (TextView) includeList[5], (TextView) includeList[3], (TextView) includeList[2]);
                        // Setting every dirty bit (-1L) marks all of the binding's expressions as
                        // pending before invalidateAll requests the first rebind.
                        binding.dirtyFlags = -1L;
                        binding.card.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached when the view has a tag that is not the expected one; the exception
                    // message includes the tag that was received.
                    String errorMessage = StringFormatter.format(tag, "The tag for dsm_advertisement_item is invalid. Received: ");
                    throw new IllegalArgumentException(errorMessage);
            }
        }
        return null;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        if (view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Even for the advertisement item, this overload only requires a tag and then returns
        // null. It never builds a binding from several root views.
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
        Integer tmpVal = (Integer) AdvertisementLayoutIdLookup.idByLayoutName.get(tag);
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
