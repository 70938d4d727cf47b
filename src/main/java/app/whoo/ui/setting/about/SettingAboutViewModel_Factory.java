/*
 * Builds SettingAboutViewModel by constructor injection. get() asks the stored provider for a
 * CurrentUserRepository and passes it to newInstance, which calls the constructor. create only
 * wraps the provider in a new factory, and no fields are set after construction.
 */
package app.whoo.ui.setting.about;

import app.whoo.repository.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingAboutViewModel_Factory implements Factory<SettingAboutViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public SettingAboutViewModel_Factory(
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public SettingAboutViewModel get() {
    // Every get() call builds a new view model and queries the repository provider again.
    return newInstance(currentUserRepositoryProvider.get());
  }

  public static SettingAboutViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new SettingAboutViewModel_Factory(currentUserRepositoryProvider);
  }

  public static SettingAboutViewModel newInstance(CurrentUserRepository currentUserRepository) {
    return new SettingAboutViewModel(currentUserRepository);
  }
}
