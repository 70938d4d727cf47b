/*
 * Declares the fragment-scoped injection entry point for MapOptionFragment; the FragmentComponent
 * implements it, so calling injectMapOptionFragment fills the fragment's injected fields.
 */
package app.whoo.ui.setting.mapOption;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapOptionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapOptionFragment_GeneratedInjector {
  void injectMapOptionFragment(MapOptionFragment mapOptionFragment);
}
