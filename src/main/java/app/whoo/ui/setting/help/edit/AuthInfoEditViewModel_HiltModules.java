/*
 * Registers AuthInfoEditViewModel for Hilt's view-model lookup in two parts. BindsModule,
 * installed in the ViewModelComponent, adds the view model to a map keyed lazily by its class.
 * KeyModule, installed in the ActivityRetainedComponent, adds the same class key to a key set. The
 * outer holder and BindsModule have private constructors, so neither can be instantiated from
 * outside.
 */
package app.whoo.ui.setting.help.edit;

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
    topLevelClass = AuthInfoEditViewModel.class
)
public final class AuthInfoEditViewModel_HiltModules {
  private AuthInfoEditViewModel_HiltModules() {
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
    @LazyClassKey(AuthInfoEditViewModel.class)
    public abstract ViewModel binds(AuthInfoEditViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a marker; the class key's presence in the key set is what matters.
     */
    @Provides
    @IntoMap

    @HiltViewModelMap.KeySet
    @LazyClassKey(AuthInfoEditViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
