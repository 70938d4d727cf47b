/*
 * Populates the injectable fields of a SettingHelpDetailFragment from two providers held for the
 * injector's lifetime. injectMembers reads both providers at injection time and writes the values
 * into the fragment one after the other. The shared-preferences helper is set through the
 * gatekeeper bottom sheet's static injector, and the page repository through this class's own
 * static helper.
 */
package app.whoo.ui.setting.help.detail;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingHelpDetailFragment_MembersInjector implements MembersInjector<SettingHelpDetailFragment> {
  /**
   * Queried on every injectMembers call, so each injected fragment receives whatever instance the
   * binding behind this provider yields at that time.
   */
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public SettingHelpDetailFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<SettingHelpDetailFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new SettingHelpDetailFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingHelpDetailFragment instance) {
    // The gatekeeper injector's static method takes this fragment as its argument, so the
    // preferences field lives on a type the fragment can be passed as.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * A direct field write, which requires the fragment's fragmentPageRepository field to be visible
   * from this package.
   */
  public static void injectFragmentPageRepository(SettingHelpDetailFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
