package app.whoo.ui.common.animation;

@SuppressWarnings({
    "deprecation",
    "nullness:initialization.invalid.field",
    "nullness:type.argument.type.incompatible"
})
public interface DoneDialogFragment_GeneratedInjector {
  // Entry point that fills the injected fields of one DoneDialogFragment.
  void injectDoneDialogFragment(DoneDialogFragment doneDialogFragment);
}
