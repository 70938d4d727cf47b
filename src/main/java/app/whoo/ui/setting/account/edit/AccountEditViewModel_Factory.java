/*
 * Builds the account edit view model in two steps. First the constructor receives the current-user
 * repository, then the feature provider is field-injected through the view model's member
 * injector.
 */
package app.whoo.ui.setting.account.edit;

import app.whoo.FeatureProvider;
import app.whoo.repository.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountEditViewModel_Factory implements Factory<AccountEditViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<FeatureProvider> featureProvider;

  public AccountEditViewModel_Factory(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<FeatureProvider> featureProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public AccountEditViewModel get() {
    // The constructor, and any initializer it runs, sees the feature provider field before
    // injection has assigned it. Injection happens only on the next line.
    AccountEditViewModel instance = newInstance(currentUserRepositoryProvider.get());
    // The factory reuses the member injector's static setter rather than holding its own injector
    // instance.
    AccountEditViewModel_MembersInjector.injectFeatureProvider(instance, featureProvider.get());
    return instance;
  }

  public static AccountEditViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<FeatureProvider> featureProvider) {
    return new AccountEditViewModel_Factory(currentUserRepositoryProvider, featureProvider);
  }

  /**
   * Calling newInstance alone leaves the feature provider unassigned, so a caller using it
   * directly must inject that field itself.
   */
  public static AccountEditViewModel newInstance(CurrentUserRepository currentUserRepository) {
    return new AccountEditViewModel(currentUserRepository);
  }
}
