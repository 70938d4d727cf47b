package app.whoo.ui.survey;

/**
 * Entry point that fills the injected fields of a SurveyCompleteFragment instance.
 */
public interface SurveyCompleteFragment_GeneratedInjector {
  void injectSurveyCompleteFragment(SurveyCompleteFragment surveyCompleteFragment);
}
