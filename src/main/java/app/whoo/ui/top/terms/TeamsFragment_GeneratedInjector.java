package app.whoo.ui.top.terms;

/**
 * Hilt entry point the component implements so it can fill this fragment's injected fields.
 */
public interface TeamsFragment_GeneratedInjector {
  void injectTeamsFragment(TeamsFragment teamsFragment);
}
