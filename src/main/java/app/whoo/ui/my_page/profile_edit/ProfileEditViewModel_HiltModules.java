/*
 * Registers ProfileEditViewModel with Hilt's view-model lookup through two Dagger modules keyed by
 * one shared string. BindsModule places the view model in the ViewModelComponent's map under its
 * class name. KeyModule contributes the same name to a string set in the
 * ActivityRetainedComponent.
 */
package app.whoo.ui.my_page.profile_edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
@OriginatingElement(
    topLevelClass = ProfileEditViewModel.class
)
public final class ProfileEditViewModel_HiltModules {
  // Private constructor, because the class only groups the nested modules.
  private ProfileEditViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The entry reuses ProfileEditViewModel's own binding, and its string key must match the one
     * KeyModule provides.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("app.whoo.ui.my_page.profile_edit.ProfileEditViewModel")
    public abstract ViewModel binds(ProfileEditViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      // Must match the map key above exactly, or this view model's two registrations no longer
      // line up.
      return "app.whoo.ui.my_page.profile_edit.ProfileEditViewModel";
    }
  }
}
