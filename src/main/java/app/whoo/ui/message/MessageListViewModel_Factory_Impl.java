/*
 * Adapts the assisted factory interface for MessageListViewModel onto a delegate factory, so a
 * caller passes only a RoomInfo and receives a view model whose other dependencies the delegate
 * resolves.
 */
package app.whoo.ui.message;

import app.whoo.model.RoomInfo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MessageListViewModel_Factory_Impl implements MessageListViewModel.Factory {
  private final MessageListViewModel_Factory delegateFactory;

  MessageListViewModel_Factory_Impl(MessageListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MessageListViewModel create(RoomInfo roomInfo) {
    // The runtime RoomInfo is forwarded unchanged, and the delegate supplies every other
    // constructor argument, so each call yields a new view model.
    return delegateFactory.get(roomInfo);
  }

  public static Provider<MessageListViewModel.Factory> create(
      MessageListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MessageListViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create but returns Dagger's own Provider type, and each call wraps a new
   * adapter around the delegate.
   */
  public static dagger.internal.Provider<MessageListViewModel.Factory> createFactoryProvider(
      MessageListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MessageListViewModel_Factory_Impl(delegateFactory));
  }
}
