/*
 * Sets the three injected fields of a BumpViewDialogFragment from Dagger providers held since
 * construction, whether built directly or through create. Each injectMembers call asks every
 * provider for a value at that moment, so whether the fragment gets a shared or fresh object
 * depends on each binding's scope, not on this class. The shared-preferences helper is a field of
 * the gatekeeper dialog parent and is set through that class's injector; the bump and
 * fragment-page repositories are written by the static helpers here.
 */
package app.whoo.ui.bump;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperDialogFragment_MembersInjector;
import app.whoo.repository.BumpRepository;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BumpViewDialogFragment_MembersInjector implements MembersInjector<BumpViewDialogFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<BumpRepository> bumpRepositoryProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public BumpViewDialogFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<BumpRepository> bumpRepositoryProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.bumpRepositoryProvider = bumpRepositoryProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<BumpViewDialogFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<BumpRepository> bumpRepositoryProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new BumpViewDialogFragment_MembersInjector(sharedPreferencesHelperProvider, bumpRepositoryProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(BumpViewDialogFragment instance) {
    // The inherited field is set before this class's own two, the parent-first order Dagger keeps
    // for member injection.
    GatekeeperDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectBumpRepository(instance, bumpRepositoryProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  // Writes the package-visible field directly with whatever value is passed, with no check on it.
  public static void injectBumpRepository(BumpViewDialogFragment instance,
      BumpRepository bumpRepository) {
    instance.bumpRepository = bumpRepository;
  }

  public static void injectFragmentPageRepository(BumpViewDialogFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
