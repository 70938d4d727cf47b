package app.whoo.ui.common;

@SuppressWarnings({
    "deprecation",
    "nullness:initialization.invalid.field",
    "nullness:type.argument.type.incompatible"
})
public interface ModalWebViewFragment_GeneratedInjector {
  // Entry point that fills the injected fields of one ModalWebViewFragment.
  void injectModalWebViewFragment(ModalWebViewFragment modalWebViewFragment);
}
