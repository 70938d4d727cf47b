package app.whoo.ui.mypage.world;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers ShareYourWorldDialogViewModel in the view-model maps under its class as key.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ShareYourWorldDialogViewModel_HiltModules {
  private ShareYourWorldDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the class key to the instance built by the view model factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ShareYourWorldDialogViewModel.class)
    public abstract ViewModel binds(ShareYourWorldDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a marker; what counts is that the key is present in the map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ShareYourWorldDialogViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
