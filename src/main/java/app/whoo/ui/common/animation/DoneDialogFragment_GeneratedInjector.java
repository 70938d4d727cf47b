/*
 * Hilt entry point installed in the fragment component for DoneDialogFragment; Dagger's component
 * implements injectDoneDialogFragment, which sets the dialog's injected fields once the component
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
    topLevelClass = DoneDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DoneDialogFragment_GeneratedInjector {
  void injectDoneDialogFragment(DoneDialogFragment doneDialogFragment);
}
