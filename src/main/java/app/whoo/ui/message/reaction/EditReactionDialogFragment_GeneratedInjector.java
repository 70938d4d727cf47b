package app.whoo.ui.message.reaction;

/**
 * Entry point that fills the injected fields of the given EditReactionDialogFragment.
 */
public interface EditReactionDialogFragment_GeneratedInjector {
  void injectEditReactionDialogFragment(EditReactionDialogFragment editReactionDialogFragment);
}
