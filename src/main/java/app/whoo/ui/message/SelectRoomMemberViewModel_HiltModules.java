/*
 * Registers SelectRoomMemberViewModel with Hilt's view model lookup. KeyModule places the class
 * key in a key set held in ActivityRetainedComponent, and BindsModule maps the same key to the
 * ViewModel bound in ViewModelComponent. Both modules use the same class key so that a registered
 * key can be resolved to its instance.
 */
package app.whoo.ui.message;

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
    topLevelClass = SelectRoomMemberViewModel.class
)
public final class SelectRoomMemberViewModel_HiltModules {
  /**
   * The private constructor leaves this outer class as a container for the two nested modules
   * only.
   */
  private SelectRoomMemberViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SelectRoomMemberViewModel.class)
    public static boolean provide() {
      // Registration is carried by the class key, and the returned value is always true.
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
    @LazyClassKey(SelectRoomMemberViewModel.class)
    public abstract ViewModel binds(SelectRoomMemberViewModel vm);
  }
}
