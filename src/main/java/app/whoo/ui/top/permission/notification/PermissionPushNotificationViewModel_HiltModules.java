/*
 * Registers PermissionPushNotificationViewModel with Hilt's ViewModel support through two modules.
 * BindsModule contributes the class to the ViewModel map within the ViewModel component. KeyModule
 * records its key in the key set at activity-retained scope, so the class counts as injectable
 * before a ViewModel component is created.
 */
package app.whoo.ui.top.permission.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = PermissionPushNotificationViewModel.class
)
public final class PermissionPushNotificationViewModel_HiltModules {
    private PermissionPushNotificationViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Adds the injected instance to the ViewModel map under this class key; the abstract
         * method only declares the binding.
         */
        @Binds
        @IntoMap
        @HiltViewModelMap
        @LazyClassKey(PermissionPushNotificationViewModel.class)
        public abstract ViewModel binds(PermissionPushNotificationViewModel vm);
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @HiltViewModelMap.KeySet
        @LazyClassKey(PermissionPushNotificationViewModel.class)
        public static boolean provide() {
            // The constant true is only a placeholder value; having the key in the set is what
            // marks the class.
            return true;
        }
    }
}
