/*
 * Writes AuthInfoEditViewModel's featureProvider field. injectMembers pulls a value from the
 * provider on each call. The static injectFeatureProvider performs the write and is also called
 * directly by the view model's factory after construction.
 */
package app.whoo.ui.setting.help.edit;

import app.whoo.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthInfoEditViewModel_MembersInjector implements MembersInjector<AuthInfoEditViewModel> {
  private final Provider<FeatureProvider> featureProvider;

  public AuthInfoEditViewModel_MembersInjector(Provider<FeatureProvider> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<AuthInfoEditViewModel> create(
      Provider<FeatureProvider> featureProvider) {
    return new AuthInfoEditViewModel_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(AuthInfoEditViewModel instance) {
    injectFeatureProvider(instance, featureProvider.get());
  }

  public static void injectFeatureProvider(AuthInfoEditViewModel instance,
      FeatureProvider featureProvider) {
    // A direct assignment, so the field must be visible from this package; repeated calls
    // overwrite the earlier value.
    instance.featureProvider = featureProvider;
  }
}
