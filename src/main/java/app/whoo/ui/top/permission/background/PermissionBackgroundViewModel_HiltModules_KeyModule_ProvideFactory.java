/*
 * Wraps KeyModule.provide as a Dagger Boolean factory. Because it holds no state, one shared
 * instance is handed out from a lazily loaded holder.
 */
package app.whoo.ui.top.permission.background;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PermissionBackgroundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Autoboxes the primitive flag for the Factory contract.
        return provide();
    }

    public static PermissionBackgroundViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PermissionBackgroundViewModel_HiltModules.KeyModule.provide();
    }

    // INSTANCE is created when the holder is first touched through create(), and class
    // initialisation guarantees exactly one instance even under concurrent first calls.
    private static final class InstanceHolder {
        private static final PermissionBackgroundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionBackgroundViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
