package hk.zenrotec.gogodriver.data.net;

import Qd.d_2;

import analytics.crash.CrashReporter;

import app.settings.AppConfig;

import fj.z_2;

import app.binding2.D6_2;

import contentpage.DeliveryOrderNavigator;

/**
 * Supplies the DeliveryOrderNavigator that NetModule.provideContentfulConnector builds from four
 * provided values.
 */
public final class NetModule_ProvideContentfulConnectorFactory implements d_2 {
  private final NetModule module;

  private final d_2 settingsProvider;

  private final d_2 schedulerProvider;

  private final d_2 crashReporterProvider;

  private final d_2 scopeProvider;

  public NetModule_ProvideContentfulConnectorFactory(NetModule module,
      d_2 settingsProvider, d_2 schedulerProvider,
      d_2 crashReporterProvider, d_2 scopeProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DeliveryOrderNavigator get() {
    // Every get() reads all four providers again. Swapping two providers still compiles because
    // they share one type, but these casts then fail at runtime.
    return provideContentfulConnector(module, (AppConfig) settingsProvider.get(), (SchedulerProvider) schedulerProvider.get(), (CrashReporter) crashReporterProvider.get(), (z_2) scopeProvider.get());
  }

  public static NetModule_ProvideContentfulConnectorFactory create(NetModule module,
      d_2 settingsProvider, d_2 schedulerProvider,
      d_2 crashReporterProvider, d_2 scopeProvider) {
    return new NetModule_ProvideContentfulConnectorFactory(module, settingsProvider, schedulerProvider, crashReporterProvider, scopeProvider);
  }

  public static DeliveryOrderNavigator provideContentfulConnector(NetModule module,
      AppConfig settings, SchedulerProvider schedulerProvider, CrashReporter crashReporter,
      z_2 scope) {
    // The arguments must stay in the order the module method declares them.
    DeliveryOrderNavigator contentfulConnector = module.provideContentfulConnector(settings, schedulerProvider, crashReporter, scope);
    D6_2.c(contentfulConnector);
    return contentfulConnector;
  }
}
