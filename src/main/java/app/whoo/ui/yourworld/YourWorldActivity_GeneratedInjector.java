package app.whoo.ui.yourworld;

public interface YourWorldActivity_GeneratedInjector {
  /**
   * The Hilt component calls this to fill YourWorldActivity's injected fields.
   */
  void injectYourWorldActivity(YourWorldActivity yourWorldActivity);
}
