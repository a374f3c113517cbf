/*
 * Creates WebAppViewModel instances for Dagger from a single ConfigManager provider.
 */
package hk.zenrotec.gogodriver.web.ui;


import app.settings.ConfigManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebAppViewModel_Factory implements Factory {
    private final Provider configManagerProvider;

    public WebAppViewModel_Factory(Provider provider) {
        this.configManagerProvider = provider;
    }

    @Override
    public final WebAppViewModel get() {
        // Each call reads the provider again and constructs a new view model; a provider yielding
        // something other than a ConfigManager fails the cast.
        return WebAppViewModel_Factory.newInstance((ConfigManager)this.configManagerProvider.get());
    }

    public static WebAppViewModel_Factory create(Provider provider) {
        WebAppViewModel_Factory webAppViewModel_Factory = new WebAppViewModel_Factory(provider);
        return webAppViewModel_Factory;
    }

    /**
     * Builds directly from a given ConfigManager, skipping the provider.
     */
    public static WebAppViewModel newInstance(ConfigManager configManager) {
        WebAppViewModel webAppViewModel = new WebAppViewModel(configManager);
        return webAppViewModel;
    }
}
