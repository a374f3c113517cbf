/*
 * Declares the view references and the view model slot for one route-filter layout, so a concrete
 * subclass can fill and update them. The subclass constructor receives the views it has already
 * located and passes them up; the fields are then final for the life of the binding. The static
 * inflate and bind methods go through ViewDataBinding with one fixed layout resource id and cast
 * the result to this type. Callers attach a RegionFilterViewModel2 through setViewModel, which the
 * subclass implements.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.RegionFilterViewModel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRouteFilterAsapStartBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout llRadiusFilterOptions;

  @NonNull
  public final SeekBar locationLevelSlider;

  @NonNull
  public final RadioButton rbStartsWithinRadius;

  @NonNull
  public final RadioButton rbStartsWithinRegion;

  @NonNull
  public final Barrier sliderBarrier;

  @NonNull
  public final Guideline sliderGuideline2;

  @NonNull
  public final Guideline sliderGuideline5;

  @NonNull
  public final Guideline sliderGuideline8;

  @NonNull
  public final TextView tvRadiusTitle;

  @NonNull
  public final TextView tvRadiusTitleValue;

  @NonNull
  public final TextView tvSliderAll;

  @NonNull
  public final TextView tvSliderCurrentCity;

  @NonNull
  public final TextView tvSliderCurrentDistrict;

  @NonNull
  public final ImageView tvSliderCurrentLocation;

  @NonNull
  public final TextView tvStartTitle;

  @NonNull
  public final TextView tvStartTitleRegion;

  /**
   * Holds the view model last passed to setViewModel; it stays null until then, and getViewModel
   * hands back this same reference.
   */
  protected RegionFilterViewModel2 mViewModel;

  public FragmentRouteFilterAsapStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLine, LinearLayout llRadiusFilterOptions,
      SeekBar locationLevelSlider, RadioButton rbStartsWithinRadius, RadioButton rbStartsWithinRegion,
      Barrier sliderBarrier, Guideline sliderGuideline2, Guideline sliderGuideline5,
      Guideline sliderGuideline8, TextView tvRadiusTitle, TextView tvRadiusTitleValue,
      TextView tvSliderAll, TextView tvSliderCurrentCity, TextView tvSliderCurrentDistrict,
      ImageView tvSliderCurrentLocation, TextView tvStartTitle, TextView tvStartTitleRegion) {
    // _localFieldCount tells the base class how many observable slots to track, and the subclass
    // uses one slot for each view-model observable it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.llRadiusFilterOptions = llRadiusFilterOptions;
    this.locationLevelSlider = locationLevelSlider;
    this.rbStartsWithinRadius = rbStartsWithinRadius;
    this.rbStartsWithinRegion = rbStartsWithinRegion;
    this.sliderBarrier = sliderBarrier;
    this.sliderGuideline2 = sliderGuideline2;
    this.sliderGuideline5 = sliderGuideline5;
    this.sliderGuideline8 = sliderGuideline8;
    this.tvRadiusTitle = tvRadiusTitle;
    this.tvRadiusTitleValue = tvRadiusTitleValue;
    this.tvSliderAll = tvSliderAll;
    this.tvSliderCurrentCity = tvSliderCurrentCity;
    this.tvSliderCurrentDistrict = tvSliderCurrentDistrict;
    this.tvSliderCurrentLocation = tvSliderCurrentLocation;
    this.tvStartTitle = tvStartTitle;
    this.tvStartTitleRegion = tvStartTitleRegion;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind so the views pick up
   * its values.
   */
  public abstract void setViewModel(RegionFilterViewModel2 viewModel);

  public RegionFilterViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRouteFilterAsapStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentRouteFilterAsapStartBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates the layout with no parent and without attaching it, so the caller must add the
    // returned root view to a hierarchy.
    return (FragmentRouteFilterAsapStartBinding)ViewDataBinding.inflateInternal(inflater, 2131558625, null, false, component);
  }

  @NonNull
  public static FragmentRouteFilterAsapStartBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component; root and attachToRoot keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentRouteFilterAsapStartBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentRouteFilterAsapStartBinding)ViewDataBinding.inflateInternal(inflater, 2131558625, root, attachToRoot, component);
  }

  public static FragmentRouteFilterAsapStartBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds a view that has already been inflated from this layout, passing a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRouteFilterAsapStartBinding bind(@NonNull View view,
      Object component) {
    // Uses the same layout id as inflate, so the view passed in must come from that layout.
    return (FragmentRouteFilterAsapStartBinding)ViewDataBinding.bind(component, view, 2131558625);
  }
}
