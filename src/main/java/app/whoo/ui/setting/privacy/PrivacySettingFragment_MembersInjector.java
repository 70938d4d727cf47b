/*
 * Fills the two injected fields of a PrivacySettingFragment from providers captured at
 * construction. injectMembers sets the shared-preferences helper first, with the gatekeeper
 * bottom-sheet injector's static setter, and then the page repository through this class's static
 * setter. The static setters allow injection without constructing an injector instance.
 */
package app.whoo.ui.setting.privacy;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacySettingFragment_MembersInjector implements MembersInjector<PrivacySettingFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public PrivacySettingFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<PrivacySettingFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new PrivacySettingFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(PrivacySettingFragment instance) {
    // Each get() fetches an instance when injection happens; whether repeated injections receive
    // the same object depends on that binding's scope.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(PrivacySettingFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // A direct field assignment, so the field must be non-private and visible from this package;
    // calling again overwrites the earlier repository.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
