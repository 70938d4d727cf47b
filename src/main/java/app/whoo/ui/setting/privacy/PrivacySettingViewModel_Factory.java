/*
 * Creates PrivacySettingViewModel by passing the current-user repository to its constructor; no
 * field injection follows. create() wraps the provider, and newInstance() performs only the
 * construction, for callers that already hold a repository.
 */
package app.whoo.ui.setting.privacy;

import app.whoo.repository.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingViewModel_Factory implements Factory<PrivacySettingViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public PrivacySettingViewModel_Factory(
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public PrivacySettingViewModel get() {
    // A repository is pulled and a new view model constructed on every call, so get() never
    // returns a cached instance.
    return newInstance(currentUserRepositoryProvider.get());
  }

  public static PrivacySettingViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new PrivacySettingViewModel_Factory(currentUserRepositoryProvider);
  }

  public static PrivacySettingViewModel newInstance(CurrentUserRepository currentUserRepository) {
    return new PrivacySettingViewModel(currentUserRepository);
  }
}
