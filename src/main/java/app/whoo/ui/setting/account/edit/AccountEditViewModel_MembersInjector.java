/*
 * Sets the feature provider field on an account edit view model from a stored provider. The static
 * setter is also what the view model's factory calls right after construction.
 */
package app.whoo.ui.setting.account.edit;

import app.whoo.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountEditViewModel_MembersInjector implements MembersInjector<AccountEditViewModel> {
  private final Provider<FeatureProvider> featureProvider;

  public AccountEditViewModel_MembersInjector(Provider<FeatureProvider> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<AccountEditViewModel> create(
      Provider<FeatureProvider> featureProvider) {
    return new AccountEditViewModel_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(AccountEditViewModel instance) {
    // A value is pulled from the provider on each injection, not once when this injector is built.
    injectFeatureProvider(instance, featureProvider.get());
  }

  public static void injectFeatureProvider(AccountEditViewModel instance,
      FeatureProvider featureProvider) {
    // This is a direct field write, so the field must be non-private and package-visible.
    instance.featureProvider = featureProvider;
  }
}
