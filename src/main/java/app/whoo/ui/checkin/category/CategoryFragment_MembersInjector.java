/*
 * Fills a CategoryFragment's injectable fields from two stored providers. The shared preferences
 * helper goes through the gatekeeper bottom-sheet dialog fragment's injector, and the page
 * repository is assigned directly. The object does not change after construction and can inject
 * any number of fragments.
 */
package app.whoo.ui.checkin.category;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public CategoryFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    // Returns a new injector on each call and does not call the providers yet.
    return new CategoryFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    // Both providers are asked again on every injection, so sharing between fragments depends on
    // the providers' scopes.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(CategoryFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // Direct assignment requires the field to be accessible from this package, and a null from the
    // provider would be stored as is.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
