package app.whoo.ui.dialog;

/**
 * Entry point that a component implements to fill the fields of one GradientMessageDialogFragment.
 */
public interface GradientMessageDialogFragment_GeneratedInjector {
  void injectGradientMessageDialogFragment(
      GradientMessageDialogFragment gradientMessageDialogFragment);
}
