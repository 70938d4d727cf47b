package app.whoo.ui.userpage.ghostmode;

/**
 * Hilt's component implements this so it can fill GhostModeFragment's injected fields.
 */
public interface GhostModeFragment_GeneratedInjector {
  void injectGhostModeFragment(GhostModeFragment ghostModeFragment);
}
