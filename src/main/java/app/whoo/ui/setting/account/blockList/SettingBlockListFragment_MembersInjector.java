/*
 * Fills the two injected fields of the block-list fragment from providers stored at construction.
 * injectMembers first sets the shared-preferences helper through the gatekeeper bottom sheet's
 * injector, then sets the page repository through this class's own static setter.
 */
package app.whoo.ui.setting.account.blockList;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingBlockListFragment_MembersInjector implements MembersInjector<SettingBlockListFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public SettingBlockListFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<SettingBlockListFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new SettingBlockListFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingBlockListFragment instance) {
    // The helper is not assigned here. It goes through the gatekeeper bottom sheet injector's
    // static method, which assigns that field for this fragment.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    // Each call to get() on a provider happens once per injection, so whether fragments share one
    // repository depends on how that provider is scoped.
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * This setter is static, so a caller that already holds a repository can assign it without a
   * provider or an injector instance.
   */
  public static void injectFragmentPageRepository(SettingBlockListFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // This is a plain field write, so the field cannot be private and must be visible from this
    // package.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
