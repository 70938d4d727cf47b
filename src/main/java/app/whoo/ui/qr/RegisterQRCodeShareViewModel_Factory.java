/*
 * Dagger factory for RegisterQRCodeShareViewModel, whose only dependency is a
 * CurrentUserRepository; get() resolves the provider and calls the constructor through
 * newInstance.
 */
package app.whoo.ui.qr;

import app.whoo.repository.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterQRCodeShareViewModel_Factory implements Factory<RegisterQRCodeShareViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public RegisterQRCodeShareViewModel_Factory(
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public RegisterQRCodeShareViewModel get() {
    // The provider is read on each call, so each get() builds a new view model; whether the
    // repository is shared follows that provider's scope.
    return newInstance(currentUserRepositoryProvider.get());
  }

  public static RegisterQRCodeShareViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new RegisterQRCodeShareViewModel_Factory(currentUserRepositoryProvider);
  }

  /**
   * Constructor shortcut for callers that already hold the repository.
   */
  public static RegisterQRCodeShareViewModel newInstance(
      CurrentUserRepository currentUserRepository) {
    return new RegisterQRCodeShareViewModel(currentUserRepository);
  }
}
