package app.whoo.ui.checkin.category;

/**
 * Entry point through which the Hilt component injects this fragment's fields.
 */
public interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
