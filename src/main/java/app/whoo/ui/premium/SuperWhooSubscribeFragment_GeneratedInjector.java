/*
 * Entry point installed in Hilt's fragment component, which implements it; calling the method
 * below fills the injected members of a SuperWhooSubscribeFragment from that component's bindings.
 */
package app.whoo.ui.premium;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SuperWhooSubscribeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SuperWhooSubscribeFragment_GeneratedInjector {
  void injectSuperWhooSubscribeFragment(
      SuperWhooSubscribeFragment superWhooSubscribeFragment);
}
