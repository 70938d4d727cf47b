/*
 * Creates EditReactionViewModel instances for Dagger, each built with a MessageReactionRepository
 * taken from the stored provider. get() delegates to the static newInstance, which callers can
 * also use directly with a repository they already hold.
 */
package app.whoo.ui.message.reaction;

import app.whoo.repository.MessageReactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditReactionViewModel_Factory implements Factory<EditReactionViewModel> {
  private final Provider<MessageReactionRepository> messageReactionRepositoryProvider;

  public EditReactionViewModel_Factory(
      Provider<MessageReactionRepository> messageReactionRepositoryProvider) {
    this.messageReactionRepositoryProvider = messageReactionRepositoryProvider;
  }

  @Override
  public EditReactionViewModel get() {
    // One provider lookup per call, and each call yields a new view model.
    return newInstance(messageReactionRepositoryProvider.get());
  }

  public static EditReactionViewModel_Factory create(
      Provider<MessageReactionRepository> messageReactionRepositoryProvider) {
    return new EditReactionViewModel_Factory(messageReactionRepositoryProvider);
  }

  public static EditReactionViewModel newInstance(
      MessageReactionRepository messageReactionRepository) {
    return new EditReactionViewModel(messageReactionRepository);
  }
}
