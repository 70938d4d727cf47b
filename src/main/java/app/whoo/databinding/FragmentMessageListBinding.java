/*
 * Holds typed references to the 45 views of the fragment_message_list layout, so callers reach
 * them as fields instead of looking them up by id. Every field is final and is set once by the
 * protected constructor, which stores whatever view objects the subclass has already pulled from
 * the inflated tree. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that is already inflated.
 * When no binding component is given, each overload takes the default one from DataBindingUtil.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.whoo.R;
import app.whoo.ui.component.HapticTouchImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMessageListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cameraSwitchPager;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LottieAnimationView enterAnim;

  @NonNull
  public final ConstraintLayout enterAnimContainer;

  @NonNull
  public final ConstraintLayout groupChatArea;

  @NonNull
  public final ShapeableImageView groupChatIcon;

  @NonNull
  public final TextView groupChatName;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout indicator;

  @NonNull
  public final LinearLayout inputArea;

  @NonNull
  public final ConstraintLayout inputMessageArea;

  @NonNull
  public final ShapeableImageView inputUserIcon;

  @NonNull
  public final ImageView keyboard;

  /**
   * This field holds a nested binding for an included layout, not a view, and the included
   * layout's own views are reached through it. FragmentMessageListBindingImpl passes null here
   * when no view was mapped to slot 2 of its bindings array.
   */
  @NonNull
  public final LayoutMessageReplyingHeaderBinding layoutMessageReplyHeader;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final ImageView newMessageArrow;

  @NonNull
  public final RecyclerView newMessageList;

  @NonNull
  public final FrameLayout newMessageListContainer;

  /**
   * This overlay and scrollButtonBackground are held as plain View, so only the View API is
   * available on them without a cast.
   */
  @NonNull
  public final View newMessageListOverlay;

  @NonNull
  public final ImageView previewClose;

  /**
   * The field is typed with the app's own HapticTouchImageView. This class keeps only the
   * reference and calls nothing on it.
   */
  @NonNull
  public final HapticTouchImageView previewStamp;

  @NonNull
  public final ConstraintLayout previewStampArea;

  @NonNull
  public final ShapeableImageView roomIcon;

  @NonNull
  public final ImageView roomSettingButton;

  @NonNull
  public final ConstraintLayout roomStatusArea;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final ImageView scrollButton;

  @NonNull
  public final View scrollButtonBackground;

  @NonNull
  public final ImageView stamp;

  @NonNull
  public final ConstraintLayout stampArea;

  @NonNull
  public final LinearLayout stampErrorPanel;

  @NonNull
  public final LinearLayout stampLoadingPanel;

  @NonNull
  public final ViewPager2 stampPager;

  @NonNull
  public final MaterialCardView stampRetry;

  @NonNull
  public final TextView stayTime;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView userButton;

  @NonNull
  public final Button userIcon;

  @NonNull
  public final TextView userStatus;

  @NonNull
  public final ConstraintLayout userStatusArea;

  @NonNull
  public final TextView userStatusColorful;

  @NonNull
  public final TextView whooofficialAiMessage;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The other arguments are stored in the
   * matching fields with no checks, so callers must keep the exact parameter order. Many
   * neighbouring parameters share a type, such as ConstraintLayout, ImageView and TextView, so a
   * swap would still compile and would silently point a field at the wrong view.
   */
  protected FragmentMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cameraSwitchPager, ImageView close, ConstraintLayout contents, EditText editText,
      LottieAnimationView enterAnim, ConstraintLayout enterAnimContainer,
      ConstraintLayout groupChatArea, ShapeableImageView groupChatIcon, TextView groupChatName,
      ConstraintLayout header, ConstraintLayout indicator, LinearLayout inputArea,
      ConstraintLayout inputMessageArea, ShapeableImageView inputUserIcon, ImageView keyboard,
      LayoutMessageReplyingHeaderBinding layoutMessageReplyHeader, RecyclerView messageList,
      ImageView newMessageArrow, RecyclerView newMessageList,
      FrameLayout newMessageListContainer, View newMessageListOverlay, ImageView previewClose,
      HapticTouchImageView previewStamp, ConstraintLayout previewStampArea,
      ShapeableImageView roomIcon, ImageView roomSettingButton, ConstraintLayout roomStatusArea,
      TextView roomTitle, ImageView scrollButton, View scrollButtonBackground, ImageView stamp,
      ConstraintLayout stampArea, LinearLayout stampErrorPanel, LinearLayout stampLoadingPanel,
      ViewPager2 stampPager, MaterialCardView stampRetry, TextView stayTime, TextView submit,
      TabLayout tabs, ImageView userButton, Button userIcon, TextView userStatus,
      ConstraintLayout userStatusArea, TextView userStatusColorful,
      TextView whooofficialAiMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraSwitchPager = cameraSwitchPager;
    this.close = close;
    this.contents = contents;
    this.editText = editText;
    this.enterAnim = enterAnim;
    this.enterAnimContainer = enterAnimContainer;
    this.groupChatArea = groupChatArea;
    this.groupChatIcon = groupChatIcon;
    this.groupChatName = groupChatName;
    this.header = header;
    this.indicator = indicator;
    this.inputArea = inputArea;
    this.inputMessageArea = inputMessageArea;
    this.inputUserIcon = inputUserIcon;
    this.keyboard = keyboard;
    this.layoutMessageReplyHeader = layoutMessageReplyHeader;
    this.messageList = messageList;
    this.newMessageArrow = newMessageArrow;
    this.newMessageList = newMessageList;
    this.newMessageListContainer = newMessageListContainer;
    this.newMessageListOverlay = newMessageListOverlay;
    this.previewClose = previewClose;
    this.previewStamp = previewStamp;
    this.previewStampArea = previewStampArea;
    this.roomIcon = roomIcon;
    this.roomSettingButton = roomSettingButton;
    this.roomStatusArea = roomStatusArea;
    this.roomTitle = roomTitle;
    this.scrollButton = scrollButton;
    this.scrollButtonBackground = scrollButtonBackground;
    this.stamp = stamp;
    this.stampArea = stampArea;
    this.stampErrorPanel = stampErrorPanel;
    this.stampLoadingPanel = stampLoadingPanel;
    this.stampPager = stampPager;
    this.stampRetry = stampRetry;
    this.stayTime = stayTime;
    this.submit = submit;
    this.tabs = tabs;
    this.userButton = userButton;
    this.userIcon = userIcon;
    this.userStatus = userStatus;
    this.userStatusArea = userStatusArea;
    this.userStatusColorful = userStatusColorful;
    this.whooofficialAiMessage = whooofficialAiMessage;
  }

  /**
   * This overload adds the default binding component and delegates to the four-argument inflate.
   * When attachToRoot is true the inflated tree is added to root, so root must be non-null in that
   * case.
   */
  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All four inflate overloads end here or at the two-argument deprecated variant. Both hand
   * R.layout.fragment_message_list to inflateInternal, which inflates that layout and returns its
   * binding typed as this class.
   */
  @Deprecated
  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageListBinding>inflateInternal(inflater, R.layout.fragment_message_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout root's own layout params are not resolved against any
   * container and the tree is not attached anywhere.
   */
  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag are fixed here, so this path always returns a detached
    // tree that the caller must add to a hierarchy itself.
    return ViewDataBinding.<FragmentMessageListBinding>inflateInternal(inflater, R.layout.fragment_message_list, null, false, component);
  }

  /**
   * This wraps a view that was already inflated from fragment_message_list, using the default
   * component. It inflates nothing new.
   */
  public static FragmentMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view. The result is
    // cast to this type, so the view must come from fragment_message_list.
    return (FragmentMessageListBinding)bind(component, view, R.layout.fragment_message_list);
  }
}
