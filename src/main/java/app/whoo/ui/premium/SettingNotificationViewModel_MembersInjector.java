/*
 * Assigns the featureProvider field of an already built SettingNotificationViewModel.
 * injectMembers resolves the stored provider on each call, while the static injectFeatureProvider
 * lets the view-model factory set a value it has already resolved.
 */
package app.whoo.ui.premium;

import app.whoo.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingNotificationViewModel_MembersInjector implements MembersInjector<SettingNotificationViewModel> {
  private final Provider<FeatureProvider> featureProvider;

  public SettingNotificationViewModel_MembersInjector(Provider<FeatureProvider> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<SettingNotificationViewModel> create(
      Provider<FeatureProvider> featureProvider) {
    return new SettingNotificationViewModel_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(SettingNotificationViewModel instance) {
    injectFeatureProvider(instance, featureProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay reachable from this package; calling this
   * again replaces the earlier value.
   */
  public static void injectFeatureProvider(SettingNotificationViewModel instance,
      FeatureProvider featureProvider) {
    instance.featureProvider = featureProvider;
  }
}
