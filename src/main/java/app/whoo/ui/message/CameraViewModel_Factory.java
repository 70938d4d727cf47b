/*
 * Builds CameraViewModel instances for Dagger from three providers. get pulls a current-user
 * repository, a page repository and a preferences helper, in that order, and passes them to
 * newInstance. newInstance calls the constructor with them in the same order.
 */
package app.whoo.ui.message;

import app.whoo.SharedPreferencesHelper;
import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.FragmentPageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class CameraViewModel_Factory implements Factory<CameraViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public CameraViewModel_Factory(Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public CameraViewModel get() {
    // Java evaluates these arguments left to right, so each of the three providers is asked once
    // per get, in this order, and every call yields a new CameraViewModel.
    return newInstance(currentUserRepositoryProvider.get(), fragmentPageRepositoryProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static CameraViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new CameraViewModel_Factory(currentUserRepositoryProvider, fragmentPageRepositoryProvider, sharedPreferencesHelperProvider);
  }

  // Takes dependencies that are already resolved, so a caller holding them needs no providers; the
  // argument order must match the CameraViewModel constructor.
  public static CameraViewModel newInstance(CurrentUserRepository currentUserRepository,
      FragmentPageRepository fragmentPageRepository,
      SharedPreferencesHelper sharedPreferencesHelper) {
    return new CameraViewModel(currentUserRepository, fragmentPageRepository, sharedPreferencesHelper);
  }
}
