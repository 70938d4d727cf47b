package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Typed references to every view with an id in activity_camera. They are found once in bind, so
 * callers never search the tree again.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView album;

  @NonNull
  public final ImageView cameraShutter;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView flash;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final ConstraintLayout permissionPanel;

  @NonNull
  public final Button permit;

  @NonNull
  public final MaterialButton photo;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TextView reactionName;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout shutterContainer;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final TextView timer;

  @NonNull
  public final MaterialButtonToggleGroup toggle;

  @NonNull
  public final MaterialButton video;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView album,
      @NonNull ImageView cameraShutter, @NonNull ImageView close, @NonNull ImageView flash,
      @NonNull ImageView mic, @NonNull ConstraintLayout permissionPanel, @NonNull Button permit,
      @NonNull MaterialButton photo, @NonNull PreviewView preview, @NonNull FrameLayout progress,
      @NonNull TextView reactionName, @NonNull ConstraintLayout root,
      @NonNull FrameLayout shutterContainer, @NonNull ImageView switchCamera, @NonNull TextView timer,
      @NonNull MaterialButtonToggleGroup toggle, @NonNull MaterialButton video) {
    this.rootView = rootView;
    this.album = album;
    this.cameraShutter = cameraShutter;
    this.close = close;
    this.flash = flash;
    this.mic = mic;
    this.permissionPanel = permissionPanel;
    this.permit = permit;
    this.photo = photo;
    this.preview = preview;
    this.progress = progress;
    this.reactionName = reactionName;
    this.root = root;
    this.shutterContainer = shutterContainer;
    this.switchCamera = switchCamera;
    this.timer = timer;
    this.toggle = toggle;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view as the public root field.
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that need a parent are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater, so bind always receives the layout root and
    // not the parent. Passing true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Views are looked up in field order, and the first one that is absent decides which id the
    // exception names.
    missingId: {
      id = R.id.album;
      ImageView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.camera_shutter;
      ImageView cameraShutter = ViewBindings.findChildViewById(rootView, id);
      if (cameraShutter == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageView flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.permission_panel;
      ConstraintLayout permissionPanel = ViewBindings.findChildViewById(rootView, id);
      if (permissionPanel == null) {
        break missingId;
      }

      id = R.id.permit;
      Button permit = ViewBindings.findChildViewById(rootView, id);
      if (permit == null) {
        break missingId;
      }

      id = R.id.photo;
      MaterialButton photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reaction_name;
      TextView reactionName = ViewBindings.findChildViewById(rootView, id);
      if (reactionName == null) {
        break missingId;
      }

      // The root id belongs to the layout root itself, so it is taken from rootView rather than
      // searched for. This cast is reached only if every earlier view exists, and it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.shutter_container;
      FrameLayout shutterContainer = ViewBindings.findChildViewById(rootView, id);
      if (shutterContainer == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.video;
      MaterialButton video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new ActivityCameraBinding((ConstraintLayout) rootView, album, cameraShutter, close,
          flash, mic, permissionPanel, permit, photo, preview, progress, reactionName, root,
          shutterContainer, switchCamera, timer, toggle, video);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
