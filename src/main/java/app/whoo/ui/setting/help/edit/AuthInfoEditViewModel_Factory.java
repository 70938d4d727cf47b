/*
 * Builds AuthInfoEditViewModel in two steps: the account repository goes to the constructor, then
 * the feature provider is written to a field through the view model's members injector. get() runs
 * both steps, create() wraps the two providers, and newInstance() covers only the constructor
 * step.
 */
package app.whoo.ui.setting.help.edit;

import app.whoo.FeatureProvider;
import app.whoo.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInfoEditViewModel_Factory implements Factory<AuthInfoEditViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FeatureProvider> featureProvider;

  public AuthInfoEditViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<FeatureProvider> featureProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public AuthInfoEditViewModel get() {
    // Each call pulls a repository and constructs a new view model, so get() never returns a
    // cached instance.
    AuthInfoEditViewModel instance = newInstance(accountRepositoryProvider.get());
    // Field injection comes after construction, so featureProvider is still unset while the
    // constructor runs.
    AuthInfoEditViewModel_MembersInjector.injectFeatureProvider(instance, featureProvider.get());
    return instance;
  }

  public static AuthInfoEditViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FeatureProvider> featureProvider) {
    return new AuthInfoEditViewModel_Factory(accountRepositoryProvider, featureProvider);
  }

  public static AuthInfoEditViewModel newInstance(AccountRepository accountRepository) {
    return new AuthInfoEditViewModel(accountRepository);
  }
}
