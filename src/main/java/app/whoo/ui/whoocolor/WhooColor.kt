/*
 * Maps the app's four color schemes to style resources and gives callers small helpers for
 * branching on the active scheme. getCurrentWhooColor finds the active scheme by matching the
 * string from SharedPreferencesHelper against each constant's themeId. Callers then use the runIf
 * helpers or applyTheme to choose per-scheme behavior, or getFragmentTheme to choose a
 * bottom-sheet dialog style for a fragment. getFragmentTheme scans one of four per-scheme tables
 * in the companion object, compares the fragment's exact runtime class, and falls back to a
 * per-scheme default style. The tables are read-only lists built once and shared by all constants.
 */
package app.whoo.ui.whoocolor

import androidx.fragment.app.Fragment

import app.whoo.R
import app.whoo.SharedPreferencesHelper
import app.whoo.ui.addfriend.AcceptFriendFragment
import app.whoo.ui.addfriend.AddFriendFragment
import app.whoo.ui.addfriend.ApplyingFragment
import app.whoo.ui.addfriend.ApplyingOnHoldFriendsListFragment
import app.whoo.ui.addfriend.IsNotFoundFragment
import app.whoo.ui.addfriend.OnHoldFragment
import app.whoo.ui.addfriend.RequestFriendFragment
import app.whoo.ui.addfriend.SearchFriendFragment
import app.whoo.ui.friendgroup.FriendGroupFragment
import app.whoo.ui.maps.MapsFragment
import app.whoo.ui.maps.friend.recommend.RecommendedFriendListFragment
import app.whoo.ui.maps.friend_list.MapsFriendListFragment
import app.whoo.ui.maps.myspot.MySpotGroupFragment
import app.whoo.ui.message.MessageListFragment
import app.whoo.ui.message.MessageRoomListFragment
import app.whoo.ui.message.PreviewMediaDialogFragment
import app.whoo.ui.message.reaction.EditReactionDialogFragment
import app.whoo.ui.mypage.MyPageFragment
import app.whoo.ui.mypage.bestfriend.BestFriendFragment
import app.whoo.ui.mypage.browse.BrowsedTodayFragment
import app.whoo.ui.mypage.browse.BrowsedTodayUserListFragment
import app.whoo.ui.mypage.browse.NotBrowsedFragment
import app.whoo.ui.mypage.history.FriendHistoryFragment
import app.whoo.ui.mypage.pops.PopsBackgroundFragment
import app.whoo.ui.mypage.pops.PopsFragment
import app.whoo.ui.mypage.pops.leaderboard.LeaderBoardListFragment
import app.whoo.ui.mypage.pops.yourpops.YourPopsListFragment
import app.whoo.ui.mypage.world.ShareYourWorldDialogFragment
import app.whoo.ui.mypage.world.YourWorldCountDownDialogFragment
import app.whoo.ui.premium.SuperWhooFeatureListFragment
import app.whoo.ui.qr.ShareFragment
import app.whoo.ui.setting.AppIconChangeDialogFragment
import app.whoo.ui.setting.AppIconGetDialogFragment
import app.whoo.ui.setting.SettingsFragment
import app.whoo.ui.setting.about.SettingAboutFragment
import app.whoo.ui.setting.about.detail.SettingAboutDetailFragment
import app.whoo.ui.setting.account.AccountFragment
import app.whoo.ui.setting.account.blockList.SettingBlockListFragment
import app.whoo.ui.setting.account.edit.AccountEditFragment
import app.whoo.ui.setting.account.friendList.SettingFriendListFragment
import app.whoo.ui.setting.account.iconChange.IconChangeFragment
import app.whoo.ui.setting.account.stamp.StampHistoryFragment
import app.whoo.ui.setting.ghostmode.GhostModeListFragment
import app.whoo.ui.setting.help.SettingHelpFragment
import app.whoo.ui.setting.help.confirm.AuthInfoConfirmFragment
import app.whoo.ui.setting.help.delete.SettingDeleteFragment
import app.whoo.ui.setting.help.edit.AuthInfoEditFragment
import app.whoo.ui.setting.mapOption.MapOptionFragment
import app.whoo.ui.setting.privacy.PrivacySettingFragment
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationFragment
import app.whoo.ui.stamp.StampFragment
import app.whoo.ui.stamp.StampReleaseFragment
import app.whoo.ui.stamp.StampSheetFragment
import app.whoo.ui.userpage.UserPageFragment
import app.whoo.ui.userpage.ghostmode.GhostModeFragment

