/*
 * Builds ApplyingViewModel instances from the friendship and friend repositories. get pulls one
 * value from each provider per call and passes them to newInstance, which invokes the constructor.
 * Each call produces a new view model.
 */
package app.whoo.ui.addfriend;

import app.whoo.repository.FriendRepository;
import app.whoo.repository.FriendshipRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ApplyingViewModel_Factory implements Factory<ApplyingViewModel> {
  private final Provider<FriendshipRepository> friendshipRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  public ApplyingViewModel_Factory(Provider<FriendshipRepository> friendshipRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider) {
    this.friendshipRepositoryProvider = friendshipRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  // The friendship repository comes first and the friend repository second, matching the
  // constructor. Swapping them would not compile, since the two types differ.
  @Override
  public ApplyingViewModel get() {
    return newInstance(friendshipRepositoryProvider.get(), friendRepositoryProvider.get());
  }

  public static ApplyingViewModel_Factory create(
      Provider<FriendshipRepository> friendshipRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider) {
    return new ApplyingViewModel_Factory(friendshipRepositoryProvider, friendRepositoryProvider);
  }

  // Static so callers holding both repositories can build the view model without providers.
  public static ApplyingViewModel newInstance(FriendshipRepository friendshipRepository,
      FriendRepository friendRepository) {
    return new ApplyingViewModel(friendshipRepository, friendRepository);
  }
}
