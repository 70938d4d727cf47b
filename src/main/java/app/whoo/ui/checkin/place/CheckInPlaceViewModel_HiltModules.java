package app.whoo.ui.checkin.place;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckInPlaceViewModel_HiltModules {
  private CheckInPlaceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers CheckInPlaceViewModel in the ViewModel map under its class key, so it can be
     * looked up by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CheckInPlaceViewModel.class)
    public abstract ViewModel binds(CheckInPlaceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the class in the key map. The constant true is the whole entry; nothing reads it as a
     * flag.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CheckInPlaceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
