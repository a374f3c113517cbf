/*
 * Builds AuthInterceptor instances for Dagger: each get() pulls a FeatureFlagManager from the held
 * provider and passes it to newInstance, so every call yields a new interceptor; create and the
 * constructor are equivalent.
 */
package hk.zenrotec.gogodriver.data.net;

import dagger.internal.Factory;

import featureflag.FeatureFlagManager;

public final class AuthInterceptor_Factory implements Factory {
  private final Factory featureFlagManagerProvider;

  public AuthInterceptor_Factory(Factory featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    return newInstance((FeatureFlagManager) featureFlagManagerProvider.get());
  }

  public static AuthInterceptor_Factory create(
      Factory featureFlagManagerProvider) {
    return new AuthInterceptor_Factory(featureFlagManagerProvider);
  }

  public static AuthInterceptor newInstance(FeatureFlagManager featureFlagManager) {
    return new AuthInterceptor(featureFlagManager);
  }
}
