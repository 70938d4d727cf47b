package app.whoo.ui.setting.ghostmode;

/**
 * Hilt entry point that fills the injected fields of a GhostModeListFragment instance.
 */
public interface GhostModeListFragment_GeneratedInjector {
  void injectGhostModeListFragment(GhostModeListFragment ghostModeListFragment);
}
