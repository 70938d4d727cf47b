/*
 * Builds a CreateAccountViewModel from an account repository and a SavedStateHandle. create stores
 * the two providers. get() reads a value from each provider and passes both to newInstance, which
 * calls the constructor.
 */
package app.whoo.ui.top.register;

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
    // Each call builds a new view model. Nothing is cached here, so any sharing comes from the
    // provided dependencies.
    return newInstance(accountRepositoryProvider.get(), stateHandleProvider.get());
  }

  public static CreateAccountViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    return new CreateAccountViewModel_Factory(accountRepositoryProvider, stateHandleProvider);
  }

  /**
   * Static so that code already holding both dependencies can build the view model without
   * providers.
   */
  public static CreateAccountViewModel newInstance(AccountRepository accountRepository,
      SavedStateHandle stateHandle) {
    return new CreateAccountViewModel(accountRepository, stateHandle);
  }
}
