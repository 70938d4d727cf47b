/*
 * Supplies CategoryViewModel instances to Dagger. It has no constructor arguments, so the factory
 * is stateless and shared through a lazily loaded holder.
 */
package app.whoo.ui.checkin.category;

import dagger.internal.Factory;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  @Override
  public CategoryViewModel get() {
    return newInstance();
  }

  public static CategoryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryViewModel newInstance() {
    // Each call builds a new, dependency-free view model.
    return new CategoryViewModel();
  }

  private static final class InstanceHolder {
    private static final CategoryViewModel_Factory INSTANCE = new CategoryViewModel_Factory();
  }
}
