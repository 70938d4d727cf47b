package app.whoo.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AwsS3RepositoryImpl_Factory implements Factory<AwsS3RepositoryImpl> {
    /**
     * Provides the application Context. The repository receives whatever Context this yields each
     * time get() runs.
     */
    private final Provider<Context> appContextProvider;

    public AwsS3RepositoryImpl_Factory(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    @Override
    public AwsS3RepositoryImpl get() {
        return newInstance(appContextProvider.get());
    }

    public static AwsS3RepositoryImpl_Factory create(Provider<Context> appContextProvider) {
        return new AwsS3RepositoryImpl_Factory(appContextProvider);
    }

    /**
     * Takes the Context directly, without going through the provider.
     */
    public static AwsS3RepositoryImpl newInstance(Context context) {
        return new AwsS3RepositoryImpl(context);
    }
}
