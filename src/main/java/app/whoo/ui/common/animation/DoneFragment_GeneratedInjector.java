package app.whoo.ui.common.animation;

@SuppressWarnings({
    "deprecation",
    "nullness:initialization.invalid.field",
    "nullness:type.argument.type.incompatible"
})
public interface DoneFragment_GeneratedInjector {
  // Entry point that fills the injected fields of one DoneFragment.
  void injectDoneFragment(DoneFragment doneFragment);
}
