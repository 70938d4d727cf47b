package app.whoo.ui.search;

/**
 * SearchFragment receives its injected members through this method.
 */
public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
