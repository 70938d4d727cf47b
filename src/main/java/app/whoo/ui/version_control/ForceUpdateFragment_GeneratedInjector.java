package app.whoo.ui.version_control;

/**
 * The Hilt component calls this to fill ForceUpdateFragment's injected fields.
 */
public interface ForceUpdateFragment_GeneratedInjector {
  void injectForceUpdateFragment(ForceUpdateFragment forceUpdateFragment);
}
