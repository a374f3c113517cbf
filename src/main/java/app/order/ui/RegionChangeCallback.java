/*
 * A property-change callback for RegionFilterViewModel2 with four kinds. Kinds 0 and 1 read the
 * sender as an ObservableInt index into the configured region levels, and store the first region
 * in currentLocation that has that level. Kind 2 and any higher kind clear routeModeSelected or
 * driverModeSelected when that flag and the sender's flag are both true.
 */
package app.order.ui;

import hk.zenrotec.gogodriver.data.Region;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RegionChangeCallback extends androidx.databinding.Observable.OnPropertyChangedCallback {
    public final int kind;
    public final RegionFilterViewModel2 viewModel;

    public RegionChangeCallback(RegionFilterViewModel2 regionFilterViewModel, int kind) {
        this.kind = kind;
        this.viewModel = regionFilterViewModel;
    }

    @Override // androidx.databinding.Observable.OnPropertyChangedCallback
    public final void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
        Object obj;
        androidx.databinding.ObservableField observableField;
        switch (this.kind) {
            case 0:
                RegionFilterViewModel2 regionFilterViewModel = this.viewModel;
                // Kind 0 writes the result into bottomSheetImmediateStartRegion (the sheet's level),
                // and kind 1 repeats the same lookup into immediateStartRegion (the applied level).
                observableField = regionFilterViewModel.bottomSheetImmediateStartRegion;
                // A sender that is not an ObservableInt gives a null index, which clears the field.
                androidx.databinding.ObservableInt observableInt = sender instanceof androidx.databinding.ObservableInt ? (androidx.databinding.ObservableInt) sender : null;
                Integer index = observableInt != null ? Integer.valueOf(observableInt.get()) : null;
                // A negative index clears the field, and so does one not below the size of
                // currentLocation (a null list counts as size 0). Example: with 3 location regions,
                // index 3 sets null.
                if (index != null && index.intValue() >= 0) {
                    // The size check uses the list's length, but the match is by level, not by
                    // position. The index picks a level from regionLevels(), and the loop keeps
                    // the first region with that level; for example, regionLevels() of [1, 2, 3]
                    // and index 1 look for the first region at level 2.
                    List<Region> regions = regionFilterViewModel.getCurrentLocation();
                    if (index.intValue() < (regions != null ? regions.size() : 0)) {
                        List<Region> candidates = regionFilterViewModel.getCurrentLocation();
                        if (candidates != null) {
                            Iterator<Region> it = candidates.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    obj = null;
                                    break;
                                } else {
                                    obj = it.next();
                                    int regionLevel = ((Region) obj).getLevel();
                                    // getOrNull returns null when the index is past the end of
                                    // regionLevels(). No region then matches, and the field is set
                                    // to null even though the index passed the size check.
                                    Integer level = (Integer) CollectionsKt.getOrNull(regionFilterViewModel.getAppConfig().regionLevels(), index.intValue());
                                    if (level != null && regionLevel == level.intValue()) {
                                        break;
                                    }
                                }
                            }
                            // After the loop, obj is the first matching region, or null when the
                            // iterator ran out.
                            obj = (Region) obj;
                        } else {
                            obj = null;
                        }
                        // ObservableField.set notifies observers only when the new value is a
                        // different reference from the current one.
                        observableField.set(obj);
                        return;
                    }
                }
                obj = null;
                observableField.set(obj);
                return;
            // The same steps as kind 0; only the target field differs.
            case 1:
                RegionFilterViewModel2 regionFilterViewModel2 = this.viewModel;
                observableField = regionFilterViewModel2.immediateStartRegion;
                androidx.databinding.ObservableInt observableInt2 = sender instanceof androidx.databinding.ObservableInt ? (androidx.databinding.ObservableInt) sender : null;
                Integer index2 = observableInt2 != null ? Integer.valueOf(observableInt2.get()) : null;
                if (index2 != null && index2.intValue() >= 0) {
                    List<Region> regions2 = regionFilterViewModel2.getCurrentLocation();
                    if (index2.intValue() < (regions2 != null ? regions2.size() : 0)) {
                        List<Region> candidates2 = regionFilterViewModel2.getCurrentLocation();
                        if (candidates2 != null) {
                            Iterator<Region> it2 = candidates2.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    obj = null;
                                    break;
                                } else {
                                    obj = it2.next();
                                    int regionLevel2 = ((Region) obj).getLevel();
                                    Integer level2 = (Integer) CollectionsKt.getOrNull(regionFilterViewModel2.getAppConfig().regionLevels(), index2.intValue());
                                    if (level2 != null && regionLevel2 == level2.intValue()) {
                                        break;
                                    }
                                }
                            }
                            obj = (Region) obj;
                        } else {
                            obj = null;
                        }
                        observableField.set(obj);
                        return;
                    }
                }
                obj = null;
                observableField.set(obj);
                return;
            // Clears routeModeSelected when both it and the sender's flag are true, so the two
            // cannot stay selected together; when the sender turns false, nothing changes. The
            // sender is cast without a check, so this kind has to be registered on an
            // ObservableBoolean.
            case 2:
                androidx.databinding.ObservableBoolean observableBoolean = this.viewModel.getRouteModeSelected();
                if (observableBoolean.get() && ((androidx.databinding.ObservableBoolean) sender).get()) {
                    observableBoolean.set(false);
                    return;
                }
                return;
            // Kind 3 and any other value apply the same rule as kind 2, but to driverModeSelected.
            default:
                androidx.databinding.ObservableBoolean observableBoolean2 = this.viewModel.getDriverModeSelected();
                if (observableBoolean2.get() && ((androidx.databinding.ObservableBoolean) sender).get()) {
                    observableBoolean2.set(false);
                    return;
                }
                return;
        }
    }
}
