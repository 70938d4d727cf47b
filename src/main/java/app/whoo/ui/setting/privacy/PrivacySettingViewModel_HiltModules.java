/*
 * Registers PrivacySettingViewModel for Hilt's view-model lookup in two parts. BindsModule,
 * installed in the ViewModelComponent, puts the view model into a map keyed lazily by its class.
 * KeyModule, installed in the ActivityRetainedComponent, adds the same class key to a key set.
 * Private constructors stop the outer holder and BindsModule from being instantiated elsewhere.
 */
package app.whoo.ui.setting.privacy;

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
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = PrivacySettingViewModel.class
)
public final class PrivacySettingViewModel_HiltModules {
  private PrivacySettingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the injected view model as a ViewModel map entry without a factory method
     * body.
     */
    @Binds
    @IntoMap

    @HiltViewModelMap
    @LazyClassKey(PrivacySettingViewModel.class)
    public abstract ViewModel binds(PrivacySettingViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks the key; the class key's presence in the key set is what lookup
     * uses.
     */
    @Provides
    @IntoMap

    @HiltViewModelMap.KeySet
    @LazyClassKey(PrivacySettingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
