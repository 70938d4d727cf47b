package app.whoo.ui.premium;

public interface SuperWhooSubscriptionCompletedFragment_GeneratedInjector {
  /**
   * The component implements this to set the fragment's injected fields.
   */
  void injectSuperWhooSubscriptionCompletedFragment(
      SuperWhooSubscriptionCompletedFragment superWhooSubscriptionCompletedFragment);
}
