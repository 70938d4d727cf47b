package app.whoo.ui.yourworld;

public interface YourWorldFragment_GeneratedInjector {
  /**
   * The Hilt component calls this to fill YourWorldFragment's injected fields.
   */
  void injectYourWorldFragment(YourWorldFragment yourWorldFragment);
}
