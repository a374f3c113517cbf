package app.collect;

import featureflag.FeatureFlagManager;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScreenViewModel extends ViewModel {

    public FeatureFlagManager featureFlagManager;

    /**
     * Both flags start false, so a bound view shows neither loading nor empty before loadData
     * runs.
     */
    public final ObservableBoolean isLoading = new ObservableBoolean(false);

    public final ObservableBoolean isEmpty = new ObservableBoolean(false);

    /** The feature-flag store's enabled state, as FetchFeatureFlagAction last read it. */
    public final ObservableBoolean enabled = new ObservableBoolean(false);

    /**
     * The last load's error text, null when it succeeded. FetchFeatureFlagAction sets it before
     * it clears isLoading, so the screen's isLoading callback sees it.
     */
    public String loadingErrorMessage;

    public final ObservableArrayList<FeatureFlagItem> propertyRegistry;

    public ScreenViewModel() {
        propertyRegistry = new ObservableArrayList<>();
    }

    public final void loadData() {
        // Each call launches a new FetchFeatureFlagAction bound to this model, so repeated calls
        // start separate runs.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new FetchFeatureFlagAction(this, null)
        );
    }
}
