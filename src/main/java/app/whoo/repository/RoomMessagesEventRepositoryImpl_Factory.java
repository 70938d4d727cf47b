/*
 * Builds RoomMessagesEventRepositoryImpl for Dagger from an ActionCableClient provider, taking the
 * same single dependency type as RoomEventRepositoryImpl_Factory and resolving it in get().
 */
package app.whoo.repository;

import app.whoo.repository.action_cable.ActionCableClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomMessagesEventRepositoryImpl_Factory implements Factory<RoomMessagesEventRepositoryImpl> {
    private final Provider<ActionCableClient> actionCableClientProvider;

    public RoomMessagesEventRepositoryImpl_Factory(Provider<ActionCableClient> actionCableClientProvider) {
        this.actionCableClientProvider = actionCableClientProvider;
    }

    @Override
    public RoomMessagesEventRepositoryImpl get() {
        // Each call makes one provider lookup and builds one new repository, and the factory
        // caches neither.
        return newInstance(actionCableClientProvider.get());
    }

    public static RoomMessagesEventRepositoryImpl_Factory create(Provider<ActionCableClient> actionCableClientProvider) {
        return new RoomMessagesEventRepositoryImpl_Factory(actionCableClientProvider);
    }

    public static RoomMessagesEventRepositoryImpl newInstance(ActionCableClient actionCableClient) {
        return new RoomMessagesEventRepositoryImpl(actionCableClient);
    }
}
