/*
 * Fills the two injected fields of the account edit fragment from providers stored at
 * construction. injectMembers first sets the shared-preferences helper through the gatekeeper
 * bottom sheet's injector, then sets the page repository through the static setter below.
 */
package app.whoo.ui.setting.account.edit;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountEditFragment_MembersInjector implements MembersInjector<AccountEditFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public AccountEditFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<AccountEditFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new AccountEditFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountEditFragment instance) {
    // The helper field is assigned by the gatekeeper bottom sheet injector's static method, not by
    // this class.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    // A value is pulled from each provider on every injection, so sharing across fragments depends
    // on the provider's scope.
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * This setter is static, so it can run without building an injector when the repository is
   * already in hand.
   */
  public static void injectFragmentPageRepository(AccountEditFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // This is a direct field write, so the field must be non-private and visible in this package.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
