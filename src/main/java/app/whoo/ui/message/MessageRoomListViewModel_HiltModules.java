/*
 * Registers MessageRoomListViewModel with Hilt's view model lookup in two parts. KeyModule adds
 * the class key to a key set in ActivityRetainedComponent. BindsModule maps the same class key to
 * the ViewModel instance bound in ViewModelComponent.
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
    topLevelClass = MessageRoomListViewModel.class
)
public final class MessageRoomListViewModel_HiltModules {
  /**
   * The private constructor means the outer class is never instantiated and only holds the two
   * nested modules.
   */
  private MessageRoomListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MessageRoomListViewModel.class)
    public static boolean provide() {
      // Only the class key marks the view model as registered, and the value is always true.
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
    @LazyClassKey(MessageRoomListViewModel.class)
    public abstract ViewModel binds(MessageRoomListViewModel vm);
  }
}
