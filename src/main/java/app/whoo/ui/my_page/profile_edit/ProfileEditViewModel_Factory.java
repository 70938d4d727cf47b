/*
 * Builds ProfileEditViewModel for Dagger from two providers, one for a CurrentUserRepository and
 * one for a SavedStateHandle. get queries both on every call, so each call creates a new view
 * model. newInstance holds the constructor call and is shared by get and by direct callers.
 */
package app.whoo.ui.my_page.profile_edit;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.repository.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileEditViewModel_Factory implements Factory<ProfileEditViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  // Supplies the SavedStateHandle passed to the view model, the same kind of handle
  // ProfileEditFragmentArgs.fromSavedStateHandle reads from.
  private final Provider<SavedStateHandle> handleProvider;

  public ProfileEditViewModel_Factory(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public ProfileEditViewModel get() {
    // The argument order follows the ProfileEditViewModel constructor: repository first, then
    // handle.
    return newInstance(currentUserRepositoryProvider.get(), handleProvider.get());
  }

  public static ProfileEditViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    return new ProfileEditViewModel_Factory(currentUserRepositoryProvider, handleProvider);
  }

  public static ProfileEditViewModel newInstance(CurrentUserRepository currentUserRepository,
      SavedStateHandle handle) {
    return new ProfileEditViewModel(currentUserRepository, handle);
  }
}
