/*
 * Creates BestFriendViewModel for the dependency graph. The view model needs no dependencies, so
 * create returns one lazily built shared factory, and each get builds a new view model.
 */
package app.whoo.ui.mypage.bestfriend;

import dagger.internal.Factory;

public final class BestFriendViewModel_Factory implements Factory<BestFriendViewModel> {
  @Override
  public BestFriendViewModel get() {
    return newInstance();
  }

  public static BestFriendViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BestFriendViewModel newInstance() {
    return new BestFriendViewModel();
  }

  private static final class InstanceHolder {
    private static final BestFriendViewModel_Factory INSTANCE = new BestFriendViewModel_Factory();
  }
}
