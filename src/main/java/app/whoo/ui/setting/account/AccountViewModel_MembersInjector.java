/*
 * Sets the featureProvider field on an AccountViewModel after it is constructed.
 * AccountViewModel_Factory.get() calls the static injectFeatureProvider directly once the
 * constructor returns. injectMembers does the same for a caller holding only this injector,
 * fetching the value from the stored Provider each time.
 */
package app.whoo.ui.setting.account;

import app.whoo.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountViewModel_MembersInjector implements MembersInjector<AccountViewModel> {
  private final Provider<FeatureProvider> featureProvider;

  public AccountViewModel_MembersInjector(Provider<FeatureProvider> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<AccountViewModel> create(Provider<FeatureProvider> featureProvider) {
    return new AccountViewModel_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(AccountViewModel instance) {
    injectFeatureProvider(instance, featureProvider.get());
  }

  public static void injectFeatureProvider(AccountViewModel instance,
      FeatureProvider featureProvider) {
    // Direct field assignment that replaces any value already present.
    instance.featureProvider = featureProvider;
  }
}
