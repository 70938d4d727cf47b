/*
 * Dagger factory that builds a SurveyAnswerViewModel from three providers: the application
 * Context, the SurveyRepository and the SavedStateHandle. create wraps the providers, get draws
 * one value from each, and newInstance passes them to the constructor in that same order.
 */
package app.whoo.ui.survey;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.repository.SurveyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyAnswerViewModel_Factory implements Factory<SurveyAnswerViewModel> {
  private final Provider<Context> applicationProvider;

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SurveyAnswerViewModel_Factory(Provider<Context> applicationProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SurveyAnswerViewModel get() {
    // Every call asks each provider again, so whether the Context or repository is shared is up to
    // the providers; the ViewModel itself is new each time.
    return newInstance(applicationProvider.get(), surveyRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SurveyAnswerViewModel_Factory create(Provider<Context> applicationProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SurveyAnswerViewModel_Factory(applicationProvider, surveyRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds the ViewModel from values already in hand, with no providers; the argument order
   * mirrors the constructor.
   */
  public static SurveyAnswerViewModel newInstance(Context application,
      SurveyRepository surveyRepository, SavedStateHandle savedStateHandle) {
    return new SurveyAnswerViewModel(application, surveyRepository, savedStateHandle);
  }
}
