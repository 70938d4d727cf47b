/*
 * Adapts FriendGroupViewModel_Factory to the FriendGroupViewModel.Factory interface by forwarding
 * each create call, with its marker, to the delegate's get.
 */
package app.whoo.ui.friendgroup;

import app.whoo.ui.maps.marker.MarkerItem;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FriendGroupViewModel_Factory_Impl implements FriendGroupViewModel.Factory {
  private final FriendGroupViewModel_Factory delegateFactory;

  FriendGroupViewModel_Factory_Impl(FriendGroupViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FriendGroupViewModel create(MarkerItem.Stayable.Fire userMarker) {
    return delegateFactory.get(userMarker);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so every get on the returned provider yields that
   * same adapter object.
   */
  public static Provider<FriendGroupViewModel.Factory> create(
      FriendGroupViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FriendGroupViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, except that the result is typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<FriendGroupViewModel.Factory> createFactoryProvider(
      FriendGroupViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FriendGroupViewModel_Factory_Impl(delegateFactory));
  }
}
