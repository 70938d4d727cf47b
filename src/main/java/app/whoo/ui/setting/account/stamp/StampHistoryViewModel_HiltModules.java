/*
 * Registers StampHistoryViewModel with Hilt's view model lookup in two halves. KeyModule adds the
 * class to the key set held at activity-retained scope, which marks it as a Hilt-injectable view
 * model. BindsModule maps the same class key to the constructed instance inside the view model
 * component, so both halves must name the same class.
 */
package app.whoo.ui.setting.account.stamp;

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
    topLevelClass = StampHistoryViewModel.class
)
public final class StampHistoryViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; only its nested modules
   * matter.
   */
  private StampHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(StampHistoryViewModel.class)
    public static boolean provide() {
      // The value is only a presence marker; the class key carries the information.
      return true;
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
    @LazyClassKey(StampHistoryViewModel.class)
    public abstract ViewModel binds(StampHistoryViewModel vm);
  }
}
