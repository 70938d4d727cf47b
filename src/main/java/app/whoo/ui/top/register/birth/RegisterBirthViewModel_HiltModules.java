/*
 * Registers RegisterBirthViewModel with Hilt's view-model lookup through two modules. BindsModule,
 * in the view-model component, adds the view model to a map keyed by its class. KeyModule, in the
 * activity-retained component, adds the same class key to a key set. Hilt reads that key set to
 * tell which view models it creates.
 */
package app.whoo.ui.top.register.birth;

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
    topLevelClass = RegisterBirthViewModel.class
)
public final class RegisterBirthViewModel_HiltModules {
  private RegisterBirthViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RegisterBirthViewModel.class)
    public abstract ViewModel binds(RegisterBirthViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RegisterBirthViewModel.class)
    public static boolean provide() {
      // The value only marks the entry. What matters is that the key is in the set.
      return true;
    }
  }
}
