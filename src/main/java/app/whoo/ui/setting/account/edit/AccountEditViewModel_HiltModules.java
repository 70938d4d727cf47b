/*
 * Registers the account edit view model with Hilt in two maps keyed by its class. The view-model
 * component binds it to the ViewModel type, and the activity-retained component adds its class to
 * the Hilt view-model key set.
 */
package app.whoo.ui.setting.account.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = AccountEditViewModel.class
)
public final class AccountEditViewModel_HiltModules {
  /**
   * The constructor is private because the class only groups the nested modules.
   */
  private AccountEditViewModel_HiltModules() {
  }

  @Module

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This binding exposes the account edit view model as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AccountEditViewModel.class)
    public abstract ViewModel binds(AccountEditViewModel vm);
  }

  @Module

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AccountEditViewModel.class)
    public static boolean provide() {
      // The class key is what gets registered, and the boolean value is constant.
      return true;
    }
  }
}
