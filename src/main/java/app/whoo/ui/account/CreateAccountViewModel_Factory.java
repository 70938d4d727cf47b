/*
 * Supplies CreateAccountViewModel objects to Dagger: get() reads one AccountRepository and one
 * SavedStateHandle from the two providers held since construction and passes them to newInstance,
 * which builds a new view model each time.
 */
package app.whoo.ui.account;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountViewModel_Factory implements Factory<CreateAccountViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SavedStateHandle> stateHandleProvider;

  public CreateAccountViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public CreateAccountViewModel get() {
    // Both providers are consulted on every call, in argument order, so each view model gets
    // whatever repository and state handle the component supplies at that moment.
    return newInstance(accountRepositoryProvider.get(), stateHandleProvider.get());
  }

  public static CreateAccountViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    return new CreateAccountViewModel_Factory(accountRepositoryProvider, stateHandleProvider);
  }

  public static CreateAccountViewModel newInstance(AccountRepository accountRepository,
      SavedStateHandle stateHandle) {
    return new CreateAccountViewModel(accountRepository, stateHandle);
  }
}
