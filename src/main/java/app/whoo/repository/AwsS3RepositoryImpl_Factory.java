/*
 * Supplies AwsS3RepositoryImpl to Dagger by combining an Android Context with a WhooDatabase. The
 * factory keeps only the two providers, so neither dependency is resolved until get() runs.
 */
package app.whoo.repository;

import android.content.Context;

import app.whoo.database.WhooDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AwsS3RepositoryImpl_Factory implements Factory<AwsS3RepositoryImpl> {
    private final Provider<Context> appContextProvider;
    private final Provider<WhooDatabase> whooDatabaseProvider;

    public AwsS3RepositoryImpl_Factory(Provider<Context> appContextProvider,
            Provider<WhooDatabase> whooDatabaseProvider) {
        this.appContextProvider = appContextProvider;
        this.whooDatabaseProvider = whooDatabaseProvider;
    }

    @Override
    public AwsS3RepositoryImpl get() {
        // The context provider is queried before the database provider, matching the constructor's
        // parameter order, and a fresh repository is returned each time.
        return newInstance(appContextProvider.get(), whooDatabaseProvider.get());
    }

    public static AwsS3RepositoryImpl_Factory create(Provider<Context> appContextProvider,
            Provider<WhooDatabase> whooDatabaseProvider) {
        // Only stores the providers and calls none of them.
        return new AwsS3RepositoryImpl_Factory(appContextProvider, whooDatabaseProvider);
    }

    /**
     * Takes the dependencies directly, without going through the providers.
     */
    public static AwsS3RepositoryImpl newInstance(Context context, WhooDatabase whooDatabase) {
        return new AwsS3RepositoryImpl(context, whooDatabase);
    }
}
