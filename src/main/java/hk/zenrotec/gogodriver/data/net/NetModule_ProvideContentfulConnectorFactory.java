/*
 * Bridges Dagger to NetModule.provideContentfulConnector: the constructor stores the module and
 * four providers, and get() pulls one value from each and hands them on through the static
 * provideContentfulConnector, which rejects a null result. No result is cached here, so each get()
 * asks every provider again and runs the module method again.
 */
package hk.zenrotec.gogodriver.data.net;

import dagger.internal.Factory;

import analytics.crash.CrashReporter;

import app.settings.AppConfig;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;

import contentpage.ContentfulConnector;

/**
 * Supplies the ContentfulConnector that NetModule.provideContentfulConnector builds from four
 * provided values.
 */
public final class NetModule_ProvideContentfulConnectorFactory implements Factory {
  private final NetModule module;

  private final Factory settingsProvider;

  private final Factory schedulerProvider;

  private final Factory crashReporterProvider;

  private final Factory scopeProvider;

  public NetModule_ProvideContentfulConnectorFactory(NetModule module,
      Factory settingsProvider, Factory schedulerProvider,
      Factory crashReporterProvider, Factory scopeProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ContentfulConnector get() {
    // Arguments are evaluated left to right, so providers are asked in field order; a value of the
    // wrong type fails with ClassCastException before the module is reached.
    return provideContentfulConnector(module, (AppConfig) settingsProvider.get(), (SchedulerProvider) schedulerProvider.get(), (CrashReporter) crashReporterProvider.get(), (CoroutineScope) scopeProvider.get());
  }

  public static NetModule_ProvideContentfulConnectorFactory create(NetModule module,
      Factory settingsProvider, Factory schedulerProvider,
      Factory crashReporterProvider, Factory scopeProvider) {
    return new NetModule_ProvideContentfulConnectorFactory(module, settingsProvider, schedulerProvider, crashReporterProvider, scopeProvider);
  }

  public static ContentfulConnector provideContentfulConnector(NetModule module,
      AppConfig settings, SchedulerProvider schedulerProvider, CrashReporter crashReporter,
      CoroutineScope scope) {
    ContentfulConnector contentfulConnector = module.provideContentfulConnector(settings, schedulerProvider, crashReporter, scope);
    // A null from the module becomes a NullPointerException here, so callers never receive null.
    Preconditions.checkNotNullFromProvides(contentfulConnector);
    return contentfulConnector;
  }
}
