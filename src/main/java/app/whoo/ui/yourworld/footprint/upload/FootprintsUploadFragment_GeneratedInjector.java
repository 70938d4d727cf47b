package app.whoo.ui.yourworld.footprint.upload;

/**
 * The component implements this to set the fields of a fragment it did not construct.
 */
public interface FootprintsUploadFragment_GeneratedInjector {
  void injectFootprintsUploadFragment(FootprintsUploadFragment footprintsUploadFragment);
}
