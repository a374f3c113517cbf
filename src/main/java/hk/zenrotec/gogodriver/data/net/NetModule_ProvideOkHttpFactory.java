package hk.zenrotec.gogodriver.data.net;

import com.squareup.moshi.Moshi;

import Qd.d_2;

import analytics.crash.CrashReporter;

import android.content.Context;

import analytics.OrderAnalyticsTracker;

import app.binding2.D6_2;

import performance.monitor.PerformanceMonitor;

import zj.I_2;

/**
 * Supplies the I_2 that the two API factories take. It has six inputs besides the module.
 */
public final class NetModule_ProvideOkHttpFactory implements d_2 {
  private final NetModule module;

  private final d_2 contextProvider;

  private final d_2 moshiProvider;

  private final d_2 authInterceptorProvider;

  private final d_2 crashReporterProvider;

  private final d_2 firebasePerformanceTraceConnectorProvider;

  private final d_2 dataAnalyticsConnectorProvider;

  /**
   * Six parameters share one type, so the compiler cannot catch a swapped order; the casts in
   * get() fail instead.
   */
  public NetModule_ProvideOkHttpFactory(NetModule module, d_2 contextProvider,
      d_2 moshiProvider, d_2 authInterceptorProvider,
      d_2 crashReporterProvider,
      d_2 firebasePerformanceTraceConnectorProvider,
      d_2 dataAnalyticsConnectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.firebasePerformanceTraceConnectorProvider = firebasePerformanceTraceConnectorProvider;
    this.dataAnalyticsConnectorProvider = dataAnalyticsConnectorProvider;
  }

  @Override
  public I_2 get() {
    // The expected types, in order, are Context, Moshi, AuthInterceptor, CrashReporter,
    // PerformanceMonitor and OrderAnalyticsTracker, matching provideOkHttp's parameters.
    return provideOkHttp(module, (Context) contextProvider.get(), (Moshi) moshiProvider.get(), (AuthInterceptor) authInterceptorProvider.get(), (CrashReporter) crashReporterProvider.get(), (PerformanceMonitor) firebasePerformanceTraceConnectorProvider.get(), (OrderAnalyticsTracker) dataAnalyticsConnectorProvider.get());
  }

  public static NetModule_ProvideOkHttpFactory create(NetModule module,
      d_2 contextProvider, d_2 moshiProvider,
      d_2 authInterceptorProvider,
      d_2 crashReporterProvider,
      d_2 firebasePerformanceTraceConnectorProvider,
      d_2 dataAnalyticsConnectorProvider) {
    return new NetModule_ProvideOkHttpFactory(module, contextProvider, moshiProvider, authInterceptorProvider, crashReporterProvider, firebasePerformanceTraceConnectorProvider, dataAnalyticsConnectorProvider);
  }

  /**
   * AuthInterceptor and PerformanceMonitor are the types returned by AuthInterceptor_Factory and
   * the Firebase trace connector factory.
   */
  public static I_2 provideOkHttp(NetModule module, Context context, Moshi moshi,
      AuthInterceptor authInterceptor, CrashReporter crashReporter,
      PerformanceMonitor firebasePerformanceTraceConnector,
      OrderAnalyticsTracker dataAnalyticsConnector) {
    I_2 okHttpClient = module.provideOkHttp(context, moshi, authInterceptor, crashReporter, firebasePerformanceTraceConnector, dataAnalyticsConnector);
    D6_2.c(okHttpClient);
    return okHttpClient;
  }
}
