/*
 * Registers CheckInSavedViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule, in the view-model component, puts the view model into the ViewModel map under its
 * class key. KeyModule, in the activity-retained component, puts the same class key into the key
 * set with the value true.
 */
package app.whoo.ui.checkin.save;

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
    topLevelClass = CheckInSavedViewModel.class
)
public final class CheckInSavedViewModel_HiltModules {
  private CheckInSavedViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CheckInSavedViewModel.class)
    public abstract ViewModel binds(CheckInSavedViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CheckInSavedViewModel.class)
    public static boolean provide() {
      // Always true; only the presence of the class key in the set carries meaning.
      return true;
    }
  }
}
