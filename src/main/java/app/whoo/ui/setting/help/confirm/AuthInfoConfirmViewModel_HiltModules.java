/*
 * Registers AuthInfoConfirmViewModel with Hilt's view model lookup in two halves. BindsModule,
 * installed in the view model component, puts the view model binding into a map keyed by its
 * class. KeyModule, installed in the activity-retained component, puts the same class key into a
 * separate key set with the value true. Both halves use the same class key.
 */
package app.whoo.ui.setting.help.confirm;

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
    topLevelClass = AuthInfoConfirmViewModel.class
)
public final class AuthInfoConfirmViewModel_HiltModules {
  private AuthInfoConfirmViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @LazyClassKey(AuthInfoConfirmViewModel.class)
    @IntoMap
    public abstract ViewModel binds(AuthInfoConfirmViewModel vm);
  }

  /**
   * Entries in this key set list the view model classes Hilt can create; the value is the constant
   * true, so only the key's presence matters.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @LazyClassKey(AuthInfoConfirmViewModel.class)
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
