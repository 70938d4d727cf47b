/*
 * Dagger factory for SurveyStartViewModel. It keeps providers for the application Context and the
 * SurveyRepository. get draws one value from each and passes them to newInstance, which calls the
 * constructor with the Context first.
 */
package app.whoo.ui.survey;

import android.content.Context;

import app.whoo.repository.SurveyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyStartViewModel_Factory implements Factory<SurveyStartViewModel> {
  private final Provider<Context> applicationProvider;

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  public SurveyStartViewModel_Factory(Provider<Context> applicationProvider,
      Provider<SurveyRepository> surveyRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  @Override
  public SurveyStartViewModel get() {
    // Each call asks both providers again and returns a new ViewModel; any sharing of the inputs
    // depends on provider scoping.
    return newInstance(applicationProvider.get(), surveyRepositoryProvider.get());
  }

  public static SurveyStartViewModel_Factory create(Provider<Context> applicationProvider,
      Provider<SurveyRepository> surveyRepositoryProvider) {
    return new SurveyStartViewModel_Factory(applicationProvider, surveyRepositoryProvider);
  }

  /**
   * Builds the ViewModel directly from values already in hand.
   */
  public static SurveyStartViewModel newInstance(Context application,
      SurveyRepository surveyRepository) {
    return new SurveyStartViewModel(application, surveyRepository);
  }
}
