/*
 * Registers SettingAboutDetailViewModel with Hilt's view model lookup. KeyModule contributes the
 * class key to a key set in the activity-retained component. BindsModule maps that same key to the
 * view model in the view model component. The identical LazyClassKey on both is what pairs the set
 * entry with the map entry.
 */
package app.whoo.ui.setting.about.detail;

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
    topLevelClass = SettingAboutDetailViewModel.class
)
public final class SettingAboutDetailViewModel_HiltModules {
  /**
   * Private constructor: the class is only a container for the two nested modules.
   */
  private SettingAboutDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SettingAboutDetailViewModel.class)
    public static boolean provide() {
      // The set only records that the key exists, so the returned value is always true.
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
    @LazyClassKey(SettingAboutDetailViewModel.class)
    public abstract ViewModel binds(SettingAboutDetailViewModel vm);
  }
}
