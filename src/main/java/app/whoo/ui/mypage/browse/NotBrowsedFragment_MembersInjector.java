/*
 * Fills the injectable fields of a NotBrowsedFragment. injectMembers takes one value from each
 * provider and writes it into the instance. The shared-preferences field is handed to the
 * gatekeeper dialog injector, and the page repository field is assigned here.
 */
package app.whoo.ui.mypage.browse;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotBrowsedFragment_MembersInjector implements MembersInjector<NotBrowsedFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call asks for the dependency
   * again; whether that yields a new or shared object depends on the provider's scope.
   */
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public NotBrowsedFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<NotBrowsedFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new NotBrowsedFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(NotBrowsedFragment instance) {
    // The preferences field belongs to the gatekeeper dialog injector, so it is set through that
    // class. Only the repository field is assigned in this class.
    GatekeeperDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(NotBrowsedFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // Plain field assignment, so fragmentPageRepository cannot be private. The method is static
    // and can be called without an injector instance.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
