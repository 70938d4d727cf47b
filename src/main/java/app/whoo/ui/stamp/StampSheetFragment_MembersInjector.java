/*
 * Fills StampSheetFragment's two injected fields from stored providers. Unlike the other stamp
 * fragments, this one gets its shared-preferences field through the plain GatekeeperFragment
 * injector, so its base type is the plain gatekeeper fragment. The page-repository field is set
 * here.
 */
package app.whoo.ui.stamp;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StampSheetFragment_MembersInjector implements MembersInjector<StampSheetFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public StampSheetFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<StampSheetFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new StampSheetFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(StampSheetFragment instance) {
    // Uses GatekeeperFragment's setter rather than the bottom-sheet or dialog variant, because
    // this fragment's base type declares the field.
    GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Static direct field write, so the field must be reachable from this package.
   */
  public static void injectFragmentPageRepository(StampSheetFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
