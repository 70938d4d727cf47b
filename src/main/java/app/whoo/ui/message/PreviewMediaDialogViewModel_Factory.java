/*
 * Creates PreviewMediaDialogViewModel from a single AccountRepository provider: get() resolves the
 * repository and newInstance passes it to the constructor.
 */
package app.whoo.ui.message;

import app.whoo.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewMediaDialogViewModel_Factory implements Factory<PreviewMediaDialogViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public PreviewMediaDialogViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public PreviewMediaDialogViewModel get() {
    // Builds a new view model on each call, and which repository instance it receives depends on
    // how that binding is scoped.
    return newInstance(accountRepositoryProvider.get());
  }

  public static PreviewMediaDialogViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new PreviewMediaDialogViewModel_Factory(accountRepositoryProvider);
  }

  /**
   * Used when the repository has already been resolved, bypassing the provider.
   */
  public static PreviewMediaDialogViewModel newInstance(AccountRepository accountRepository) {
    return new PreviewMediaDialogViewModel(accountRepository);
  }
}
