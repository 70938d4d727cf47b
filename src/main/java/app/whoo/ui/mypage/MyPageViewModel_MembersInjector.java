/*
 * Sets the FeatureProvider field of a MyPageViewModel. injectMembers fetches the value from its
 * provider, and the static injectFeatureProvider does the assignment. MyPageViewModel_Factory
 * calls that static method directly right after construction.
 */
package app.whoo.ui.mypage;

import app.whoo.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPageViewModel_MembersInjector implements MembersInjector<MyPageViewModel> {
  private final Provider<FeatureProvider> featureProvider;

  public MyPageViewModel_MembersInjector(Provider<FeatureProvider> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<MyPageViewModel> create(
      Provider<FeatureProvider> featureProvider) {
    return new MyPageViewModel_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(MyPageViewModel instance) {
    injectFeatureProvider(instance, featureProvider.get());
  }

  /**
   * Assigns the given value as is, null included, and replaces any feature provider set before.
   */
  public static void injectFeatureProvider(MyPageViewModel instance,
      FeatureProvider featureProvider) {
    instance.featureProvider = featureProvider;
  }
}
