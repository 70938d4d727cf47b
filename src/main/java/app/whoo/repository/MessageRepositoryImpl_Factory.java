/*
 * Dagger factory that keeps a MessageApi provider and a MessageDatabase provider and defers both
 * lookups to get(). Construction itself lives in the static newInstance, which get() delegates to,
 * so the provider path and the direct path build the repository the same way.
 */
package app.whoo.repository;

import app.whoo.api.MessageApi;
import app.whoo.database.MessageDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies MessageRepositoryImpl built on the MessageApi and MessageDatabase providers.
 */
public final class MessageRepositoryImpl_Factory implements Factory<MessageRepositoryImpl> {
    private final Provider<MessageApi> messageApiProvider;
    private final Provider<MessageDatabase> messageDatabaseProvider;

    public MessageRepositoryImpl_Factory(Provider<MessageApi> messageApiProvider,
            Provider<MessageDatabase> messageDatabaseProvider) {
        this.messageApiProvider = messageApiProvider;
        this.messageDatabaseProvider = messageDatabaseProvider;
    }

    @Override
    public MessageRepositoryImpl get() {
        // The API is fetched first, then the database, in the constructor's order, and every call
        // results in a new repository.
        return newInstance(messageApiProvider.get(), messageDatabaseProvider.get());
    }

    public static MessageRepositoryImpl_Factory create(Provider<MessageApi> messageApiProvider,
            Provider<MessageDatabase> messageDatabaseProvider) {
        // Only records the providers and invokes none of them at this point.
        return new MessageRepositoryImpl_Factory(messageApiProvider, messageDatabaseProvider);
    }

    /**
     * Direct construction path for callers that already hold the dependencies.
     */
    public static MessageRepositoryImpl newInstance(MessageApi messageApi,
            MessageDatabase messageDatabase) {
        return new MessageRepositoryImpl(messageApi, messageDatabase);
    }
}
