/*
 * Fills the two injected fields of ReadUsersFragment. The SharedPreferencesHelper goes in through
 * GatekeeperBottomSheetDialogFragment's static setter, which requires the fragment to be
 * assignable to that type. The page repository goes in through this class's own setter, and both
 * values are taken from providers only at injection time.
 */
package app.whoo.ui.message;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadUsersFragment_MembersInjector implements MembersInjector<ReadUsersFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public ReadUsersFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<ReadUsersFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new ReadUsersFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(ReadUsersFragment instance) {
    // The parent type's setter handles the shared preferences field, and each provider's get()
    // runs once per injection.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Static and public so code that already holds a repository can assign the field without an
   * injector instance.
   */
  public static void injectFragmentPageRepository(ReadUsersFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
