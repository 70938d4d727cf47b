package app.whoo.ui.setting.mapOption;

/**
 * Hilt's component implements this to set the fragment's injected fields when it attaches.
 */
public interface MapOptionFragment_GeneratedInjector {
  void injectMapOptionFragment(MapOptionFragment mapOptionFragment);
}
