/*
 * Builds a PermissionAlwaysViewModel from a provided shared-preferences helper. get() resolves the
 * provider and delegates to newInstance, which callers that already hold a helper can call
 * directly.
 */
package app.whoo.ui.top.permission.always;

import app.whoo.SharedPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating a PermissionAlwaysViewModel.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PermissionAlwaysViewModel_Factory implements Factory<PermissionAlwaysViewModel> {
    private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

    public PermissionAlwaysViewModel_Factory(
            Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
        this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    }

    // Each call resolves the provider again and constructs a separate ViewModel; no instance is
    // cached here.
    @Override
    public PermissionAlwaysViewModel get() {
        return newInstance(sharedPreferencesHelperProvider.get());
    }

    // Wraps the provider without resolving it.
    public static PermissionAlwaysViewModel_Factory create(
            Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
        return new PermissionAlwaysViewModel_Factory(sharedPreferencesHelperProvider);
    }

    // A plain constructor call with no provider lookup.
    public static PermissionAlwaysViewModel newInstance(
            SharedPreferencesHelper sharedPreferencesHelper) {
        return new PermissionAlwaysViewModel(sharedPreferencesHelper);
    }
}
