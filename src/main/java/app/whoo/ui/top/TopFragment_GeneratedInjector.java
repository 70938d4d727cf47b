/*
 * Hilt entry point, installed in the fragment component, through which that component injects a
 * TopFragment's fields.
 */
package app.whoo.ui.top;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TopFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TopFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members from its fragment component.
   */
  void injectTopFragment(TopFragment topFragment);
}
