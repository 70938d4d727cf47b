/*
 * Registers SettingGroupChatViewModel with Hilt's view model lookup through two nested Dagger
 * modules. BindsModule, installed in ViewModelComponent, puts the view model into the
 * HiltViewModelMap under its class key. KeyModule, installed in ActivityRetainedComponent, adds
 * the same class key to the key set. The outer class only groups them and has a private
 * constructor.
 */
package app.whoo.ui.message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Module containing the mapping from {@link androidx.lifecycle.ViewModel} subclass to a
 * {@link androidx.lifecycle.ViewModel} instance.
 */
@OriginatingElement(
    topLevelClass = SettingGroupChatViewModel.class
)
public final class SettingGroupChatViewModel_HiltModules {
  private SettingGroupChatViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map entry keyed by its class, so a lookup by
     * that class yields this type.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SettingGroupChatViewModel.class)
    public abstract ViewModel binds(SettingGroupChatViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true and carries no data; the entry under this class key in the key set
     * is what records the view model.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SettingGroupChatViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
