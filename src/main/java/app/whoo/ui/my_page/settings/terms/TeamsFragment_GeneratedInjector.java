package app.whoo.ui.my_page.settings.terms;

/**
 * Hilt's component implements this to populate TeamsFragment's injected fields.
 */
public interface TeamsFragment_GeneratedInjector {
  void injectTeamsFragment(TeamsFragment teamsFragment);
}
