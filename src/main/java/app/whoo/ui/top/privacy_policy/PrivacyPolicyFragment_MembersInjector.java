/*
 * Sets the injected fields of a PrivacyPolicyFragment from two providers. injectMembers reads each
 * provider on every call. It passes the preferences helper to the gatekeeper bottom-sheet
 * injector's static method, then assigns the page repository through this class's own static
 * method.
 */
package app.whoo.ui.top.privacy_policy;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyPolicyFragment_MembersInjector implements MembersInjector<PrivacyPolicyFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public PrivacyPolicyFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<PrivacyPolicyFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new PrivacyPolicyFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(PrivacyPolicyFragment instance) {
    // The inherited gatekeeper field is set before the fragment's own field, following Dagger's
    // supertype-first injection order. The binding behind each provider decides whether calls
    // share one instance.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(PrivacyPolicyFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // Assigns the field directly, so it must not be private. Being static, it can be reused by an
    // injector for a subclass.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
