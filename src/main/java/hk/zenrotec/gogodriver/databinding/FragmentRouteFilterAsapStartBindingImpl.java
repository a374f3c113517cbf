/*
 * Keeps the route-filter views in step with a RegionFilterViewModel2 through a dirty-bit scheme.
 * Each of ten watched observables owns one bit (0x1 to 0x200), a new view model sets 0x400 and a
 * full invalidation sets 0x800. When an observable fires, onFieldChange sets its bit and the base
 * class schedules executeBindings. That method snapshots the bits, re-reads and re-registers only
 * the fields that changed, then pushes the values into the views. Two inverse listeners carry the
 * radio buttons' checked state back into the view model, which makes those two bindings two-way.
 */
package hk.zenrotec.gogodriver.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.order.ui.ValueSetter;
import app.order.ui.RegionFilterViewModel2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.data.Region;

import java.util.List;

public class FragmentRouteFilterAsapStartBindingImpl extends FragmentRouteFilterAsapStartBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids that carry no binding expressions to the slots 10 to 18 of the bindings array,
   * so that mapBindings can find those views by id.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131363530, 10);
    sViewsWithIds.put(2131363179, 11);
    sViewsWithIds.put(2131363180, 12);
    sViewsWithIds.put(2131363181, 13);
    sViewsWithIds.put(2131363528, 14);
    sViewsWithIds.put(2131363525, 15);
    sViewsWithIds.put(2131363178, 16);
    sViewsWithIds.put(2131361930, 17);
    sViewsWithIds.put(2131363501, 18);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
  // listeners
  private InverseBindingListener rbStartsWithinRadiusandroidCheckedAttrChanged = new InverseBindingListener() {
    // Runs when the radius radio button's checked state changes. This can be a user tap or a
    // programmatic setChecked.
    @Override
    public void onChange() {
      // Inverse of viewModel.startsWithinRadius.get()
      //         is viewModel.startsWithinRadius.set((boolean) callbackArg_0)
      boolean callbackArg_0 = rbStartsWithinRadius.isChecked();
      RegionFilterViewModel2 viewModel = mViewModel;
      // With no view model, or with no startsWithinRadius observable, the change stays in the view
      // and nothing is written back.
      if (viewModel != null) {
        ObservableBoolean viewModelStartsWithinRadius = viewModel.startsWithinRadius;
        if (viewModelStartsWithinRadius != null) {
          // Setting the observable fires onChangeViewModelStartsWithinRadius, which sets bit 0x20
          // and leads to a rebind. CompoundButtonBindingAdapter.setChecked only touches the button
          // when its state differs, so the round trip comes to rest.
          viewModelStartsWithinRadius.set(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same two-way write-back as the radius listener, but for the region button and
   * startsWithinRegion, whose echo uses bit 0x1.
   */
  private InverseBindingListener rbStartsWithinRegionandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.startsWithinRegion.get()
      //         is viewModel.startsWithinRegion.set((boolean) callbackArg_0)
      boolean callbackArg_0 = rbStartsWithinRegion.isChecked();
      RegionFilterViewModel2 viewModel = mViewModel;
      if (viewModel != null) {
        ObservableBoolean viewModelStartsWithinRegion = viewModel.startsWithinRegion;
        if (viewModelStartsWithinRegion != null) {
          viewModelStartsWithinRegion.set(callbackArg_0);
        }
      }
    }
  };

  /**
   * Starts with every bit set, so the first executeBindings treats all fields as changed even
   * before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentRouteFilterAsapStartBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Reserves 19 slots. Slots 0 to 9 hold views that carry binding tags in the layout, and slots
    // 10 to 18 hold the views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FragmentRouteFilterAsapStartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 10 as the local field count, one slot for each observable that onFieldChange handles
    // (ids 0 to 9).
    super(bindingComponent, root, 10
        , (View) bindings[17]
        , (LinearLayout) bindings[9]
        , (SeekBar) bindings[3]
        , (RadioButton) bindings[7]
        , (RadioButton) bindings[1]
        , (Barrier) bindings[16]
        , (Guideline) bindings[11]
        , (Guideline) bindings[12]
        , (Guideline) bindings[13]
        , (TextView) bindings[18]
        , (TextView) bindings[8]
        , (TextView) bindings[15]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (ImageView) bindings[14]
        , (TextView) bindings[10]
        , (TextView) bindings[2]
        );
    // Clears the binding tags on the bound views once they have been found, so the tags do not
    // stay on them after mapping.
    this.llRadiusFilterOptions.setTag(null);
    this.locationLevelSlider.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The constraint container in slot 6 is kept privately because its visibility follows
    // radiusFilterEnabled.
    this.mboundView6 = (ConstraintLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.rbStartsWithinRadius.setTag(null);
    this.rbStartsWithinRegion.setTag(null);
    this.tvRadiusTitleValue.setTag(null);
    this.tvSliderCurrentCity.setTag(null);
    this.tvSliderCurrentDistrict.setTag(null);
    this.tvStartTitleRegion.setTag(null);
    // Links the root view to this binding, so that DataBindingUtil can later find the binding from
    // the view.
    setRootTag(root);
    // Schedules the first full bind, which also attaches the two inverse listeners guarded by bit
    // 0x800.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all flags with just 0x800. Every mask tested in executeBindings includes that
      // bit, so every branch runs on the next pass.
      mDirtyFlags = 2048L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flags under the same lock that writers use. Any set bit means a rebind is still
      // owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 32 is the variable id for the view model, the same id that setViewModel passes to
    // notifyPropertyChanged. For any other id the method returns false and changes nothing.
    if (32 == variableId) {
      setViewModel((RegionFilterViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(RegionFilterViewModel2 ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x400 is part of every field mask except the listener mask 0x800, so a new model
      // re-reads all fields and moves the observable registrations onto the new model.
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(32);
    // Only schedules the rebind. The views change when executeBindings runs, not during this call.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0
    // startsWithinRegion, 1 currentDistrict, 2 start region, 3 currentCity, 4 radiusOptions, 5
    // startsWithinRadius, 6 start radius, 7 hasCity, 8 radiusFilterEnabled, 9 start level.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelStartsWithinRegion((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelCurrentDistrict((ObservableField<Region>) object, fieldId);
      case 2 :
        return onChangeViewModelBottomSheetImmediateStartRegion((ObservableField<Region>) object, fieldId);
      case 3 :
        return onChangeViewModelCurrentCity((ObservableField<Region>) object, fieldId);
      case 4 :
        return onChangeViewModelRadiusOptions((ObservableField) object, fieldId);
      case 5 :
        return onChangeViewModelStartsWithinRadius((ObservableBoolean) object, fieldId);
      case 6 :
        return onChangeViewModelBottomSheetImmediateStartRadius((ObservableDouble) object, fieldId);
      case 7 :
        return onChangeViewModelHasCity((ObservableBoolean) object, fieldId);
      case 8 :
        return onChangeViewModelRadiusFilterEnabled((ObservableBoolean) object, fieldId);
      case 9 :
        return onChangeViewModelBottomSheetImmediateStartLevel((ObservableInt) object, fieldId);
    }
    // An unknown slot returns false, so no rebind is requested for it.
    return false;
  }

  private boolean onChangeViewModelStartsWithinRegion(ObservableBoolean ViewModelStartsWithinRegion,
      int fieldId) {
    // fieldId 0 is a change to the whole observable value; other property ids are ignored and
    // return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrentDistrict(
      ObservableField<Region> ViewModelCurrentDistrict, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBottomSheetImmediateStartRegion(
      ObservableField<Region> ViewModelBottomSheetImmediateStartRegion, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrentCity(ObservableField<Region> ViewModelCurrentCity,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRadiusOptions(
      ObservableField ViewModelRadiusOptions, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStartsWithinRadius(ObservableBoolean ViewModelStartsWithinRadius,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x40 is in two masks, 0xc50 for the radius option row and 0xc40 for the radius title text,
   * so a new radius value refreshes both.
   */
  private boolean onChangeViewModelBottomSheetImmediateStartRadius(
      ObservableDouble ViewModelBottomSheetImmediateStartRadius, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasCity(ObservableBoolean ViewModelHasCity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRadiusFilterEnabled(
      ObservableBoolean ViewModelRadiusFilterEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBottomSheetImmediateStartLevel(
      ObservableInt ViewModelBottomSheetImmediateStartLevel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies the flags and clears them inside the lock. Any change that arrives while binding sets
    // fresh bits and gets its own pass, instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The locals below keep their defaults when the view model is null. In that case the radios
    // are unchecked, the slider maximum is 2 and the city label and radius section are GONE.
    RegionFilterViewModel2 viewModel = mViewModel;
    double viewModelBottomSheetImmediateStartRadiusGet = 0.0;
    ValueSetter viewModelLevelChangeAction = null;
    boolean viewModelStartsWithinRegionGet = false;
    Region viewModelCurrentCityGet = null;
    ValueSetter viewModelRadiusChangeAction = null;
    List viewModelRadiusOptionsGet = null;
    boolean viewModelStartsWithinRadiusGet = false;
    int viewModelHasCityViewVISIBLEViewGONE = 0;
    int viewModelHasCitySliderGuideline5SliderGuideline8 = 0;
    int viewModelRadiusFilterEnabledViewVISIBLEViewGONE = 0;
    int viewModelBottomSheetImmediateStartLevelGet = 0;
    Region viewModelCurrentDistrictGet = null;
    int viewModelHasCitySliderMax = 0;
    Region viewModelBottomSheetImmediateStartRegionGet = null;

    // 0xfff covers all twelve bits, so the reads are skipped when nothing is dirty.
    if ((dirtyFlags & 0xfffL) != 0) {
      // levelChangeAction is a plain field, not an observable, so it is re-read only for a new
      // model or a full bind (0xc00).
      if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
        // read viewModel.levelChangeAction
        viewModelLevelChangeAction = viewModel.levelChangeAction;
      }
      if ((dirtyFlags & 0xc01L) != 0) {
        // read viewModel.startsWithinRegion
        ObservableBoolean viewModelStartsWithinRegion = null;
        if (viewModel != null) {
          viewModelStartsWithinRegion = viewModel.startsWithinRegion;
        }
        // updateRegistration moves slot 0's listener to the current observable. A null observable
        // removes the old registration, so a replaced model stops driving this binding.
        updateRegistration(0, viewModelStartsWithinRegion);
        if (viewModelStartsWithinRegion != null) {
          viewModelStartsWithinRegionGet = viewModelStartsWithinRegion.get();
        }
      }
      if ((dirtyFlags & 0xc02L) != 0) {
        // read viewModel.currentDistrict
        ObservableField<Region> viewModelCurrentDistrict = null;
        if (viewModel != null) {
          viewModelCurrentDistrict = viewModel.currentDistrict;
        }
        updateRegistration(1, viewModelCurrentDistrict);
        if (viewModelCurrentDistrict != null) {
          viewModelCurrentDistrictGet = (Region) viewModelCurrentDistrict.get();
        }
      }
      if ((dirtyFlags & 0xc04L) != 0) {
        // read viewModel.bottomSheetImmediateStartRegion
        ObservableField<Region> viewModelBottomSheetImmediateStartRegion = null;
        if (viewModel != null) {
          viewModelBottomSheetImmediateStartRegion = viewModel.bottomSheetImmediateStartRegion;
        }
        updateRegistration(2, viewModelBottomSheetImmediateStartRegion);
        if (viewModelBottomSheetImmediateStartRegion != null) {
          viewModelBottomSheetImmediateStartRegionGet = (Region) viewModelBottomSheetImmediateStartRegion.get();
        }
      }
      if ((dirtyFlags & 0xc08L) != 0) {
        // read viewModel.currentCity
        ObservableField<Region> viewModelCurrentCity = null;
        if (viewModel != null) {
          viewModelCurrentCity = viewModel.currentCity;
        }
        updateRegistration(3, viewModelCurrentCity);
        if (viewModelCurrentCity != null) {
          viewModelCurrentCityGet = (Region) viewModelCurrentCity.get();
        }
      }
      // The radius options, the radius value and radiusChangeAction are read together because
      // setRadiusOptions needs all three. A change to either observable (0x10 or 0x40) re-reads
      // the whole set.
      if ((dirtyFlags & 0xc50L) != 0) {
        // read viewModel.radiusOptions, viewModel.radiusChangeAction and viewModel.bottomSheetImmediateStartRadius
        ObservableField viewModelRadiusOptions = null;
        ObservableDouble viewModelBottomSheetImmediateStartRadius = null;
        if (viewModel != null) {
          viewModelRadiusOptions = viewModel.radiusOptions;
          viewModelRadiusChangeAction = viewModel.radiusChangeAction;
          viewModelBottomSheetImmediateStartRadius = viewModel.bottomSheetImmediateStartRadius;
        }
        updateRegistration(4, viewModelRadiusOptions);
        updateRegistration(6, viewModelBottomSheetImmediateStartRadius);
        if (viewModelRadiusOptions != null) {
          viewModelRadiusOptionsGet = (List) viewModelRadiusOptions.get();
        }
        if (viewModelBottomSheetImmediateStartRadius != null) {
          viewModelBottomSheetImmediateStartRadiusGet = viewModelBottomSheetImmediateStartRadius.get();
        }
      }
      if ((dirtyFlags & 0xc20L) != 0) {
        // read viewModel.startsWithinRadius
        ObservableBoolean viewModelStartsWithinRadius = null;
        if (viewModel != null) {
          viewModelStartsWithinRadius = viewModel.startsWithinRadius;
        }
        updateRegistration(5, viewModelStartsWithinRadius);
        if (viewModelStartsWithinRadius != null) {
          viewModelStartsWithinRadiusGet = viewModelStartsWithinRadius.get();
        }
      }
      if ((dirtyFlags & 0xc80L) != 0) {
        // read viewModel.hasCity
        ObservableBoolean viewModelHasCity = null;
        if (viewModel != null) {
          viewModelHasCity = viewModel.hasCity;
        }
        updateRegistration(7, viewModelHasCity);
        // The missing-hasCity case reads as false. Example: hasCity true gives slider max 3, the
        // city label VISIBLE and the first guideline id; false gives max 2, the city label GONE
        // and the second id.
        boolean viewModelHasCityGet = false;
        if (viewModelHasCity != null) {
          viewModelHasCityGet = viewModelHasCity.get();
        }
        if ((dirtyFlags & 0xc80L) != 0) {
          dirtyFlags |= viewModelHasCityGet ? 172032L : 86016L;
        }
        // read viewModel.hasCity.get() ? 3 : 2
        viewModelHasCitySliderMax = viewModelHasCityGet ? 3 : 2;
        // read viewModel.hasCity.get() ? View.VISIBLE : View.GONE
        viewModelHasCityViewVISIBLEViewGONE = viewModelHasCityGet ? View.VISIBLE : View.GONE;
        // read viewModel.hasCity.get() ? slider_guideline_5 : slider_guideline_8
        viewModelHasCitySliderGuideline5SliderGuideline8 = viewModelHasCityGet ? 2131363180 : 2131363181;
      }
      // 0xd00 is radiusFilterEnabled's bit 0x100 plus the model and full-bind bits.
      if ((dirtyFlags & 0xd00L) != 0) {
        // read viewModel.radiusFilterEnabled
        ObservableBoolean viewModelRadiusFilterEnabled = null;
        if (viewModel != null) {
          viewModelRadiusFilterEnabled = viewModel.radiusFilterEnabled;
        }
        updateRegistration(8, viewModelRadiusFilterEnabled);
        boolean viewModelRadiusFilterEnabledGet = false;
        if (viewModelRadiusFilterEnabled != null) {
          viewModelRadiusFilterEnabledGet = viewModelRadiusFilterEnabled.get();
        }
        if ((dirtyFlags & 0xd00L) != 0) {
          dirtyFlags |= viewModelRadiusFilterEnabledGet ? 524288L : 262144L;
        }
        // read viewModel.radiusFilterEnabled.get() ? View.VISIBLE : View.GONE
        viewModelRadiusFilterEnabledViewVISIBLEViewGONE = viewModelRadiusFilterEnabledGet ? View.VISIBLE : View.GONE;
      }
      // 0xe00 is the level bit 0x200 plus the model and full-bind bits.
      if ((dirtyFlags & 0xe00L) != 0) {
        // read viewModel.bottomSheetImmediateStartLevel
        ObservableInt viewModelBottomSheetImmediateStartLevel = null;
        if (viewModel != null) {
          viewModelBottomSheetImmediateStartLevel = viewModel.bottomSheetImmediateStartLevel;
        }
        updateRegistration(9, viewModelBottomSheetImmediateStartLevel);
        if (viewModelBottomSheetImmediateStartLevel != null) {
          viewModelBottomSheetImmediateStartLevelGet = viewModelBottomSheetImmediateStartLevel.get();
        }
      }
    }
    // setRadiusOptions runs on llRadiusFilterOptions with the options list, the current radius
    // value and the change action. It may get a null list or action when the model lacks them.
    if ((dirtyFlags & 0xc50L) != 0) {
      DataBindingUtilsKt.setRadiusOptions(this.llRadiusFilterOptions, viewModelRadiusOptionsGet, viewModelBottomSheetImmediateStartRadiusGet, viewModelRadiusChangeAction);
    }
    if ((dirtyFlags & 0xc00L) != 0) {
      DataBindingUtilsKt.setSliderOnChange(this.locationLevelSlider, viewModelLevelChangeAction);
    }
    // Applies the hasCity results together: the slider range, the city label's visibility and the
    // district label's right-to-left constraint.
    if ((dirtyFlags & 0xc80L) != 0) {
      this.locationLevelSlider.setMax(viewModelHasCitySliderMax);
      this.tvSliderCurrentCity.setVisibility(viewModelHasCityViewVISIBLEViewGONE);
      DataBindingUtilsKt.setLayoutConstraintRightToLeftOf(this.tvSliderCurrentDistrict, viewModelHasCitySliderGuideline5SliderGuideline8);
    }
    if ((dirtyFlags & 0xe00L) != 0) {
      ProgressBar locationLevelSlider = this.locationLevelSlider;
      // Calls setProgress only when the value differs, which avoids a redundant update that could
      // notify the slider's change listener. Example: a stored level 2 with progress already at 2
      // makes no call.
      if (viewModelBottomSheetImmediateStartLevelGet != locationLevelSlider.getProgress()) {
        locationLevelSlider.setProgress(viewModelBottomSheetImmediateStartLevelGet);
      }
    }
    // One flag drives both the radius container and the region radio button, so the two always
    // share the same visibility.
    if ((dirtyFlags & 0xd00L) != 0) {
      this.mboundView6.setVisibility(viewModelRadiusFilterEnabledViewVISIBLEViewGONE);
      this.rbStartsWithinRegion.setVisibility(viewModelRadiusFilterEnabledViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc20L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.rbStartsWithinRadius, viewModelStartsWithinRadiusGet);
    }
    // Only a full bind (0x800) installs the checked-change listeners. A new view model does not
    // set that bit, and the listeners read mViewModel when they fire.
    if ((dirtyFlags & 0x800L) != 0) {
      CompoundButtonBindingAdapter.setListeners(this.rbStartsWithinRadius, null, rbStartsWithinRadiusandroidCheckedAttrChanged);
      CompoundButtonBindingAdapter.setListeners(this.rbStartsWithinRegion, null, rbStartsWithinRegionandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0xc01L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.rbStartsWithinRegion, viewModelStartsWithinRegionGet);
    }
    // Takes its value from the radius read under 0xc50, because 0xc40 is contained in that mask.
    if ((dirtyFlags & 0xc40L) != 0) {
      DataBindingUtilsKt.setRadiusFilterText(this.tvRadiusTitleValue, viewModelBottomSheetImmediateStartRadiusGet);
    }
    if ((dirtyFlags & 0xc08L) != 0) {
      DataBindingUtilsKt.setTextByRegion(this.tvSliderCurrentCity, viewModelCurrentCityGet);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
      DataBindingUtilsKt.setTextByRegion(this.tvSliderCurrentDistrict, viewModelCurrentDistrictGet);
    }
    if ((dirtyFlags & 0xc04L) != 0) {
      TextView tvStartTitleRegion = this.tvStartTitleRegion;
      // A null start region is handed over together with a fallback string from resources, which
      // setTextByRegionWithFallback can show in its place.
      DataBindingUtilsKt.setTextByRegionWithFallback(tvStartTitleRegion, viewModelBottomSheetImmediateStartRegionGet,
          tvStartTitleRegion.getResources().getString(2131953598));
    }
  }
}
