/*
 * Injects a SettingAboutFragment's two fields from stored providers. The SharedPreferencesHelper
 * is assigned through the gatekeeper bottom-sheet injector's static method, which accepts this
 * fragment. The FragmentPageRepository is assigned by this class's own static method. Both
 * providers are resolved only when injectMembers runs.
 */
package app.whoo.ui.setting.about;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingAboutFragment_MembersInjector implements MembersInjector<SettingAboutFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public SettingAboutFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<SettingAboutFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new SettingAboutFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingAboutFragment instance) {
    // The helper field is set first through the gatekeeper injector, then this class's repository
    // field. Each Provider.get() call happens at injection time, so a provider that returns a new
    // object per call gives every fragment its own instance.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Static, so code that already holds a resolved repository can assign the field without an
   * injector instance. It overwrites any earlier value.
   */
  public static void injectFragmentPageRepository(SettingAboutFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
