package app.whoo.ui.whoocolor;

public interface WhooColorChangeFragment_GeneratedInjector {
  /**
   * The Hilt component calls this to fill WhooColorChangeFragment's injected fields.
   */
  void injectWhooColorChangeFragment(WhooColorChangeFragment whooColorChangeFragment);
}
