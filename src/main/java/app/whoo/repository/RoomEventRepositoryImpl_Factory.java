/*
 * Supplies RoomEventRepositoryImpl built on an ActionCableClient provider. The factory holds no
 * client itself: get() fetches one per call, and newInstance wraps it in a new repository.
 */
package app.whoo.repository;

import app.whoo.repository.action_cable.ActionCableClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomEventRepositoryImpl_Factory implements Factory<RoomEventRepositoryImpl> {
    private final Provider<ActionCableClient> actionCableClientProvider;

    public RoomEventRepositoryImpl_Factory(Provider<ActionCableClient> actionCableClientProvider) {
        this.actionCableClientProvider = actionCableClientProvider;
    }

    @Override
    public RoomEventRepositoryImpl get() {
        // If the provider hands back the same client each time, every repository built here shares
        // that client.
        return newInstance(actionCableClientProvider.get());
    }

    public static RoomEventRepositoryImpl_Factory create(Provider<ActionCableClient> actionCableClientProvider) {
        return new RoomEventRepositoryImpl_Factory(actionCableClientProvider);
    }

    public static RoomEventRepositoryImpl newInstance(ActionCableClient actionCableClient) {
        return new RoomEventRepositoryImpl(actionCableClient);
    }
}
