package app.whoo.ui.survey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers SurveyStartViewModel in the class-keyed ViewModel maps so it can be created by its
 * class.
 */
public final class SurveyStartViewModel_HiltModules {
  private SurveyStartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the ViewModel into the map under its lazy class key, so the class is referenced by
     * name until requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SurveyStartViewModel.class)
    public abstract ViewModel binds(SurveyStartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the key as present; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SurveyStartViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
