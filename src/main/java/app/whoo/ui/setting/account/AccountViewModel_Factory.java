/*
 * Builds AccountViewModel in two steps. First the constructor receives the account, user and
 * current-user repositories from their providers. Then the FeatureProvider field is set through
 * AccountViewModel_MembersInjector. newInstance performs only the constructor step and does not
 * set featureProvider, so code calling it directly must assign that field itself.
 */
package app.whoo.ui.setting.account;

import app.whoo.FeatureProvider;
import app.whoo.repository.AccountRepository;
import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<FeatureProvider> featureProvider;

  public AccountViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<FeatureProvider> featureProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public AccountViewModel get() {
    // Arguments are resolved left to right: account, then user, then current-user repository,
    // matching the constructor's parameter order.
    AccountViewModel instance = newInstance(accountRepositoryProvider.get(), userRepositoryProvider.get(), currentUserRepositoryProvider.get());
    // Field injection has to follow construction because it targets the object built on the line
    // above. Without this call, this factory would hand back a view model whose featureProvider it
    // never set.
    AccountViewModel_MembersInjector.injectFeatureProvider(instance, featureProvider.get());
    return instance;
  }

  /**
   * create only stores the four providers; nothing is resolved until get() is called.
   */
  public static AccountViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<FeatureProvider> featureProvider) {
    return new AccountViewModel_Factory(accountRepositoryProvider, userRepositoryProvider, currentUserRepositoryProvider, featureProvider);
  }

  public static AccountViewModel newInstance(AccountRepository accountRepository,
      UserRepository userRepository, CurrentUserRepository currentUserRepository) {
    return new AccountViewModel(accountRepository, userRepository, currentUserRepository);
  }
}
