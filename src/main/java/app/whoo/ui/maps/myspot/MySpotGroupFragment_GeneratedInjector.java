package app.whoo.ui.maps.myspot;

/**
 * The Hilt component implements this to fill MySpotGroupFragment's injected fields.
 */
public interface MySpotGroupFragment_GeneratedInjector {
  void injectMySpotGroupFragment(MySpotGroupFragment groupFragment);
}
