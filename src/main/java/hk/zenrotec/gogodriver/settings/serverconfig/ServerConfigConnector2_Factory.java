/*
 * Builds ServerConfigConnector2 objects for Dagger from four providers: a Context, a
 * ZenroTecInterface2 API, a LanguageManager and a CoroutineScope. create wraps the providers in a
 * factory. Each get() call pulls one value from every provider and hands them to newInstance,
 * which calls the constructor, so each get() yields a separate connector.
 */
package hk.zenrotec.gogodriver.settings.serverconfig;


import app.settings.LanguageManager;

import android.content.Context;


import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServerConfigConnector2_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider apiProvider;
    private final Provider configManagerProvider;
    private final Provider ioScopeProvider;

    /**
     * Position decides role: the first argument must supply the Context, the second the API, the
     * third the LanguageManager and the fourth the scope.
     */
    public ServerConfigConnector2_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.contextProvider = provider;
        this.apiProvider = provider2;
        this.configManagerProvider = provider3;
        this.ioScopeProvider = provider4;
    }

    @Override
    public final ServerConfigConnector2 get() {
        // Providers are read in constructor order. configManagerProvider must yield a
        // LanguageManager and ioScopeProvider a CoroutineScope, or the cast throws ClassCastException.
        return ServerConfigConnector2_Factory.newInstance((Context)this.contextProvider.get(), (ZenroTecInterface2)this.apiProvider.get(), (LanguageManager)this.configManagerProvider.get(), (CoroutineScope)this.ioScopeProvider.get());
    }

    public static ServerConfigConnector2_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        ServerConfigConnector2_Factory serverConfigConnector2_Factory = new ServerConfigConnector2_Factory(provider, provider2, provider3, provider4);
        return serverConfigConnector2_Factory;
    }

    /**
     * Skips the providers; the caller passes the four dependencies directly, in constructor order.
     */
    public static ServerConfigConnector2 newInstance(Context context, ZenroTecInterface2 zenroTecInterface2, LanguageManager languageManager, CoroutineScope coroutineScope) {
        ServerConfigConnector2 serverConfigConnector2 = new ServerConfigConnector2(context, zenroTecInterface2, languageManager, coroutineScope);
        return serverConfigConnector2;
    }
}
