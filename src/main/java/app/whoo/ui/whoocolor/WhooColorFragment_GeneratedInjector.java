/*
 * Entry point installed in the fragment component. Through its single method, Hilt injects the
 * fields of a WhooColorFragment.
 */
package app.whoo.ui.whoocolor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WhooColorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WhooColorFragment_GeneratedInjector {
  void injectWhooColorFragment(WhooColorFragment whooColorFragment);
}
