/*
 * Builds SettingNotificationViewModel in two steps. Construction takes only the account
 * repository, and the feature provider is assigned afterwards through the members injector. Each
 * get() call resolves both providers once and returns a new instance.
 */
package app.whoo.ui.premium;

import app.whoo.FeatureProvider;
import app.whoo.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingNotificationViewModel_Factory implements Factory<SettingNotificationViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FeatureProvider> featureProvider;

  public SettingNotificationViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<FeatureProvider> featureProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public SettingNotificationViewModel get() {
    // The feature provider is not yet assigned at this point, so the constructor cannot rely on
    // it.
    SettingNotificationViewModel instance = newInstance(accountRepositoryProvider.get());
    // Field injection runs right after construction, before the instance is returned, so callers
    // of get() receive a view model with featureProvider already set.
    SettingNotificationViewModel_MembersInjector.injectFeatureProvider(instance, featureProvider.get());
    return instance;
  }

  public static SettingNotificationViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FeatureProvider> featureProvider) {
    return new SettingNotificationViewModel_Factory(accountRepositoryProvider, featureProvider);
  }

  public static SettingNotificationViewModel newInstance(AccountRepository accountRepository) {
    return new SettingNotificationViewModel(accountRepository);
  }
}
