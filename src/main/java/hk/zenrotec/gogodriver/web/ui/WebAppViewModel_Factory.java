package hk.zenrotec.gogodriver.web.ui;

import Qd.d_2;

import app.settings.ConfigManager;

/**
 * Each get() returns a new WebAppViewModel built from whatever ConfigManager the provider supplies
 * then.
 */
public final class WebAppViewModel_Factory implements d_2 {
    private final d_2 configManagerProvider;

    public WebAppViewModel_Factory(d_2 provider) {
        this.configManagerProvider = provider;
    }

    @Override
    public final WebAppViewModel get() {
        // The provider is read on every call, not once at construction.
        return WebAppViewModel_Factory.newInstance((ConfigManager)this.configManagerProvider.get());
    }

    public static WebAppViewModel_Factory create(d_2 provider) {
        WebAppViewModel_Factory webAppViewModel_Factory = new WebAppViewModel_Factory(provider);
        return webAppViewModel_Factory;
    }

    public static WebAppViewModel newInstance(ConfigManager configManager) {
        WebAppViewModel webAppViewModel = new WebAppViewModel(configManager);
        return webAppViewModel;
    }
}
