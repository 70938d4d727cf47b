/*
 * Declares the Hilt entry point installed in the fragment component; that component implements
 * injectMySpotGroupFragment to fill the injected fields of a MySpotGroupFragment.
 */
package app.whoo.ui.maps.myspot;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MySpotGroupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MySpotGroupFragment_GeneratedInjector {
  void injectMySpotGroupFragment(MySpotGroupFragment groupFragment);
}
