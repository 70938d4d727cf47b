/*
 * Injects an AccountFragment's two fields from stored providers. The SharedPreferencesHelper is
 * assigned through the gatekeeper bottom-sheet injector's static method, which accepts this
 * fragment. The FragmentPageRepository is assigned by the static method here. The providers are
 * resolved only when injectMembers is called.
 */
package app.whoo.ui.setting.account;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public AccountFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new AccountFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // The gatekeeper helper is injected before the repository. Each get() runs per injection, so
    // an unscoped binding gives each fragment its own object.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(AccountFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // Static, so callers that already resolved a repository can set the field without an injector.
    // Any previous value is overwritten.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
