/*
 * Wraps a MaintenanceApi provider so that Dagger can build MaintenanceRepositoryImpl on demand,
 * and nothing is resolved until get() is called.
 */
package app.whoo.repository;

import app.whoo.api.MaintenanceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaintenanceRepositoryImpl_Factory implements Factory<MaintenanceRepositoryImpl> {
    private final Provider<MaintenanceApi> maintenanceApiProvider;

    public MaintenanceRepositoryImpl_Factory(Provider<MaintenanceApi> maintenanceApiProvider) {
        this.maintenanceApiProvider = maintenanceApiProvider;
    }

    @Override
    public MaintenanceRepositoryImpl get() {
        // Each call asks the provider again and constructs a new repository around whatever API
        // object it returns.
        return newInstance(maintenanceApiProvider.get());
    }

    public static MaintenanceRepositoryImpl_Factory create(Provider<MaintenanceApi> maintenanceApiProvider) {
        return new MaintenanceRepositoryImpl_Factory(maintenanceApiProvider);
    }

    public static MaintenanceRepositoryImpl newInstance(MaintenanceApi maintenanceApi) {
        return new MaintenanceRepositoryImpl(maintenanceApi);
    }
}
