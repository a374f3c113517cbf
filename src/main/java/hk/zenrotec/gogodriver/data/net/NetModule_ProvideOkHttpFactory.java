/*
 * Feeds NetModule.provideOkHttp from six Dagger providers and the module. The constructor and
 * create only store them; get() asks each provider for one value, casts it, and passes all six to
 * the static provideOkHttp, which calls the module and refuses a null client. Three inputs share
 * types produced by other factories here: Moshi, AuthInterceptor and PerformanceMonitor. Nothing
 * is cached, so each get() reaches the module again.
 */
package hk.zenrotec.gogodriver.data.net;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import analytics.crash.CrashReporter;

import android.content.Context;

import analytics.OrderAnalyticsTracker;

import dagger.internal.Preconditions;

import performance.monitor.PerformanceMonitor;

import okhttp3.OkHttpClient;

/**
 * Supplies the OkHttpClient that the two API factories take. It has six inputs besides the module.
 */
public final class NetModule_ProvideOkHttpFactory implements Factory {
  private final NetModule module;

  private final Factory contextProvider;

  private final Factory moshiProvider;

  private final Factory authInterceptorProvider;

  private final Factory crashReporterProvider;

  /**
   * Despite the name, get() casts this provider's value to PerformanceMonitor.
   */
  private final Factory firebasePerformanceTraceConnectorProvider;

  /**
   * Its value is cast to OrderAnalyticsTracker and becomes the module's last argument.
   */
  private final Factory dataAnalyticsConnectorProvider;

  public NetModule_ProvideOkHttpFactory(NetModule module, Factory contextProvider,
      Factory moshiProvider, Factory authInterceptorProvider,
      Factory crashReporterProvider,
      Factory firebasePerformanceTraceConnectorProvider,
      Factory dataAnalyticsConnectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.firebasePerformanceTraceConnectorProvider = firebasePerformanceTraceConnectorProvider;
    this.dataAnalyticsConnectorProvider = dataAnalyticsConnectorProvider;
  }

  /**
   * Arguments are evaluated left to right, so if one provider throws or returns a wrong type, the
   * later providers are not asked and the module is not called.
   */
  @Override
  public OkHttpClient get() {
    // The expected types, in order, are Context, Moshi, AuthInterceptor, CrashReporter,
    // PerformanceMonitor and OrderAnalyticsTracker, matching provideOkHttp's parameters.
    return provideOkHttp(module, (Context) contextProvider.get(), (Moshi) moshiProvider.get(), (AuthInterceptor) authInterceptorProvider.get(), (CrashReporter) crashReporterProvider.get(), (PerformanceMonitor) firebasePerformanceTraceConnectorProvider.get(), (OrderAnalyticsTracker) dataAnalyticsConnectorProvider.get());
  }

  public static NetModule_ProvideOkHttpFactory create(NetModule module,
      Factory contextProvider, Factory moshiProvider,
      Factory authInterceptorProvider,
      Factory crashReporterProvider,
      Factory firebasePerformanceTraceConnectorProvider,
      Factory dataAnalyticsConnectorProvider) {
    return new NetModule_ProvideOkHttpFactory(module, contextProvider, moshiProvider, authInterceptorProvider, crashReporterProvider, firebasePerformanceTraceConnectorProvider, dataAnalyticsConnectorProvider);
  }

  public static OkHttpClient provideOkHttp(NetModule module, Context context, Moshi moshi,
      AuthInterceptor authInterceptor, CrashReporter crashReporter,
      PerformanceMonitor firebasePerformanceTraceConnector,
      OrderAnalyticsTracker dataAnalyticsConnector) {
    OkHttpClient okHttpClient = module.provideOkHttp(context, moshi, authInterceptor, crashReporter, firebasePerformanceTraceConnector, dataAnalyticsConnector);
    // A null client from the module becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(okHttpClient);
    return okHttpClient;
  }
}
