/*
 * Turns this module's two feature-flag debug layouts into their data-binding objects. A static
 * SparseIntArray maps each layout resource id to a local code of 1 or 2. getDataBinder uses that
 * code to check the root view's tag against the expected layout tag and then build the matching
 * binding, and it returns null for layout ids outside this module. getLayoutId goes the other way,
 * from a tag string to an id through LayoutIdLookup. collectDependencies returns the base adapters
 * mapper alongside this one.
 */
package hk.zenrotec.coresdk.modules.featureflag;

import featureflag.LayoutIdLookup;

import app.databinding.FeatureConfigBinding;
import app.databinding.FeatureFlagsBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callbacks.BindingCallback;

import text.StringFormatter;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYFEATUREFLAGDEBUGPAGE = 1;

  private static final int LAYOUT_ITEMFEATUREFLAGDEBUGLIST = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local codes start at 1 and a result of
   * 0 means the layout does not belong to this module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(hk.zenrotec.gogodriver.R.layout.activity_feature_flag_debug_page, LAYOUT_ACTIVITYFEATUREFLAGDEBUGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hk.zenrotec.gogodriver.R.layout.item_feature_flag_debug_list, LAYOUT_ITEMFEATUREFLAGDEBUGLIST);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final ViewDataBinding getDataBinder(DataBindingComponent component, final View view, final int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A bound layout's root must carry its layout tag, so a missing tag is reported at once
        // rather than falling through to a null binding.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEATUREFLAGDEBUGPAGE: {
          // The tag must match exactly, including the "_0" suffix; any other tag, such as one from
          // the item layout, raises IllegalArgumentException naming the tag that was received.
          if ("layout/activity_feature_flag_debug_page_0".equals(tag)) {
            return new FeatureFlagsBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_feature_flag_debug_page is invalid. Received: "));
        }
        case  LAYOUT_ITEMFEATUREFLAGDEBUGLIST: {
          if ("layout/item_feature_flag_debug_list_0".equals(tag)) {
            // Builds the item binding from the views mapped out of the layout
            Object[] bindings = FeatureConfigBinding.mapBindings(null, view, 5, null, FeatureConfigBinding.sViewsWithIds);
            FeatureConfigBinding binding = new FeatureConfigBinding(null, view, (SwitchMaterial) bindings[2],
                (TextView) bindings[3], (TextView) bindings[1], (View) bindings[4]);
            binding.setFlag(new BindingCallback(binding, 18));
            // -1L sets every bit of the dirty mask, so the first rebind treats every expression as
            // changed.
            binding.setMDirtyFlags(-1L);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.toggleSwitch.setTag(null);
            binding.titleText.setTag(null);
            binding.subtitleText.setTag(null);
            binding.setRootTag(view);
            // Tags are cleared and the root tag is set before invalidateAll, so the binding is
            // fully wired when its first bind is scheduled.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_feature_flag_debug_list is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, final View[] views, final int layoutId) {
    // An empty array returns null before views[0] is read, so no index error can occur.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for one of this module's layouts, this overload only checks the tag and then returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gets 0, the same value as a tag that LayoutIdLookup does not know.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

    /** This module's layouts bind no variables of their own, so no id has a name here. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
