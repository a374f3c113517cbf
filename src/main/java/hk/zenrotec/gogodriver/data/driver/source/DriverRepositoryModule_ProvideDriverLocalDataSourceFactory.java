/*
 * Supplies a DriverLocalDataSource by passing a Context and a DbHelper, both taken from providers
 * when get() runs, to DriverRepositoryModule.provideDriverLocalDataSource. The static helper
 * checks the module's result for null before returning it.
 */
package hk.zenrotec.gogodriver.data.driver.source;

import javax.inject.Provider;

import android.content.Context;

import hk.zenrotec.gogodriver.data.DbHelper;

import dagger.internal.Preconditions;

public final class DriverRepositoryModule_ProvideDriverLocalDataSourceFactory implements Provider<DriverLocalDataSource> {
  private final DriverRepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DbHelper> dbHelperProvider;

  public DriverRepositoryModule_ProvideDriverLocalDataSourceFactory(DriverRepositoryModule module,
      Provider<Context> contextProvider, Provider<DbHelper> dbHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  public static DriverRepositoryModule_ProvideDriverLocalDataSourceFactory create(
      DriverRepositoryModule module, Provider<Context> contextProvider,
      Provider<DbHelper> dbHelperProvider) {
    return new DriverRepositoryModule_ProvideDriverLocalDataSourceFactory(module, contextProvider, dbHelperProvider);
  }

  public static DriverLocalDataSource provideDriverLocalDataSource(DriverRepositoryModule instance,
      Context context, DbHelper dbHelper) {
    DriverLocalDataSource source = instance.provideDriverLocalDataSource(context, dbHelper);
    // Throws NullPointerException if the module method returned null.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }

  @Override
  public DriverLocalDataSource get() {
    // Both providers are queried and the module is called on every call; nothing is cached here.
    return provideDriverLocalDataSource(module, contextProvider.get(), dbHelperProvider.get());
  }
}
