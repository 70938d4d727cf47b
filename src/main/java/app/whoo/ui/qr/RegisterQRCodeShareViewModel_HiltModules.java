/*
 * Hooks RegisterQRCodeShareViewModel into Hilt's view model lookup. KeyModule adds its class key
 * to the key set held in the activity-retained component, while BindsModule maps the same key to
 * the constructed instance in the view model component.
 */
package app.whoo.ui.qr;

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
    topLevelClass = RegisterQRCodeShareViewModel.class
)
public final class RegisterQRCodeShareViewModel_HiltModules {
  private RegisterQRCodeShareViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RegisterQRCodeShareViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The lazy class key names the class without forcing it to load; the bound instance comes from
     * the view model's constructor binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RegisterQRCodeShareViewModel.class)
    public abstract ViewModel binds(RegisterQRCodeShareViewModel vm);
  }
}
