/*
 * Fragment-component entry point for SuperWhooSubscriptionCompletedFragment. Hilt's fragment
 * component implements it, and the method below fills that fragment's injected members from the
 * component's bindings.
 */
package app.whoo.ui.premium;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SuperWhooSubscriptionCompletedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SuperWhooSubscriptionCompletedFragment_GeneratedInjector {
  void injectSuperWhooSubscriptionCompletedFragment(
      SuperWhooSubscriptionCompletedFragment superWhooSubscriptionCompletedFragment);
}
