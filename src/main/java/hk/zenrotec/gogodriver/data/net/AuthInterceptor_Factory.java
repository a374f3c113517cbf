package hk.zenrotec.gogodriver.data.net;

import Qd.d_2;

import featureflag.FeatureFlagManager;

public final class AuthInterceptor_Factory implements d_2 {
  private final d_2 featureFlagManagerProvider;

  public AuthInterceptor_Factory(d_2 featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The provider's value is cast to FeatureFlagManager, so any other type fails here with a
    // ClassCastException.
    return newInstance((FeatureFlagManager) featureFlagManagerProvider.get());
  }

  public static AuthInterceptor_Factory create(
      d_2 featureFlagManagerProvider) {
    return new AuthInterceptor_Factory(featureFlagManagerProvider);
  }

  /**
   * Builds a new AuthInterceptor on every call; nothing is cached here.
   */
  public static AuthInterceptor newInstance(FeatureFlagManager featureFlagManager) {
    return new AuthInterceptor(featureFlagManager);
  }
}
