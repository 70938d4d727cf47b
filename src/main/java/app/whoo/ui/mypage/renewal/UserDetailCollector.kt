/*
 * Turns a paired user result and best-friends result into UI state on MyPageViewModel by writing
 * each value straight into the view model's flows; the collector keeps no state of its own. Output
 * is produced only when both Results succeeded, and a failure in either one emits nothing at all.
 * The user's profile fields come first, then a derived highlight status, the app-icon ownership
 * flags, the optional counters and finally the best-friend list.
 */
package app.whoo.ui.mypage.renewal

import app.whoo.DateTimeHelper
import app.whoo.api.response.Friends
import app.whoo.api.response.User
import app.whoo.ui.mypage.renewal.MyPageViewModel.HighlightStatus
import app.whoo.ui.setting.app_icon.IconState
import app.whoo.ui.setting.app_icon.IconType
import java.time.ZoneOffset
import kotlinx.coroutines.flow.FlowCollector

class UserDetailCollector(
    private val viewModel: MyPageViewModel
) : FlowCollector<Pair<Result<User>, Result<Friends>>> {

    override suspend fun emit(pair: Pair<Result<User>, Result<Friends>>) {
        pair.first.getOrNull()?.let { user ->
            pair.second.getOrNull()?.let { friendsResponse ->
                viewModel._displayName.emit(user.displayName)

                viewModel._iconUrl.emit(user.profileImage)

                // The parsed creation date is read as a UTC local time and converted to epoch
                // seconds.
                val registeredTimestamp =
                    DateTimeHelper.formatRawDate(user.createdAt)
                        .toEpochSecond(ZoneOffset.UTC)
                viewModel._registeredTime.emit(registeredTimestamp)

                // Branch order matters because the friend-count check wins over any best-friend
                // count, with a null count treated as 0. For example, 0 friends gives LessFriends
                // with remaining 5, 7 friends with 6 best friends gives Unlocked, 7 with 3 gives
                // LessBestFriends, and 7 with 0 gives NoBestFriends.
                val highlightState = when {
                    (user.friendCount ?: 0) < 5 -> HighlightStatus.LessFriends(
                        remaining = 5 - (user.friendCount ?: 0),
                        friends = user.friendCount ?: 0,
                        bestFriends = friendsResponse.friends.size

                    )
                    friendsResponse.friends.size >= 5 -> HighlightStatus.Unlocked(
                        friends = user.friendCount ?: 0,
                        time = user.timeWith ?: 0
                    )
                    friendsResponse.friends.size in 1 until 5 -> HighlightStatus.LessBestFriends(
                        friends = user.friendCount ?: 0,
                        bestFriends = friendsResponse.friends.size
                    )
                    else -> HighlightStatus.NoBestFriends(
                        friends = user.friendCount ?: 0,
                        bestFriends = friendsResponse.friends.size
                    )
                }

                viewModel.highlightState.emit(highlightState)
                viewModel._popsCount.emit(user.popPoints ?: 0)

                // When the user has no icon list, neither the icon list nor any of the three
                // ownership flags is emitted.
                user.userAppIcons?.let { userAppIconsResponse ->
                    viewModel._userAppIcons.emit(userAppIconsResponse.map { it.toDomainModel() })
                    // A flag is true only when an icon of that type exists and its state matches
                    // Get; a missing icon makes the comparison null == value, which is false.
                    viewModel._isGetColorful.emit(
                        userAppIconsResponse.find {
                            it.appIconType?.iconType == IconType.Buzz.type
                        }?.iconState == IconState.Get.state
                    )
                    viewModel._isGetStone.emit(
                        userAppIconsResponse.find {
                            it.appIconType?.iconType == IconType.Stone.type
                        }?.iconState == IconState.Get.state
                    )
                    viewModel._isGetCrystal.emit(
                        userAppIconsResponse.find {
                            it.appIconType?.iconType == IconType.Crystal.type
                        }?.iconState == IconState.Get.state
                    )
                }

                // Each optional counter below is emitted only when present, so a null field leaves
                // its flow untouched.
                user.watchCount?.let {
                    viewModel._watchCount.emit(it)
                }

                viewModel._whooId.emit(user.username)
                user.loginDays?.let {
                    viewModel._loginDays.emit(it)
                }
                user.maxLoginDays?.let {
                    viewModel._maxLoginDays.emit(it)
                }
                user.friendCount?.let {
                    viewModel._friendCount.emit(it)
                }
                user.createdAt?.let {
                    viewModel._createdAt.emit(it)
                }
                viewModel._changeIcon.emit(viewModel.getSelectAppIcon())

                viewModel._heartInText.emit("w + ${user.username[0]}")
                viewModel._bestFriends.emit(friendsResponse.friends)
            }
        }
    }
}
