/*
 * Builds SettingYourWorldDetailViewModel instances from a current-user repository provider and a
 * YourWorldRepository provider. get() pulls one value from each provider and passes them to
 * newInstance, which calls the constructor with the current-user repository first. create only
 * wraps the providers and resolves nothing until get() runs.
 */
package app.whoo.ui.setting.account.yourworld;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.yourworld.YourWorldRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingYourWorldDetailViewModel_Factory implements Factory<SettingYourWorldDetailViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<YourWorldRepository> yourWorldRepositoryProvider;

  public SettingYourWorldDetailViewModel_Factory(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<YourWorldRepository> yourWorldRepositoryProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.yourWorldRepositoryProvider = yourWorldRepositoryProvider;
  }

  @Override
  public SettingYourWorldDetailViewModel get() {
    // Every get() call constructs a new view model. Nothing is cached here, so the view model's
    // lifetime is left to whoever holds it; swapping the two arguments would not compile, since
    // their types differ.
    return newInstance(currentUserRepositoryProvider.get(), yourWorldRepositoryProvider.get());
  }

  public static SettingYourWorldDetailViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<YourWorldRepository> yourWorldRepositoryProvider) {
    return new SettingYourWorldDetailViewModel_Factory(currentUserRepositoryProvider, yourWorldRepositoryProvider);
  }

  public static SettingYourWorldDetailViewModel newInstance(
      CurrentUserRepository currentUserRepository, YourWorldRepository yourWorldRepository) {
    return new SettingYourWorldDetailViewModel(currentUserRepository, yourWorldRepository);
  }
}
