package app.whoo.ui.setting.account.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountEditViewModel_HiltModules {
  private AccountEditViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the class-keyed map of ViewModel bindings, so it can be created by
     * key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AccountEditViewModel.class)
    public abstract ViewModel binds(AccountEditViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks the class as present in the key map; the value carries no other
     * meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AccountEditViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
