package hk.zenrotec.gogodriver.settings.serverconfig;

import Qd.d_2;

import app.settings.LanguageManager;

import android.content.Context;

import fj.z_2;

import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2;

/**
 * Each get() builds a fresh ServerConfigConnector2. Nothing is cached here.
 */
public final class ServerConfigConnector2_Factory implements d_2 {
    private final d_2 contextProvider;
    private final d_2 apiProvider;
    private final d_2 configManagerProvider;
    private final d_2 ioScopeProvider;

    public ServerConfigConnector2_Factory(d_2 provider, d_2 provider2, d_2 provider3, d_2 provider4) {
        this.contextProvider = provider;
        this.apiProvider = provider2;
        this.configManagerProvider = provider3;
        this.ioScopeProvider = provider4;
    }

    @Override
    public final ServerConfigConnector2 get() {
        // Providers are read in constructor order. configManagerProvider must yield a
        // LanguageManager and ioScopeProvider a z_2, or the cast throws ClassCastException.
        return ServerConfigConnector2_Factory.newInstance((Context)this.contextProvider.get(), (ZenroTecInterface2)this.apiProvider.get(), (LanguageManager)this.configManagerProvider.get(), (z_2)this.ioScopeProvider.get());
    }

    public static ServerConfigConnector2_Factory create(d_2 provider, d_2 provider2, d_2 provider3, d_2 provider4) {
        ServerConfigConnector2_Factory serverConfigConnector2_Factory = new ServerConfigConnector2_Factory(provider, provider2, provider3, provider4);
        return serverConfigConnector2_Factory;
    }

    /**
     * Arguments pass straight through in the constructor's parameter order. Reordering either side
     * must keep them aligned.
     */
    public static ServerConfigConnector2 newInstance(Context context, ZenroTecInterface2 zenroTecInterface2, LanguageManager languageManager, z_2 coroutineScope) {
        ServerConfigConnector2 serverConfigConnector2 = new ServerConfigConnector2(context, zenroTecInterface2, languageManager, coroutineScope);
        return serverConfigConnector2;
    }
}