import kotlin.reflect.KClass

/**
 * Each constant carries three values: themeId is the key compared with the stored preference
 * string, themeResId is a theme style, and dialogThemeResId is the scheme's base bottom-sheet
 * dialog style. themeId values must stay distinct, because getCurrentWhooColor returns the first
 * constant in declaration order whose themeId matches.
 */
enum class WhooColor(
    val themeId: String,
    val themeResId: Int,
    val dialogThemeResId: Int,
) {
    /**
     * STANDARD is the fallback getCurrentWhooColor returns when the stored string matches no
     * themeId. It is also the only constant the runIfStandard helpers treat as standard.
     */
    STANDARD(
        themeId = "standard",
        themeResId = R.style.Theme_NewApp_Standard,
        dialogThemeResId = R.style.BottomSheetDialogTheme_Standard
    ),
    /**
     * runIfStandardOrElse and runIfNotStandard group ORIGINAL with POP and NEON, but applyTheme
     * gives it its own branch.
     */
    ORIGINAL(
        themeId = "original",
        themeResId = R.style.Theme_NewApp_Original,
        dialogThemeResId = R.style.BottomSheetDialogTheme_Original
    ),
    /**
     * POP is the only scheme with an extended table: popThemeList gives styles to settings
     * subpages, friend-request pages and other fragments that fall back to the default style under
     * the other schemes.
     */
    POP(
        themeId = "pop",
        themeResId = R.style.Theme_NewApp_Pop,
        dialogThemeResId = R.style.BottomSheetDialogTheme_Pop
    ),
    NEON(
        themeId = "neon",
        themeResId = R.style.Theme_NewApp_Neon,
        dialogThemeResId = R.style.BottomSheetDialogTheme_Neon
    );

    /**
     * Calls block directly, before returning, and only when the receiver is STANDARD. ORIGINAL,
     * POP and NEON skip it, and nothing is returned.
     */
    fun runIfStandard(block: () -> Unit) {
        if (this == STANDARD) {
            block()
        }
    }

    /**
     * Exactly one of the two blocks runs: standardBlock for STANDARD, and elseBlock for ORIGINAL,
     * POP and NEON alike.
     */
    fun runIfStandardOrElse(standardBlock: () -> Unit, elseBlock: () -> Unit) {
        if (this == STANDARD) {
            standardBlock()
        } else {
            elseBlock()
        }
    }

    /**
     * Inverse of runIfStandard: block runs for each of ORIGINAL, POP and NEON.
     */
    fun runIfNotStandard(block: () -> Unit) {
        if (this != STANDARD) {
            block()
        }
    }

    /**
     * Single-scheme check; unlike applyTheme, it offers no way to tell the other three schemes
     * apart.
     */
    fun runIfPop(block: () -> Unit) {
        if (this == POP) block()
    }

    fun runIfNeon(block: () -> Unit) {
        if (this == NEON) block()
    }

    /**
     * neonBlock runs only for NEON, and elseBlock covers STANDARD, ORIGINAL and POP.
     */
    fun runIfNeonOrElse(neonBlock: () -> Unit, elseBlock: () -> Unit) {
        if (this == NEON) neonBlock()
        else elseBlock()
    }

    /**
     * These equality checks can be used inside expressions, where the runIf helpers cannot supply
     * a value because they return Unit.
     */
    val isPop get() = this == POP
    val isNeon get() = this == NEON

    /**
     * Every parameter defaults to null, so a caller passes only the schemes it cares about. The
     * lambda for the receiver runs, and if that lambda was left null, nothing runs at all.
     * Example: applyTheme(pop = { ... }) called on NEON does nothing.
     */
    fun applyTheme(
        standard: (() -> Unit)? = null,
        original: (() -> Unit)? = null,
        pop: (() -> Unit)? = null,
        neon: (() -> Unit)? = null,
    ) {
        when (this) {
            STANDARD -> standard?.invoke()
            ORIGINAL -> original?.invoke()
            POP -> pop?.invoke()
            NEON -> neon?.invoke()
        }
    }

    // First matching entry wins; falls back to the color's default dialog theme.
    fun getFragmentTheme(fragment: Fragment): Int {
        // This when is an expression, so it must cover every constant; a new scheme added to the
        // enum will not compile until it gets a table and a default style here. Each default style
        // paired here is the same resource the constant holds in dialogThemeResId.
        val (themeList, themeResId) = when (this) {
            STANDARD -> {
                standardThemeList to R.style.BottomSheetDialogTheme_Standard
            }

            ORIGINAL -> {
                originalThemeList to R.style.BottomSheetDialogTheme_Original
            }

            POP -> {
                popThemeList to R.style.BottomSheetDialogTheme_Pop
            }

            NEON -> {
                neonThemeList to R.style.BottomSheetDialogTheme_Neon
            }
        }
        // contains compares KClass values, so only the fragment's exact runtime class matches, and
        // a subclass of a listed fragment gets the default. If a class is listed in more than one
        // entry, the earliest entry's style applies, so reordering entries can change results.
        // Example: for NEON, a NotBrowsedFragment misses the first eight entries and hits the
        // ninth, returning BottomSheetDialogTheme_Neon_BrowsedToday. A ShareFragment under
        // STANDARD matches no entry and returns BottomSheetDialogTheme_Standard.
        return themeList.firstOrNull { it.first.contains(fragment::class) }?.second
            ?: themeResId
    }

    /**
     * Holds the four lookup tables and the preference lookup; these are shared by all constants
     * rather than stored per constant.
     */
    companion object {
        /**
         * Each entry pairs a group of fragment classes with the style they share. Entry order
         * matters, because getFragmentTheme stops at the first group that contains the class. In
         * this table, BrowsedTodayUserListFragment has its own style, while the original, pop and
         * neon tables group it with BrowsedTodayFragment.
         */
        val standardThemeList: List<Pair<List<KClass<out Fragment>>, Int>> = listOf(
            listOf(
                MapsFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_Maps,
            listOf(
                SettingsFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_Settings,
            listOf(
                MapOptionFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_MapOption,
            listOf(
                GhostModeListFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_GhostModeList,
            listOf(
                ShareYourWorldDialogFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_ShareYourWorld,
            listOf(
                SuperWhooFeatureListFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_SuperWhooFeatureList,
            listOf(
                MyPageFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_MyPage,
            listOf(
                BestFriendFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_BestFriend,
            listOf(
                BrowsedTodayFragment::class,
                NotBrowsedFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_BrowsedToday,
            listOf(
                BrowsedTodayUserListFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_BrowsedTodayUserList,
            listOf(
                PopsFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_Pops,
            listOf(
                AddFriendFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_AddFriend,
            listOf(
                UserPageFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_UserPage,
            listOf(
                GhostModeFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_GhostMode,
            listOf(
                MapsFriendListFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_MapsFriendList,
            listOf(
                MessageRoomListFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_MessageRoomList,
            listOf(
                MessageListFragment::class,
                EditReactionDialogFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_MessageList,
            listOf(
                StampFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_Stamp,
            listOf(
                StampReleaseFragment::class
            ) to R.style.BottomSheetDialogTheme_Standard_StampRelease,
        )

        /**
         * Covers the same fragments as the standard table, except that
         * BrowsedTodayUserListFragment shares the BrowsedToday style. Any fragment not listed,
         * such as ShareFragment or the settings subpages, falls back to
         * BottomSheetDialogTheme_Original.
         */
        val originalThemeList: List<Pair<List<KClass<out Fragment>>, Int>> = listOf(
            listOf(
                MapsFragment::class,
            ) to R.style.BottomSheetDialogTheme_Original_Maps,
            listOf(SettingsFragment::class) to R.style.BottomSheetDialogTheme_Original_Settings,

            listOf(MapOptionFragment::class) to R.style.BottomSheetDialogTheme_Original_MapOption,

            listOf(GhostModeListFragment::class) to R.style.BottomSheetDialogTheme_Original_GhostModeList,

            listOf(ShareYourWorldDialogFragment::class) to R.style.BottomSheetDialogTheme_Original_ShareYourWorld,

            listOf(SuperWhooFeatureListFragment::class) to R.style.BottomSheetDialogTheme_Original_SuperWhooFeatureList,

            listOf(MyPageFragment::class,) to R.style.BottomSheetDialogTheme_Original_MyPage,

            listOf(BestFriendFragment::class,) to R.style.BottomSheetDialogTheme_Original_BestFriend,

            listOf(
                BrowsedTodayFragment::class,
                NotBrowsedFragment::class,
                BrowsedTodayUserListFragment::class,
            ) to R.style.BottomSheetDialogTheme_Original_BrowsedToday,

            listOf(PopsFragment::class,) to R.style.BottomSheetDialogTheme_Original_Pops,

            listOf(AddFriendFragment::class,) to R.style.BottomSheetDialogTheme_Original_AddFriend,

            listOf(UserPageFragment::class,) to R.style.BottomSheetDialogTheme_Original_UserPage,

            listOf(GhostModeFragment::class,) to R.style.BottomSheetDialogTheme_Original_GhostMode,

            listOf(MapsFriendListFragment::class,) to R.style.BottomSheetDialogTheme_Original_MapsFriendList,

            listOf(MessageRoomListFragment::class,) to R.style.BottomSheetDialogTheme_Original_MessageRoomList,

            listOf(
                MessageListFragment::class,
                EditReactionDialogFragment::class
            ) to R.style.BottomSheetDialogTheme_Original_MessageList,

            listOf(StampFragment::class) to R.style.BottomSheetDialogTheme_Original_Stamp,

            listOf(StampReleaseFragment::class) to R.style.BottomSheetDialogTheme_Original_StampRelease,
        )

        /**
         * The largest table: beyond the shared set, it styles history, leaderboard, settings
         * subpage, friend-request, media preview, group and share fragments. Several styles serve
         * more than one entry: Pop_MyPage and Pop_AddFriend each appear twice. Settings subpages
         * all resolve to Pop_Settings, except AccountFragment, which has its own
         * Pop_Settings_Account entry.
         */
        val popThemeList: List<Pair<List<KClass<out Fragment>>, Int>> = listOf(
            listOf(
                MapsFragment::class
            ) to R.style.BottomSheetDialogTheme_Pop_Maps,

            listOf(
                MapOptionFragment::class
            ) to R.style.BottomSheetDialogTheme_Pop_MapOption,

            listOf(
                GhostModeListFragment::class
            ) to R.style.BottomSheetDialogTheme_Pop_GhostModeList,

            listOf(
                SuperWhooFeatureListFragment::class
            ) to R.style.BottomSheetDialogTheme_Pop_SuperWhooFeatureList,

            listOf(
                MyPageFragment::class,
            ) to R.style.BottomSheetDialogTheme_Pop_MyPage,

            listOf(
                BestFriendFragment::class,
            ) to R.style.BottomSheetDialogTheme_Pop_BestFriend,

            listOf(
                BrowsedTodayFragment::class,
                NotBrowsedFragment::class,
                BrowsedTodayUserListFragment::class,
            ) to R.style.BottomSheetDialogTheme_Pop_BrowsedToday,

            listOf(
                PopsFragment::class
            ) to R.style.BottomSheetDialogTheme_Pop_Pops,

            listOf(
                AddFriendFragment::class
            ) to R.style.BottomSheetDialogTheme_Pop_AddFriend,

            listOf(
                UserPageFragment::class
            ) to R.style.BottomSheetDialogTheme_Pop_UserPage,

            listOf(
                GhostModeFragment::class
            ) to R.style.BottomSheetDialogTheme_Pop_GhostMode,

            listOf(
                FriendHistoryFragment::class,
                PopsFragment::class,
                PopsBackgroundFragment::class,
                YourPopsListFragment::class,
                LeaderBoardListFragment::class,
                YourWorldCountDownDialogFragment::class,
            ) to R.style.BottomSheetDialogTheme_Pop_MyPage,

            listOf(
                MessageRoomListFragment::class,
                RecommendedFriendListFragment::class,
            ) to R.style.BottomSheetDialogTheme_Pop_MessageRoomList,

            listOf(
                MessageListFragment::class,
                EditReactionDialogFragment::class,
                PreviewMediaDialogFragment::class,
                MySpotGroupFragment::class,
                FriendGroupFragment::class,
            ) to R.style.BottomSheetDialogTheme_Pop_MessageList,

            listOf(
                StampFragment::class,
                StampSheetFragment::class,
            ) to R.style.BottomSheetDialogTheme_Pop_Stamp,

            listOf(
                SettingsFragment::class,
                SettingAboutFragment::class,
                SettingAboutDetailFragment::class,
                PrivacySettingFragment::class,
                SettingHelpFragment::class,
                SettingDeleteFragment::class,
                AuthInfoConfirmFragment::class,
                AuthInfoEditFragment::class,
                StampHistoryFragment::class,
                ZenlyMigrationFragment::class,
                AccountEditFragment::class,
                SettingBlockListFragment::class,
                SettingFriendListFragment::class,
                IconChangeFragment::class,
                AppIconGetDialogFragment::class,
                AppIconChangeDialogFragment::class,
            ) to R.style.BottomSheetDialogTheme_Pop_Settings,

            listOf(
                AccountFragment::class
            ) to R.style.BottomSheetDialogTheme_Pop_Settings_Account,

            listOf(
                ApplyingFragment::class,
                OnHoldFragment::class,
                ApplyingOnHoldFriendsListFragment::class,
                SearchFriendFragment::class,
                IsNotFoundFragment::class,
                AcceptFriendFragment::class,
                RequestFriendFragment::class,
            ) to R.style.BottomSheetDialogTheme_Pop_AddFriend,

            listOf(
                MapsFriendListFragment::class,
            ) to R.style.BottomSheetDialogTheme_Pop_MapsFriendList,

            listOf(
                ShareYourWorldDialogFragment::class,
            ) to R.style.BottomSheetDialogTheme_Pop_ShareYourWorld,

            listOf(
                StampReleaseFragment::class,
            ) to R.style.BottomSheetDialogTheme_Pop_StampRelease,

            listOf(
                ShareFragment::class,
            ) to R.style.BottomSheetDialogTheme_Pop_Share,
        )

        /**
         * Uses the same fragment set and grouping as originalThemeList, pointing at Neon styles;
         * unlisted fragments get BottomSheetDialogTheme_Neon.
         */
        val neonThemeList: List<Pair<List<KClass<out Fragment>>, Int>> = listOf(
            listOf(
                MapsFragment::class,
            ) to R.style.BottomSheetDialogTheme_Neon_Maps,
            listOf(SettingsFragment::class) to R.style.BottomSheetDialogTheme_Neon_Settings,

            listOf(MapOptionFragment::class) to R.style.BottomSheetDialogTheme_Neon_MapOption,

            listOf(GhostModeListFragment::class) to R.style.BottomSheetDialogTheme_Neon_GhostModeList,

            listOf(ShareYourWorldDialogFragment::class) to R.style.BottomSheetDialogTheme_Neon_ShareYourWorld,

            listOf(SuperWhooFeatureListFragment::class) to R.style.BottomSheetDialogTheme_Neon_SuperWhooFeatureList,

            listOf(MyPageFragment::class,) to R.style.BottomSheetDialogTheme_Neon_MyPage,

            listOf(BestFriendFragment::class,) to R.style.BottomSheetDialogTheme_Neon_BestFriend,

            listOf(
                BrowsedTodayFragment::class,
                NotBrowsedFragment::class,
                BrowsedTodayUserListFragment::class,
            ) to R.style.BottomSheetDialogTheme_Neon_BrowsedToday,

            listOf(PopsFragment::class,) to R.style.BottomSheetDialogTheme_Neon_Pops,

            listOf(AddFriendFragment::class,) to R.style.BottomSheetDialogTheme_Neon_AddFriend,

            listOf(UserPageFragment::class,) to R.style.BottomSheetDialogTheme_Neon_UserPage,

            listOf(GhostModeFragment::class,) to R.style.BottomSheetDialogTheme_Neon_GhostMode,

            listOf(MapsFriendListFragment::class,) to R.style.BottomSheetDialogTheme_Neon_MapsFriendList,

            listOf(MessageRoomListFragment::class,) to R.style.BottomSheetDialogTheme_Neon_MessageRoomList,

            listOf(
                MessageListFragment::class,
                EditReactionDialogFragment::class
            ) to R.style.BottomSheetDialogTheme_Neon_MessageList,

            listOf(StampFragment::class) to R.style.BottomSheetDialogTheme_Neon_Stamp,

            listOf(StampReleaseFragment::class) to R.style.BottomSheetDialogTheme_Neon_StampRelease,
        )

        /**
         * Resolves the active scheme from SharedPreferencesHelper.currentWhooColor by an exact,
         * case-sensitive string match against themeId, scanning entries in declaration order. A
         * stored value that matches no constant yields STANDARD rather than an error, so callers
         * always get a constant. Example: "pop" returns POP, while "Pop" returns STANDARD.
         */
        fun getCurrentWhooColor(sharedPreferencesHelper: SharedPreferencesHelper): WhooColor {
            val currentColor = sharedPreferencesHelper.currentWhooColor
            return entries.firstOrNull { it.themeId == currentColor } ?: STANDARD
        }
    }
}
