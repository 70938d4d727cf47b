package app.whoo.ui.survey;

/**
 * Entry point that fills the injected fields of a SurveyAnswerFragment instance.
 */
public interface SurveyAnswerFragment_GeneratedInjector {
  void injectSurveyAnswerFragment(SurveyAnswerFragment surveyAnswerFragment);
}
