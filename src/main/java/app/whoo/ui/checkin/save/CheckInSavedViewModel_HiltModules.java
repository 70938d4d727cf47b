package app.whoo.ui.checkin.save;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckInSavedViewModel_HiltModules {
  private CheckInSavedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers CheckInSavedViewModel in the ViewModel map under its class key, so it can be
     * looked up by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CheckInSavedViewModel.class)
    public abstract ViewModel binds(CheckInSavedViewModel vm);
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
    @LazyClassKey(CheckInSavedViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
