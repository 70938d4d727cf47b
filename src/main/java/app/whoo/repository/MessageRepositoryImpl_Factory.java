package app.whoo.repository;

import app.whoo.api.MessageApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies MessageRepositoryImpl built on the MessageApi provider.
 */
public final class MessageRepositoryImpl_Factory implements Factory<MessageRepositoryImpl> {
    private final Provider<MessageApi> messageApiProvider;

    public MessageRepositoryImpl_Factory(Provider<MessageApi> messageApiProvider) {
        this.messageApiProvider = messageApiProvider;
    }

    @Override
    public MessageRepositoryImpl get() {
        // Nothing is cached here: each get() builds a new repository.
        return newInstance(messageApiProvider.get());
    }

    public static MessageRepositoryImpl_Factory create(Provider<MessageApi> messageApiProvider) {
        return new MessageRepositoryImpl_Factory(messageApiProvider);
    }

    /**
     * Direct construction path for callers that already hold a MessageApi.
     */
    public static MessageRepositoryImpl newInstance(MessageApi messageApi) {
        return new MessageRepositoryImpl(messageApi);
    }
}
