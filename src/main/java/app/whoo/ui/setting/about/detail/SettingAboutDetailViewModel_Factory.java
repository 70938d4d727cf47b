/*
 * Builds SettingAboutDetailViewModel with its no-argument constructor. The factory needs no
 * providers, so create returns one shared factory, while each get() still makes a new view model.
 */
package app.whoo.ui.setting.about.detail;

import dagger.internal.Factory;

public final class SettingAboutDetailViewModel_Factory implements Factory<SettingAboutDetailViewModel> {
  @Override
  public SettingAboutDetailViewModel get() {
    return newInstance();
  }

  public static SettingAboutDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingAboutDetailViewModel newInstance() {
    return new SettingAboutDetailViewModel();
  }

  /**
   * The holder class defers creating INSTANCE until create first runs.
   */
  private static final class InstanceHolder {
    private static final SettingAboutDetailViewModel_Factory INSTANCE = new SettingAboutDetailViewModel_Factory();
  }
}
