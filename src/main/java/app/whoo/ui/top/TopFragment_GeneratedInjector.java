package app.whoo.ui.top;

/**
 * Entry point that fills the injected fields of a TopFragment instance.
 */
public interface TopFragment_GeneratedInjector {
  void injectTopFragment(TopFragment topFragment);
}
