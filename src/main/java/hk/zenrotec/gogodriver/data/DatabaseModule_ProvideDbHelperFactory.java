/*
 * Supplies a DbHelper by passing the Context from its provider to DatabaseModule.provideDbHelper.
 * A null result from the module makes the call fail instead of returning null.
 */
package hk.zenrotec.gogodriver.data;

import dagger.internal.Provider;

import android.content.Context;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideDbHelperFactory implements Provider<DbHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDbHelperFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbHelper get() {
    // The module is asked again on every get(), so a single shared helper can only come from how
    // this provider is wrapped.
    return provideDbHelper(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDbHelperFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDbHelperFactory(module, contextProvider);
  }

  public static DbHelper provideDbHelper(DatabaseModule instance, Context context) {
    DbHelper helper = instance.provideDbHelper(context);
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
