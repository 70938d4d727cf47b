package app.whoo.debugMenu;

/**
 * The implementation sets the given fragment's injected members in place and returns nothing.
 */
public interface DebugMenuFragment_GeneratedInjector {
  void injectDebugMenuFragment(DebugMenuFragment debugMenuFragment);
}
