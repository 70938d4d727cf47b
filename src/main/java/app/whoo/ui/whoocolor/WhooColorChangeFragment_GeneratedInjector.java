/*
 * Entry point installed in the fragment component. Hilt calls its single method to inject the
 * fields of a WhooColorChangeFragment.
 */
package app.whoo.ui.whoocolor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WhooColorChangeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WhooColorChangeFragment_GeneratedInjector {
  void injectWhooColorChangeFragment(WhooColorChangeFragment whooColorChangeFragment);
}
