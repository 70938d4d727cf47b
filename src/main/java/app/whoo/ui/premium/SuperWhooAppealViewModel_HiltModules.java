/*
 * Registers SuperWhooAppealViewModel with Hilt twice. BindsModule binds it into the
 * ViewModelComponent's view-model map under its class key. KeyModule adds the same class key with
 * the value true to the ActivityRetainedComponent's key set, which Hilt uses to recognise view
 * models it can create.
 */
package app.whoo.ui.premium;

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
    topLevelClass = SuperWhooAppealViewModel.class
)
public final class SuperWhooAppealViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two nested modules.
   */
  private SuperWhooAppealViewModel_HiltModules() {
  }

  @dagger.Module

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SuperWhooAppealViewModel.class)
    public abstract ViewModel binds(SuperWhooAppealViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SuperWhooAppealViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
