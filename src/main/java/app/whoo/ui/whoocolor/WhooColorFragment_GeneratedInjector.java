package app.whoo.ui.whoocolor;

public interface WhooColorFragment_GeneratedInjector {
  /**
   * The Hilt component calls this to fill WhooColorFragment's injected fields.
   */
  void injectWhooColorFragment(WhooColorFragment whooColorFragment);
}
