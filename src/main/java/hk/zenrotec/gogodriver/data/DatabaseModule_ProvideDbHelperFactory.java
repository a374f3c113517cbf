package hk.zenrotec.gogodriver.data;

import app.database.InstanceProvider;

import android.content.Context;

import dagger.internal.Preconditions;

/**
 * Provider for DbHelper. Each get() asks DatabaseModule again, so reuse depends on the module.
 */
public final class DatabaseModule_ProvideDbHelperFactory implements InstanceProvider<DbHelper> {
  private final DatabaseModule module;

  private final InstanceProvider<Context> contextProvider;

  public DatabaseModule_ProvideDbHelperFactory(DatabaseModule module,
      InstanceProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbHelper get() {
    return provideDbHelper(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDbHelperFactory create(DatabaseModule module,
      InstanceProvider<Context> contextProvider) {
    return new DatabaseModule_ProvideDbHelperFactory(module, contextProvider);
  }

  public static DbHelper provideDbHelper(DatabaseModule instance, Context context) {
    DbHelper helper = instance.provideDbHelper(context);
    // A null from DatabaseModule.provideDbHelper is rejected here and is not passed on.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
