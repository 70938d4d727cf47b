package app.whoo.ui.addfriend;

/**
 * Hilt's component implements this to fill IsNotFoundFragment's injected fields.
 */
public interface IsNotFoundFragment_GeneratedInjector {
  void injectIsNotFoundFragment(IsNotFoundFragment isNotFoundFragment);
}
