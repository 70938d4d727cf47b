package app.whoo.ui.premium;

public interface SuperWhooSubscribeFragment_GeneratedInjector {
  /**
   * The component implements this to fill the fragment's injected fields before the fragment uses
   * them.
   */
  void injectSuperWhooSubscribeFragment(
      SuperWhooSubscribeFragment superWhooSubscribeFragment);
}
