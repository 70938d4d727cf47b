/*
 * Registers SettingHelpViewModel with Hilt's ViewModel lookup. BindsModule binds the instance into
 * the ViewModelComponent map under its class key. KeyModule adds that same class key to a key set
 * in ActivityRetainedComponent. The two LazyClassKey values must agree for the view model to be
 * found.
 */
package app.whoo.ui.setting.help;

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
    topLevelClass = SettingHelpViewModel.class
)
public final class SettingHelpViewModel_HiltModules {
  /**
   * Private constructor: the class only holds the nested modules.
   */
  private SettingHelpViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SettingHelpViewModel.class)
    public abstract ViewModel binds(SettingHelpViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SettingHelpViewModel.class)
    public static boolean provide() {
      // Only the key's presence in the set is used. The boolean value itself is always true and
      // carries nothing else.
      return true;
    }
  }
}
