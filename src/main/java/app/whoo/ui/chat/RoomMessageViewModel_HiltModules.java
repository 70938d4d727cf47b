/*
 * Registers RoomMessageViewModel with Hilt's view model lookup under its fully qualified class
 * name. BindsModule, in the view model component, puts the instance into the multibound ViewModel
 * map keyed by that string. KeyModule, in the activity-retained component, adds the same string to
 * the key set. The StringKey and the provided string must stay identical, or the lookup will not
 * match.
 */
package app.whoo.ui.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = RoomMessageViewModel.class
)
public final class RoomMessageViewModel_HiltModules {
  private RoomMessageViewModel_HiltModules() {}

  @Module

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds the concrete view model into the map; no instance is created here, Dagger uses the
     * RoomMessageViewModel binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("app.whoo.ui.chat.RoomMessageViewModel")
    public abstract ViewModel binds(RoomMessageViewModel vm);
  }

  @Module

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("rawtypes")
    public static String provide() {
      return "app.whoo.ui.chat.RoomMessageViewModel";
    }
  }
}
