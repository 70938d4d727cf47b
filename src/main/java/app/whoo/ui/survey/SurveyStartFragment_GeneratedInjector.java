package app.whoo.ui.survey;

/**
 * Entry point that fills the injected fields of a SurveyStartFragment instance.
 */
public interface SurveyStartFragment_GeneratedInjector {
  void injectSurveyStartFragment(SurveyStartFragment surveyStartFragment);
}
