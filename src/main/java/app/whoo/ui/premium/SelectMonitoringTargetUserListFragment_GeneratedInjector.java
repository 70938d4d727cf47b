package app.whoo.ui.premium;

/**
 * Implemented by the Hilt component so that it can fill the fragment's injected fields.
 */
public interface SelectMonitoringTargetUserListFragment_GeneratedInjector {
  void injectSelectMonitoringTargetUserListFragment(
      SelectMonitoringTargetUserListFragment selectMonitoringTargetUserListFragment);
}
