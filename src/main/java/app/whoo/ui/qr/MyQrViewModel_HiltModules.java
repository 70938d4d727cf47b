/*
 * Registers MyQrViewModel for Hilt's view model lookup. KeyModule, in the activity-retained
 * component, contributes the class name to a key set. BindsModule, in the view model component,
 * maps the same name to the view model, so the two literals have to match.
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
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = MyQrViewModel.class
)
public final class MyQrViewModel_HiltModules {
  private MyQrViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "app.whoo.ui.qr.MyQrViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap

    @HiltViewModelMap
    @StringKey("app.whoo.ui.qr.MyQrViewModel")
    public abstract ViewModel binds(MyQrViewModel vm);
  }
}
