/*
 * Injects RegisterQRCodeShareFragment from two providers. injectMembers sets the
 * shared-preferences helper through the static setter of GatekeeperFragment_MembersInjector, then
 * assigns the fragment's own FragmentPageRepository field.
 */
package app.whoo.ui.qr;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterQRCodeShareFragment_MembersInjector implements MembersInjector<RegisterQRCodeShareFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public RegisterQRCodeShareFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<RegisterQRCodeShareFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new RegisterQRCodeShareFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(RegisterQRCodeShareFragment instance) {
    // Unlike the bottom-sheet fragments in this package, this fragment goes through the
    // GatekeeperFragment injector; the helper is set first, before the fragment's own field.
    GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Being public and static, this setter can be called without an injector instance. It writes the
   * field directly, which requires fragmentPageRepository to be visible from this package, and
   * every injectMembers call passes it a new provider get().
   */
  public static void injectFragmentPageRepository(RegisterQRCodeShareFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
