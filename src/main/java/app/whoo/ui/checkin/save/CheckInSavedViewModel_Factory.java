/*
 * Dagger factory that builds CheckInSavedViewModel with its no-argument constructor; create()
 * returns one shared factory from a lazily loaded holder class, while each get() returns a new
 * view model.
 */
package app.whoo.ui.checkin.save;

import dagger.internal.Factory;

@SuppressWarnings({"deprecation"})
public final class CheckInSavedViewModel_Factory implements Factory<CheckInSavedViewModel> {
  @Override
  public CheckInSavedViewModel get() {
    return newInstance();
  }

  public static CheckInSavedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckInSavedViewModel newInstance() {
    return new CheckInSavedViewModel();
  }

  private static final class InstanceHolder {
    private static final CheckInSavedViewModel_Factory INSTANCE = new CheckInSavedViewModel_Factory();
  }
}
