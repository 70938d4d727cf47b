/*
 * Builds LogoutViewModel instances for Dagger from a current-user repository provider and a
 * SavedStateHandle provider, both kept from construction. On each call get() draws one value from
 * each provider and hands them, in that order, to newInstance, which calls the view model's
 * constructor.
 */
package app.whoo.ui.my_page.settings.logout;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.repository.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<SavedStateHandle> handleProvider;

  public LogoutViewModel_Factory(Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public LogoutViewModel get() {
    return newInstance(currentUserRepositoryProvider.get(), handleProvider.get());
  }

  public static LogoutViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    return new LogoutViewModel_Factory(currentUserRepositoryProvider, handleProvider);
  }

  public static LogoutViewModel newInstance(CurrentUserRepository currentUserRepository,
      SavedStateHandle handle) {
    // Callers that already hold both dependencies can use newInstance directly and skip the
    // providers.
    return new LogoutViewModel(currentUserRepository, handle);
  }
}
