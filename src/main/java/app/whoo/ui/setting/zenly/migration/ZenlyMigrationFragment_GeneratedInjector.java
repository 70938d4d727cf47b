package app.whoo.ui.setting.zenly.migration;

/**
 * Hilt component entry point that fills ZenlyMigrationFragment's injected fields.
 */
public interface ZenlyMigrationFragment_GeneratedInjector {
  void injectZenlyMigrationFragment(ZenlyMigrationFragment zenlyMigrationFragment);
}
