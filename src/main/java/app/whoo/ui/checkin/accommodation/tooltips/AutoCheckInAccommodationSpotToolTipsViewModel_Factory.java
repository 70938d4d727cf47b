/*
 * Creates AutoCheckInAccommodationSpotToolTipsViewModel instances for Dagger. The view model takes
 * no dependencies, so the factory holds no state and one shared instance serves every caller.
 */
package app.whoo.ui.checkin.accommodation.tooltips;

import dagger.internal.Factory;

public final class AutoCheckInAccommodationSpotToolTipsViewModel_Factory implements Factory<AutoCheckInAccommodationSpotToolTipsViewModel> {
  @Override
  public AutoCheckInAccommodationSpotToolTipsViewModel get() {
    return newInstance();
  }

  public static AutoCheckInAccommodationSpotToolTipsViewModel_Factory create() {
    // Returns the same shared factory on every call, while get() still builds a new view model
    // each time.
    return InstanceHolder.INSTANCE;
  }

  public static AutoCheckInAccommodationSpotToolTipsViewModel newInstance() {
    return new AutoCheckInAccommodationSpotToolTipsViewModel();
  }

  /**
   * INSTANCE is created when the JVM first loads this holder, on the first create() call, which
   * gives lazy, thread-safe initialisation without locks.
   */
  private static final class InstanceHolder {
    private static final AutoCheckInAccommodationSpotToolTipsViewModel_Factory INSTANCE = new AutoCheckInAccommodationSpotToolTipsViewModel_Factory();
  }
}
