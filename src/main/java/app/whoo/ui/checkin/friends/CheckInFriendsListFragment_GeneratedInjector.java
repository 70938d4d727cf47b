package app.whoo.ui.checkin.friends;

/**
 * Entry point through which the Hilt component injects this fragment's fields.
 */
public interface CheckInFriendsListFragment_GeneratedInjector {
  void injectCheckInFriendsListFragment(CheckInFriendsListFragment checkInFriendsListFragment);
}
