/*
 * Registers AutoCheckInMySpotToolTipsViewModel with Hilt's view model support. BindsModule,
 * installed in the view model component, puts the view model into the ViewModel map under its lazy
 * class key. KeyModule, in the activity-retained component, puts that same key into the key set
 * with the value true. Because both modules use the same class key, the key set entry is tied to
 * this binding.
 */
package app.whoo.ui.checkin.myspot.tooltips;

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
    topLevelClass = AutoCheckInMySpotToolTipsViewModel.class
)
public final class AutoCheckInMySpotToolTipsViewModel_HiltModules {
  private AutoCheckInMySpotToolTipsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AutoCheckInMySpotToolTipsViewModel.class)
    public abstract ViewModel binds(AutoCheckInMySpotToolTipsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AutoCheckInMySpotToolTipsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
