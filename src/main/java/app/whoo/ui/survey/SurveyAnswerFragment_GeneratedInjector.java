/*
 * Hilt entry point, installed in the fragment component, through which that component injects the
 * fields of a SurveyAnswerFragment.
 */
package app.whoo.ui.survey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SurveyAnswerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SurveyAnswerFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members from the bindings of its fragment component.
   */
  void injectSurveyAnswerFragment(SurveyAnswerFragment surveyAnswerFragment);
}
