package app.whoo.ui.message;

/**
 * Entry point through which a SelectRoomMemberFragment receives its injected fields.
 */
public interface SelectRoomMemberFragment_GeneratedInjector {
  void injectSelectRoomMemberFragment(SelectRoomMemberFragment selectRoomMemberFragment);
}
