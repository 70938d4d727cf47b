/*
 * Declares the entry point, installed in FragmentComponent, through which an
 * EditReactionDialogFragment is handed to the fragment-level component for member injection.
 */
package app.whoo.ui.message.reaction;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditReactionDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditReactionDialogFragment_GeneratedInjector {
  void injectEditReactionDialogFragment(EditReactionDialogFragment editReactionDialogFragment);
}
