package app.whoo.ui.bump;

/**
 * The Hilt component implements this to fill this fragment's injected fields.
 */
public interface BumpLimitDialogFragment_GeneratedInjector {
  void injectBumpLimitDialogFragment(BumpLimitDialogFragment bumpLimitDialogFragment);
}
