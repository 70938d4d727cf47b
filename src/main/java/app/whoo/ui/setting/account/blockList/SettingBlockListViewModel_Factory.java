/*
 * Builds the block-list view model. Each call to get() pulls a user repository from the stored
 * provider and passes it to the constructor.
 */
package app.whoo.ui.setting.account.blockList;

import app.whoo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingBlockListViewModel_Factory implements Factory<SettingBlockListViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SettingBlockListViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SettingBlockListViewModel get() {
    // Nothing is cached here, so every call to get() constructs a new view model.
    return newInstance(userRepositoryProvider.get());
  }

  public static SettingBlockListViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SettingBlockListViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds, with no provider involved.
   */
  public static SettingBlockListViewModel newInstance(UserRepository userRepository) {
    return new SettingBlockListViewModel(userRepository);
  }
}
