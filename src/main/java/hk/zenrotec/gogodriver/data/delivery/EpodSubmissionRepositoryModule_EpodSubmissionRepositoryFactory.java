/*
 * Supplies an EpodSubmissionRepository for dependency injection by asking
 * EpodSubmissionRepositoryModule to build one from a Context and a CoroutineScope. get() takes
 * both values from their providers only when it is called, then sends them through the static
 * helper, which rejects a null result from the module.
 */
package hk.zenrotec.gogodriver.data.delivery;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

public final class EpodSubmissionRepositoryModule_EpodSubmissionRepositoryFactory implements Provider<EpodSubmissionRepository> {
  private final EpodSubmissionRepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public EpodSubmissionRepositoryModule_EpodSubmissionRepositoryFactory(
      EpodSubmissionRepositoryModule module, Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  public static EpodSubmissionRepositoryModule_EpodSubmissionRepositoryFactory create(
      EpodSubmissionRepositoryModule module, Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new EpodSubmissionRepositoryModule_EpodSubmissionRepositoryFactory(module, contextProvider, scopeProvider);
  }

  public static EpodSubmissionRepository epodSubmissionRepository(
      EpodSubmissionRepositoryModule instance, Context context, CoroutineScope scope) {
    EpodSubmissionRepository repository = instance.epodSubmissionRepository(context, scope);
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a caller of get() never receives null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public EpodSubmissionRepository get() {
    // Nothing is cached here: each call asks both providers again and calls the module again, so
    // any single-instance behaviour has to come from the providers or the module.
    return epodSubmissionRepository(module, contextProvider.get(), scopeProvider.get());
  }
}
