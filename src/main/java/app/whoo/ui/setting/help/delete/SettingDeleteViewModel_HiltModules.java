/*
 * Registers SettingDeleteViewModel with Hilt's view model lookup in two halves. BindsModule,
 * installed in the view model component, maps the class key to the view model binding. KeyModule,
 * installed in the activity-retained component, adds the same class key with the value true to the
 * key set. The two halves must share that key.
 */
package app.whoo.ui.setting.help.delete;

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
    topLevelClass = SettingDeleteViewModel.class
)
public final class SettingDeleteViewModel_HiltModules {
  private SettingDeleteViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @LazyClassKey(SettingDeleteViewModel.class)
    @IntoMap
    public abstract ViewModel binds(SettingDeleteViewModel vm);
  }

  /**
   * The key set lists the view model classes Hilt can create; the value is always true, so only
   * the key being present counts.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @LazyClassKey(SettingDeleteViewModel.class)
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
