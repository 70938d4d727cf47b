/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean. A single stateless instance is shared
 * through a lazily initialised holder.
 */
package app.whoo.ui.top.permission.always;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PermissionAlwaysViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Boxes the primitive result for the Factory interface.
        return provide();
    }

    public static PermissionAlwaysViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PermissionAlwaysViewModel_HiltModules.KeyModule.provide();
    }

    // The holder is initialised on the first create() call, and JVM class initialisation keeps
    // INSTANCE single even when first calls run concurrently.
    private static final class InstanceHolder {
        private static final PermissionAlwaysViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionAlwaysViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
