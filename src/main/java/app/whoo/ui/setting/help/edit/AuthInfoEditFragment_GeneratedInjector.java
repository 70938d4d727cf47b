package app.whoo.ui.setting.help.edit;

/**
 * Hilt's component implements this to set the fragment's injected fields when it attaches.
 */
public interface AuthInfoEditFragment_GeneratedInjector {
  void injectAuthInfoEditFragment(AuthInfoEditFragment authInfoEditFragment);
}
