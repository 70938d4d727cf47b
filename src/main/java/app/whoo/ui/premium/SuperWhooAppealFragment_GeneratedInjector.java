package app.whoo.ui.premium;

/**
 * Implemented by the Hilt component so that it can fill the fragment's injected fields.
 */
public interface SuperWhooAppealFragment_GeneratedInjector {
  void injectSuperWhooAppealFragment(SuperWhooAppealFragment superWhooAppealFragment);
}
