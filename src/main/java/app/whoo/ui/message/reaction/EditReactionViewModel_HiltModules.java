package app.whoo.ui.message.reaction;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Module containing the mapping from {@link androidx.lifecycle.ViewModel} subclass to a
 * {@link androidx.lifecycle.ViewModel} instance.
 */
public final class EditReactionViewModel_HiltModules {
  private EditReactionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds this view model to the ViewModel map under its class key. The lazy key defers loading
     * that class until it is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EditReactionViewModel.class)
    public abstract ViewModel binds(EditReactionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the same class as a known key. The stored value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EditReactionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
