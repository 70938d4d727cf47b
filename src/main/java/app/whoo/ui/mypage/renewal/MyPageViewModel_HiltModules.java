/*
 * Registers MyPageViewModel for Hilt's view-model lookup. BindsModule, in the view-model
 * component, puts the view model into the ViewModel map under its class key. KeyModule, in the
 * activity-retained component, adds that same key to the key set. The outer class cannot be
 * instantiated and only holds the modules.
 */
package app.whoo.ui.mypage.renewal;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
@OriginatingElement(
    topLevelClass = MyPageViewModel.class
)
public final class MyPageViewModel_HiltModules {
  private MyPageViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract binding with no body: Dagger supplies the MyPageViewModel itself and stores it
     * in the map as a ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MyPageViewModel.class)
    public abstract ViewModel binds(MyPageViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence in the key set matters, so the value is always true.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MyPageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
