/*
 * Fills in the injected fields of FootprintsUploadFragment after the fragment exists.
 * injectMembers first sets the SharedPreferencesHelper through the GatekeeperFragment injector,
 * then assigns the FragmentPageRepository directly. Each call fetches new values from both
 * providers.
 */
package app.whoo.ui.yourworld.footprint.upload;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FootprintsUploadFragment_MembersInjector implements MembersInjector<FootprintsUploadFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public FootprintsUploadFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<FootprintsUploadFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new FootprintsUploadFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(FootprintsUploadFragment instance) {
    // GatekeeperFragment_MembersInjector's static method writes the helper field, which this class
    // never writes itself.
    GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so fragmentPageRepository must stay visible from this package. No
   * null check is made.
   */
  public static void injectFragmentPageRepository(FootprintsUploadFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
