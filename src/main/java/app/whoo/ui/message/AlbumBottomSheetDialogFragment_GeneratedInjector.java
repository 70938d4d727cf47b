/*
 * Declares the Hilt entry point installed in the fragment component; the component implements the
 * single method to fill the injected fields of an AlbumBottomSheetDialogFragment.
 */
package app.whoo.ui.message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlbumBottomSheetDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AlbumBottomSheetDialogFragment_GeneratedInjector {
  void injectAlbumBottomSheetDialogFragment(
      AlbumBottomSheetDialogFragment albumBottomSheetDialogFragment);
}
