package app.whoo.ui.setting;

/**
 * AppIconGetDialogFragment receives its injected members through this method.
 */
public interface AppIconGetDialogFragment_GeneratedInjector {
  void injectAppIconGetDialogFragment(AppIconGetDialogFragment appIconGetDialogFragment);
}
