package app.collect;

import featureflag.FeatureFlagManager;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.l_2;
import androidx.databinding.o_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i0_2;

import launcher.CoroutineLauncher;

public final class ScreenViewModel extends ViewModel {

    public FeatureFlagManager pendingRequest;

    /**
     * Both flags start false, so a bound view shows neither loading nor empty before loadData
     * runs.
     */
    public final ObservableBoolean isLoading = new ObservableBoolean(false);

    public final ObservableBoolean isEmpty = new ObservableBoolean(false);

    public final o_2 propertyRegistry;

    public ScreenViewModel() {
        o_2 registry = new o_2();
        registry.a = new l_2();
        propertyRegistry = registry;
    }

    public final void loadData() {
        // Each call launches a new FetchFeatureFlagAction bound to this model, so repeated calls
        // start separate runs.
        CoroutineLauncher.launch(
                i0_2.j(this),
                null,
                null,
                new FetchFeatureFlagAction(this, null),
                3
        );
    }
}
