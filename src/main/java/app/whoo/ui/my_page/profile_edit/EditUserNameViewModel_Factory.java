/*
 * Builds EditUserNameViewModel instances for Dagger: get takes a CurrentUserRepository from the
 * stored provider on each call and passes it to newInstance, so every call yields a new view
 * model.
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
public final class EditUserNameViewModel_Factory implements Factory<EditUserNameViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public EditUserNameViewModel_Factory(
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public EditUserNameViewModel get() {
    // The provider is queried on every get, so whether view models share one repository depends on
    // the repository's own binding, not on this factory.
    return newInstance(currentUserRepositoryProvider.get());
  }

  public static EditUserNameViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new EditUserNameViewModel_Factory(currentUserRepositoryProvider);
  }

  // Holds the single constructor call, used both by get and by callers that already hold a
  // repository.
  public static EditUserNameViewModel newInstance(CurrentUserRepository currentUserRepository) {
    return new EditUserNameViewModel(currentUserRepository);
  }
}
