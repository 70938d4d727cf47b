package app.whoo.ui.top.permission.always;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PermissionAlwaysViewModel_HiltModules {
    private PermissionAlwaysViewModel_HiltModules() {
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
        @LazyClassKey(PermissionAlwaysViewModel.class)
        public abstract ViewModel binds(PermissionAlwaysViewModel vm);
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
        @LazyClassKey(PermissionAlwaysViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
