/*
 * Entry point installed in the fragment component. Hilt calls its single method to inject the
 * fields of a RecommendYourWorldFragment.
 */
package app.whoo.ui.yourworld;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecommendYourWorldFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecommendYourWorldFragment_GeneratedInjector {
  void injectRecommendYourWorldFragment(RecommendYourWorldFragment recommendYourWorldFragment);
}
