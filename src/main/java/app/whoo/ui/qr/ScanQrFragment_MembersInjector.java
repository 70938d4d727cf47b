/*
 * Injects ScanQrFragment's two members. injectMembers sets the shared-preferences helper through
 * GatekeeperFragment_MembersInjector, as the RegisterQRCodeShareFragment injector does, then
 * writes the fragment's FragmentPageRepository field.
 */
package app.whoo.ui.qr;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanQrFragment_MembersInjector implements MembersInjector<ScanQrFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public ScanQrFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<ScanQrFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new ScanQrFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(ScanQrFragment instance) {
    // Both provider get() calls run on every injection, so a second injectMembers on the same
    // fragment overwrites both fields with whatever the providers return at that moment.
    GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * A direct field write, so fragmentPageRepository has to be non-private and visible from this
   * package.
   */
  public static void injectFragmentPageRepository(ScanQrFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
