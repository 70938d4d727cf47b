/*
 * Sets the three injected fields of a BumpLimitDialogFragment from Dagger providers held since
 * construction, whether built directly or through create. Each injectMembers call asks every
 * provider for a value at that moment, so whether the fragment gets a shared or fresh object
 * depends on each binding's scope, not on this class. The shared-preferences helper is a field of
 * the gatekeeper dialog parent and is set through that class's injector; the other two fields are
 * written by the static helpers here.
 */
package app.whoo.ui.bump;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperDialogFragment_MembersInjector;
import app.whoo.pref.BumpPreferences;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BumpLimitDialogFragment_MembersInjector implements MembersInjector<BumpLimitDialogFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<BumpPreferences> bumpPreferencesProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public BumpLimitDialogFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<BumpPreferences> bumpPreferencesProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.bumpPreferencesProvider = bumpPreferencesProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<BumpLimitDialogFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<BumpPreferences> bumpPreferencesProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new BumpLimitDialogFragment_MembersInjector(sharedPreferencesHelperProvider, bumpPreferencesProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(BumpLimitDialogFragment instance) {
    // The inherited field is set before this class's own two, the parent-first order Dagger keeps
    // for member injection.
    GatekeeperDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectBumpPreferences(instance, bumpPreferencesProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  // Writes the package-visible field directly with whatever value is passed, with no check on it.
  public static void injectBumpPreferences(BumpLimitDialogFragment instance,
      BumpPreferences bumpPreferences) {
    instance.bumpPreferences = bumpPreferences;
  }

  public static void injectFragmentPageRepository(BumpLimitDialogFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
