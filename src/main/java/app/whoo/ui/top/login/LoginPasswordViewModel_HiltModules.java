/*
 * Registers LoginPasswordViewModel with Hilt's ViewModel support in two halves. KeyModule, in the
 * activity-retained component, adds the class to Hilt's set of ViewModel keys. BindsModule, in the
 * ViewModel component, maps that same class key to the ViewModel instance. Both must use the same
 * key class, or the lookup finds no matching entry.
 */
package app.whoo.ui.top.login;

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
    topLevelClass = LoginPasswordViewModel.class
)
public final class LoginPasswordViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules and is never instantiated.
   */
  private LoginPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LoginPasswordViewModel.class)
    public static boolean provide() {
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
    @LazyClassKey(LoginPasswordViewModel.class)
    public abstract ViewModel binds(LoginPasswordViewModel vm);
  }
}
