/*
 * Dagger factory that builds CheckInPlaceViewModel with its no-argument constructor; create()
 * returns one shared factory from a lazily loaded holder class, while each get() returns a new
 * view model.
 */
package app.whoo.ui.checkin.place;

import dagger.internal.Factory;

@SuppressWarnings({"deprecation"})
public final class CheckInPlaceViewModel_Factory implements Factory<CheckInPlaceViewModel> {
  @Override
  public CheckInPlaceViewModel get() {
    return newInstance();
  }

  public static CheckInPlaceViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckInPlaceViewModel newInstance() {
    return new CheckInPlaceViewModel();
  }

  private static final class InstanceHolder {
    private static final CheckInPlaceViewModel_Factory INSTANCE = new CheckInPlaceViewModel_Factory();
  }
}
