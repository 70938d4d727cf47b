/*
 * Fills the two injectable fields of an IsNotFoundFragment from two providers. The shared
 * preferences helper is written by the GatekeeperBottomSheetDialogFragment injector's static
 * method, and this class assigns the page repository. Both providers are read on every
 * injectMembers call, so the lifetime of the injected objects follows the providers' scoping.
 */
package app.whoo.ui.addfriend;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IsNotFoundFragment_MembersInjector implements MembersInjector<IsNotFoundFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public IsNotFoundFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<IsNotFoundFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new IsNotFoundFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(IsNotFoundFragment instance) {
    // The helper goes first, through the bottom-sheet gatekeeper injector. Only the repository
    // field is written by this class.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  // Direct assignment with no null check, so the fragment's field must stay visible within this
  // package.
  public static void injectFragmentPageRepository(IsNotFoundFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
