/*
 * Registers BrowsedTodayViewModel with Hilt's view model lookup in two halves. KeyModule adds the
 * class key to the key set in the activity-retained component. BindsModule maps the same key to
 * the view model in the view model component.
 */
package app.whoo.ui.mypage.browse;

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
    topLevelClass = BrowsedTodayViewModel.class
)
public final class BrowsedTodayViewModel_HiltModules {
  private BrowsedTodayViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(BrowsedTodayViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BrowsedTodayViewModel.class)
    public abstract ViewModel binds(BrowsedTodayViewModel vm);
  }
}
