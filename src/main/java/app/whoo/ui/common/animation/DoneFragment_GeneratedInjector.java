/*
 * Hilt entry point installed in the fragment component for DoneFragment; Dagger's component
 * implements injectDoneFragment, which sets the fragment's injected fields once the component
 * exists.
 */
package app.whoo.ui.common.animation;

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
    topLevelClass = DoneFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DoneFragment_GeneratedInjector {
  void injectDoneFragment(DoneFragment doneFragment);
}
