/*
 * Dagger factory that builds QrViewModel from a CurrentUserRepository provider and a
 * UserRepository provider. get() resolves both and delegates to newInstance, which passes them to
 * the constructor in that order.
 */
package app.whoo.ui.qr;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrViewModel_Factory implements Factory<QrViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public QrViewModel_Factory(Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public QrViewModel get() {
    // The providers are read on each call, so every get() returns a new QrViewModel; the
    // repositories are shared only if their bindings are scoped.
    return newInstance(currentUserRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static QrViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new QrViewModel_Factory(currentUserRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Lets callers build the view model without going through providers.
   */
  public static QrViewModel newInstance(CurrentUserRepository currentUserRepository,
      UserRepository userRepository) {
    return new QrViewModel(currentUserRepository, userRepository);
  }
}
