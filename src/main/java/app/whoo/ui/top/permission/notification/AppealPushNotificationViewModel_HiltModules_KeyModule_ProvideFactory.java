/*
 * Presents KeyModule.provide as a Dagger Boolean factory, reusing one stateless instance held in a
 * lazily initialised nested class.
 */
package app.whoo.ui.top.permission.notification;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppealPushNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Boxes the primitive return for the Factory interface.
        return provide();
    }

    public static AppealPushNotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return AppealPushNotificationViewModel_HiltModules.KeyModule.provide();
    }

    // The holder class loads on the first create() call, and JVM class initialisation ensures only
    // one INSTANCE exists even if threads race on that first call.
    private static final class InstanceHolder {
        private static final AppealPushNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppealPushNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
