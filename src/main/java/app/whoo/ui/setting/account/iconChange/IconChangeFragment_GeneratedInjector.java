package app.whoo.ui.setting.account.iconChange;

/**
 * Implemented by the component; calling it fills the fragment's injected fields.
 */
public interface IconChangeFragment_GeneratedInjector {
  void injectIconChangeFragment(IconChangeFragment iconChangeFragment);
}
