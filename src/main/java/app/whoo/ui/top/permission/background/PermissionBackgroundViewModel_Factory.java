/*
 * Builds a PermissionBackgroundViewModel from a provided AppSettingsRepository. get() resolves the
 * provider and passes the result to newInstance, the static path for callers that already hold a
 * repository.
 */
package app.whoo.ui.top.permission.background;

import app.whoo.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating a PermissionBackgroundViewModel.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PermissionBackgroundViewModel_Factory implements Factory<PermissionBackgroundViewModel> {
    private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    public PermissionBackgroundViewModel_Factory(
            Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    }

    // Queries the provider on each invocation and constructs a new ViewModel every time; nothing
    // is cached.
    @Override
    public PermissionBackgroundViewModel get() {
        return newInstance(appSettingsRepositoryProvider.get());
    }

    // Only stores the provider; it is not resolved until get() runs.
    public static PermissionBackgroundViewModel_Factory create(
            Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
        return new PermissionBackgroundViewModel_Factory(appSettingsRepositoryProvider);
    }

    // A direct constructor call with no provider involved.
    public static PermissionBackgroundViewModel newInstance(
            AppSettingsRepository appSettingsRepository) {
        return new PermissionBackgroundViewModel(appSettingsRepository);
    }
}
