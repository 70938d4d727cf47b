/*
 * Builds SettingHelpDetailViewModel instances through its no-argument constructor. The view model
 * takes no dependencies, so one stateless factory instance is shared through a lazily loaded
 * holder class.
 */
package app.whoo.ui.setting.help.detail;

import dagger.internal.Factory;

public final class SettingHelpDetailViewModel_Factory implements Factory<SettingHelpDetailViewModel> {
  @Override
  public SettingHelpDetailViewModel get() {
    return newInstance();
  }

  public static SettingHelpDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingHelpDetailViewModel newInstance() {
    return new SettingHelpDetailViewModel();
  }

  /**
   * Loaded on the first call to create(), and the JVM's class initialization makes creating
   * INSTANCE thread-safe.
   */
  private static final class InstanceHolder {
    private static final SettingHelpDetailViewModel_Factory INSTANCE = new SettingHelpDetailViewModel_Factory();
  }
}
