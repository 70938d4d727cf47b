package app.whoo.ui.setting.help.confirm;

/**
 * Implemented by the component that fills the injected fields of AuthInfoConfirmFragment.
 */
public interface AuthInfoConfirmFragment_GeneratedInjector {
  void injectAuthInfoConfirmFragment(AuthInfoConfirmFragment authInfoConfirmFragment);
}
