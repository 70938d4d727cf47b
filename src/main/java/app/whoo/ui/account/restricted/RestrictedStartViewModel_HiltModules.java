package app.whoo.ui.account.restricted;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RestrictedStartViewModel_HiltModules {
  private RestrictedStartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the KeyModule string exactly, since view models are looked up by full
     * class name.
     */
    @Binds
    @IntoMap
    @StringKey("app.whoo.ui.account.restricted.RestrictedStartViewModel")
    public abstract ViewModel binds(RestrictedStartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "app.whoo.ui.account.restricted.RestrictedStartViewModel";
    }
  }
}
