/*
 * Hilt entry point installed in the fragment component for ModalWebViewFragment; Dagger's
 * component implements injectModalWebViewFragment, which sets the fragment's injected fields once
 * the component exists.
 */
package app.whoo.ui.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@SuppressWarnings({
    "deprecation",
    "nullness:initialization.invalid.field",
    "nullness:type.argument.type.incompatible"
})
@OriginatingElement(
    topLevelClass = ModalWebViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ModalWebViewFragment_GeneratedInjector {
  void injectModalWebViewFragment(ModalWebViewFragment modalWebViewFragment);
}
