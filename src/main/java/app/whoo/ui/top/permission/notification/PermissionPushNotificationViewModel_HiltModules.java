package app.whoo.ui.top.permission.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PermissionPushNotificationViewModel_HiltModules {
    private PermissionPushNotificationViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Adds the view model to the ViewModel map under its class key. The lazy key defers
         * loading the class until the map is read.
         */
        @Binds
        @IntoMap
        @LazyClassKey(PermissionPushNotificationViewModel.class)
        public abstract ViewModel binds(PermissionPushNotificationViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Only the key matters here. The value is always true.
         */
        @Provides
        @IntoMap
        @LazyClassKey(PermissionPushNotificationViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
