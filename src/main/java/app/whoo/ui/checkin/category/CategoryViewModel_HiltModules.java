/*
 * Makes CategoryViewModel findable by Hilt's view model lookup. KeyModule, installed in the
 * activity-retained component, adds the class key to the key set. BindsModule, installed in the
 * view model component, adds the class-keyed binding that yields the instance.
 */
package app.whoo.ui.checkin.category;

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
    topLevelClass = CategoryViewModel.class
)
public final class CategoryViewModel_HiltModules {
  private CategoryViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap

    @HiltViewModelMap.KeySet
    @LazyClassKey(CategoryViewModel.class)
    public static boolean provide() {
      // The constant value carries no information; the class key itself marks CategoryViewModel as
      // a Hilt view model.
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
    @LazyClassKey(CategoryViewModel.class)
    public abstract ViewModel binds(CategoryViewModel vm);
  }
}
