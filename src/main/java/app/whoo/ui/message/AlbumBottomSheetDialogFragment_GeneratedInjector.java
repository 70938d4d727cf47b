package app.whoo.ui.message;

/**
 * The Hilt component implements this to fill AlbumBottomSheetDialogFragment's injected fields.
 */
public interface AlbumBottomSheetDialogFragment_GeneratedInjector {
  void injectAlbumBottomSheetDialogFragment(
      AlbumBottomSheetDialogFragment albumBottomSheetDialogFragment);
}
