package app.whoo.ui.survey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers SurveyCompleteViewModel in the class-keyed ViewModel maps so it can be created by its
 * class.
 */
public final class SurveyCompleteViewModel_HiltModules {
  private SurveyCompleteViewModel_HiltModules() {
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
    @LazyClassKey(SurveyCompleteViewModel.class)
    public abstract ViewModel binds(SurveyCompleteViewModel vm);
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
    @LazyClassKey(SurveyCompleteViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
