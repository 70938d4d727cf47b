/*
 * Offers KeyModule.provide as a Dagger factory of Boolean. The factory holds no state, so a single
 * instance is shared from a lazily initialised holder class.
 */
package app.whoo.ui.top.permission.notification;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PermissionPushNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Autoboxes the primitive flag, as the Factory interface requires.
        return provide();
    }

    public static PermissionPushNotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PermissionPushNotificationViewModel_HiltModules.KeyModule.provide();
    }

    // The holder is initialised on the first create() call, and JVM class initialisation rules
    // keep INSTANCE unique even when several threads reach create() together.
    private static final class InstanceHolder {
        private static final PermissionPushNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionPushNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
