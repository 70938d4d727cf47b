/*
 * Hilt entry point, installed in the fragment component, through which that component injects the
 * fields of a SurveyCompleteFragment.
 */
package app.whoo.ui.survey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SurveyCompleteFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SurveyCompleteFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members from the bindings of its fragment component.
   */
  void injectSurveyCompleteFragment(SurveyCompleteFragment surveyCompleteFragment);
}
