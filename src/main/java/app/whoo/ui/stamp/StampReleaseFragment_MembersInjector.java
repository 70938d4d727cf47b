/*
 * Fills StampReleaseFragment's two injected fields from stored providers. On each injectMembers
 * call, the shared-preferences field is set through the gatekeeper bottom-sheet base injector,
 * because the base type declares it. The page-repository field is then set through this class's
 * static setter. Each provider is asked for a value on every call, not when the injector is built.
 */
package app.whoo.ui.stamp;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StampReleaseFragment_MembersInjector implements MembersInjector<StampReleaseFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public StampReleaseFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<StampReleaseFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new StampReleaseFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(StampReleaseFragment instance) {
    // The base-type setter comes first because that type owns the field. The subclass field comes
    // next.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Writes the field directly. It is static, so a component can call it without building an
   * injector.
   */
  public static void injectFragmentPageRepository(StampReleaseFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
