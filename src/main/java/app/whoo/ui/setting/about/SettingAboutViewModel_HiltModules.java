/*
 * Registers SettingAboutViewModel with Hilt's view model lookup through two nested modules.
 * KeyModule adds the class key to a key set in the activity-retained component. BindsModule maps
 * the same key to the view model in the view model component. Both use the same LazyClassKey, so
 * the set entry and the map entry line up.
 */
package app.whoo.ui.setting.about;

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
    topLevelClass = SettingAboutViewModel.class
)
public final class SettingAboutViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules.
   */
  private SettingAboutViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SettingAboutViewModel.class)
    public static boolean provide() {
      // Only the presence of the key in the set matters, and the value is always true.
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
    @LazyClassKey(SettingAboutViewModel.class)
    public abstract ViewModel binds(SettingAboutViewModel vm);
  }
}
