package app.whoo.ui;

/**
 * Entry point the Hilt component implements to fill MainActivity's injected fields.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
