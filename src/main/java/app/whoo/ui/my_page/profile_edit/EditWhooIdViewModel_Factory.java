/*
 * Creates EditWhooIdViewModel for Dagger: get reads a CurrentUserRepository from its provider on
 * each call and hands it to newInstance, so each call returns a new view model.
 */
package app.whoo.ui.my_page.profile_edit;

import app.whoo.repository.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditWhooIdViewModel_Factory implements Factory<EditWhooIdViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public EditWhooIdViewModel_Factory(
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public EditWhooIdViewModel get() {
    // The provider is asked afresh on each get, so the repository's own binding decides whether
    // instances share one.
    return newInstance(currentUserRepositoryProvider.get());
  }

  public static EditWhooIdViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new EditWhooIdViewModel_Factory(currentUserRepositoryProvider);
  }

  // The one place the constructor is called, shared by get and by code that already has a
  // repository.
  public static EditWhooIdViewModel newInstance(CurrentUserRepository currentUserRepository) {
    return new EditWhooIdViewModel(currentUserRepository);
  }
}
