/*
 * Builds DeleteAccountViewModel instances for Dagger from three providers: an account repository,
 * a current-user repository and a SavedStateHandle. The constructor only stores the providers.
 * Each get() call asks every provider for a value and passes the three, in that fixed order,
 * through newInstance to the view model's constructor.
 */
package app.whoo.ui.my_page.settings.delete_account;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.repository.AccountRepository;
import app.whoo.repository.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<SavedStateHandle> handleProvider;

  public DeleteAccountViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Values are pulled from the providers on every call, so whether two view models share a
    // repository depends on how the providers are scoped, not on this factory.
    return newInstance(accountRepositoryProvider.get(), currentUserRepositoryProvider.get(), handleProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    return new DeleteAccountViewModel_Factory(accountRepositoryProvider, currentUserRepositoryProvider, handleProvider);
  }

  // Callers that already hold all three dependencies can use this directly and skip the providers.
  public static DeleteAccountViewModel newInstance(AccountRepository accountRepository,
      CurrentUserRepository currentUserRepository, SavedStateHandle handle) {
    return new DeleteAccountViewModel(accountRepository, currentUserRepository, handle);
  }
}
