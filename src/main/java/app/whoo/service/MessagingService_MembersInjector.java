/*
 * Fills the currentUserRepository field of a MessagingService: injectMembers takes one repository
 * from the provider kept since construction and hands it to the static setter, which writes it
 * straight into the field.
 */
package app.whoo.service;

import app.whoo.repository.CurrentUserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public MessagingService_MembersInjector(
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  public static MembersInjector<MessagingService> create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new MessagingService_MembersInjector(currentUserRepositoryProvider);
  }

  @Override
  public void injectMembers(MessagingService instance) {
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
  }

  public static void injectCurrentUserRepository(MessagingService instance,
      CurrentUserRepository currentUserRepository) {
    // Direct field write, so the field cannot be private, and a second injection replaces the
    // first value.
    instance.currentUserRepository = currentUserRepository;
  }
}
