/*
 * Supplies a data-binding boolean that is true when the view model's search text has visible
 * content; the observables passed to the constructor are its dependencies, so changes to them make
 * bound views re-read it.
 */
package app.delivery.regionfilter;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import kotlin.text.StringsKt;

public final class SearchTextObservable extends ObservableBoolean {
    public final RegionFilterViewModel viewModel;

    public SearchTextObservable(RegionFilterViewModel regionFilterViewModel, Observable[] observableArr) {
        super(observableArr);
        this.viewModel = regionFilterViewModel;
    }

    @Override // androidx.databinding.ObservableBoolean
    public final boolean get() {
        CharSequence charSequence = (CharSequence) this.viewModel.getSearchText().get();
        // Null, empty or whitespace-only text gives false. For example, "  " gives false and " a"
        // gives true.
        return !(charSequence == null || StringsKt.isBlank(charSequence));
    }
}
