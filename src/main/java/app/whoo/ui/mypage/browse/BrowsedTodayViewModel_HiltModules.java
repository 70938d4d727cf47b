package app.whoo.ui.mypage.browse;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the modules that register BrowsedTodayViewModel in class-keyed maps. It is never
 * instantiated.
 */
public final class BrowsedTodayViewModel_HiltModules {
  private BrowsedTodayViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The value is always true. Only the class key records that this view model is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BrowsedTodayViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds the view model under its class key so that a lookup returns it as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BrowsedTodayViewModel.class)
    public abstract ViewModel binds(BrowsedTodayViewModel vm);
  }
}
