/*
 * Supplies a ChatInterfaceConnector built by ChatModule from six dependencies. The factory holds
 * the module and one provider per dependency. Each get() resolves every provider and passes the
 * values to the static provideChatInterfaceConnector, which delegates to the module and fails if
 * the result is null. create is a static shortcut for the constructor.
 */
package hk.zenrotec.gogodriver.data;

import dagger.internal.Provider;

import featureflag.FeatureFlagManager;

import app.settings.AppConfig;

import kotlinx.coroutines.CoroutineScope;

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2;

import analytics.ChatInterfaceConnector;

import dagger.internal.Preconditions;

import app.dialog2.ChatErrorHandler;

import okhttp3.OkHttpClient;

public final class ChatModule_ProvideChatInterfaceConnectorFactory implements Provider<ChatInterfaceConnector> {
  /**
   * The module instance whose provideChatInterfaceConnector does the actual building; this factory
   * only gathers its arguments.
   */
  private final ChatModule module;

  private final Provider<AppConfig> settingsProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<DriverRepository2> driverRepository2Provider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Supplies the ChatErrorHandler that the module receives as its exception handler argument.
   */
  private final Provider<ChatErrorHandler> exceptionHandlerProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ChatModule_ProvideChatInterfaceConnectorFactory(ChatModule module,
      Provider<AppConfig> settingsProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<DriverRepository2> driverRepository2Provider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<ChatErrorHandler> exceptionHandlerProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.driverRepository2Provider = driverRepository2Provider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ChatInterfaceConnector get() {
    // Every get() resolves all six providers again and calls the module again, so this class keeps
    // no instance. Whether callers share one connector depends on how the providers and this
    // factory are scoped.
    return provideChatInterfaceConnector(module, settingsProvider.get(), httpClientProvider.get(), driverRepository2Provider.get(), featureFlagManagerProvider.get(), exceptionHandlerProvider.get(), scopeProvider.get());
  }

  public static ChatModule_ProvideChatInterfaceConnectorFactory create(ChatModule module,
      Provider<AppConfig> settingsProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<DriverRepository2> driverRepository2Provider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<ChatErrorHandler> exceptionHandlerProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new ChatModule_ProvideChatInterfaceConnectorFactory(module, settingsProvider, httpClientProvider, driverRepository2Provider, featureFlagManagerProvider, exceptionHandlerProvider, scopeProvider);
  }

  /**
   * Being static, this can be called with ready-made values and no factory instance.
   */
  public static ChatInterfaceConnector provideChatInterfaceConnector(ChatModule instance,
      AppConfig settings, OkHttpClient httpClient, DriverRepository2 driverRepo,
      FeatureFlagManager featureFlagManager, ChatErrorHandler exceptionHandler,
      CoroutineScope scope) {
    ChatInterfaceConnector connector = instance.provideChatInterfaceConnector(settings, httpClient, driverRepo, featureFlagManager, exceptionHandler, scope);
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller of get() never receives null.
    Preconditions.checkNotNullFromProvides(connector);
    return connector;
  }
}
