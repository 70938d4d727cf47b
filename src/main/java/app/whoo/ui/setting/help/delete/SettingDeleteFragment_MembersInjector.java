/*
 * Injects the fields of a SettingDeleteFragment from two providers kept for the injector's
 * lifetime. On each injectMembers call, both providers are read and the values are written into
 * the fragment in turn. The preferences helper is set through the gatekeeper bottom sheet's static
 * injector, and the page repository is set by this class's static helper.
 */
package app.whoo.ui.setting.help.delete;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingDeleteFragment_MembersInjector implements MembersInjector<SettingDeleteFragment> {
  /**
   * Read once per injection, so every fragment passed to injectMembers gets whatever instance the
   * binding for this provider yields at that time.
   */
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public SettingDeleteFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<SettingDeleteFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new SettingDeleteFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingDeleteFragment instance) {
    // The gatekeeper injector's static method accepts this fragment, so the preferences field is
    // declared on a type the fragment can be passed as.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, which requires the fragment's fragmentPageRepository field to be
   * reachable from this package.
   */
  public static void injectFragmentPageRepository(SettingDeleteFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
