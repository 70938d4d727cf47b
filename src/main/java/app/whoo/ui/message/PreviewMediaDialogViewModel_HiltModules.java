package app.whoo.ui.message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PreviewMediaDialogViewModel_HiltModules {
  private PreviewMediaDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the class key matters. The true value marks PreviewMediaDialogViewModel as present in
     * the map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PreviewMediaDialogViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model as a plain ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PreviewMediaDialogViewModel.class)
    public abstract ViewModel binds(PreviewMediaDialogViewModel vm);
  }
}
