/*
 * Sets the two injected fields of a CheckInFragment from Dagger providers held since construction,
 * whether built directly or through create. Each injectMembers call takes one value from each
 * provider at that moment, so sharing depends on each binding's scope. The shared-preferences
 * helper lives in the gatekeeper bottom-sheet parent and is set through that class's injector,
 * before the fragment-page repository field this fragment declares.
 */
package app.whoo.ui.checkin;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckInFragment_MembersInjector implements MembersInjector<CheckInFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public CheckInFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<CheckInFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new CheckInFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(CheckInFragment instance) {
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  // Assigns the package-visible field directly without checking the value, so code holding a
  // repository can set it without a provider.
  public static void injectFragmentPageRepository(CheckInFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
