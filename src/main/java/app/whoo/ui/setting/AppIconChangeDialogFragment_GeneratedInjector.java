package app.whoo.ui.setting;

/**
 * AppIconChangeDialogFragment receives its injected members through this method.
 */
public interface AppIconChangeDialogFragment_GeneratedInjector {
  void injectAppIconChangeDialogFragment(
      AppIconChangeDialogFragment appIconChangeDialogFragment);
}
