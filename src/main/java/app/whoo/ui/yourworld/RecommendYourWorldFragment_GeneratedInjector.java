package app.whoo.ui.yourworld;

public interface RecommendYourWorldFragment_GeneratedInjector {
  /**
   * The Hilt component calls this to fill RecommendYourWorldFragment's injected fields.
   */
  void injectRecommendYourWorldFragment(RecommendYourWorldFragment recommendYourWorldFragment);
}
