package app.whoo.ui.message;

/**
 * The Hilt component implements this to inject CameraActivity.
 */
public interface CameraActivity_GeneratedInjector {
  void injectCameraActivity(CameraActivity cameraActivity);
}
