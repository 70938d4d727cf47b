/*
 * Registers SettingHelpDetailViewModel with Hilt's view model lookup in two halves. BindsModule,
 * installed in the view model component, maps the class key to the view model binding. KeyModule,
 * installed in the activity-retained component, adds the same class key with the value true to the
 * key set. The two entries must use the same key.
 */
package app.whoo.ui.setting.help.detail;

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
    topLevelClass = SettingHelpDetailViewModel.class
)
public final class SettingHelpDetailViewModel_HiltModules {
  private SettingHelpDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @LazyClassKey(SettingHelpDetailViewModel.class)
    @IntoMap
    public abstract ViewModel binds(SettingHelpDetailViewModel vm);
  }

  /**
   * Entries in this key set list the view model classes Hilt can create; the value is the constant
   * true, so only the key's presence carries meaning.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @LazyClassKey(SettingHelpDetailViewModel.class)
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
