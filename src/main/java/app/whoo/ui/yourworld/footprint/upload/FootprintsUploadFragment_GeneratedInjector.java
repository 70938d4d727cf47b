/*
 * Declares the entry point through which FragmentComponent injects the fields of
 * FootprintsUploadFragment, using fragment-level bindings.
 */
package app.whoo.ui.yourworld.footprint.upload;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FootprintsUploadFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FootprintsUploadFragment_GeneratedInjector {
  void injectFootprintsUploadFragment(FootprintsUploadFragment footprintsUploadFragment);
}
