/*
 * Builds a debug screen listing login details, shortcuts to other screens, API actions and editors
 * for stored string values. createMenuItems reads the current user and stored values from
 * DebugMenuViewModel and wraps each shortcut and action in a lambda that runs only when tapped.
 * The adapter calls onTransitionClick with the directions a shortcut produces, and this fragment
 * navigates. Both view models are scoped to the activity, so their state is shared with the host
 * activity and its other fragments.
 */
package app.whoo.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.MainActivityViewModel
import app.whoo.api.response.UserDetail
import app.whoo.databinding.FragmentDebugMenuBinding
import app.whoo.model.DebugMenuItem
import app.whoo.ui.LauncherMode
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugMenuFragment : Fragment(), DebugMenuRecyclerViewAdapter.DebugMenuActionListener {

    private val mainActivityViewModel by activityViewModels<MainActivityViewModel>()
    private val viewModel by activityViewModels<DebugMenuViewModel>()
    /**
     * Set in onCreateView, so it is ready before onViewCreated reads it.
     */
    private lateinit var binding: FragmentDebugMenuBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDebugMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerview) {
            // The list is rebuilt each time the view is created, so text items show values
            // captured at that moment.
            adapter = DebugMenuRecyclerViewAdapter(createMenuItems(), this@DebugMenuFragment)
            layoutManager = LinearLayoutManager(this@DebugMenuFragment.context)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from a screen opened from this menu.
        mainActivityViewModel.setLauncherMode(LauncherMode.Other)
    }

    private fun createMenuItems(): List<DebugMenuItem> {
        // With no current user this becomes the string "null", because Kotlin's toString on a null
        // receiver returns "null".
        val userId = viewModel.currentUser?.id.toString()
        val username = viewModel.currentUser?.username ?: ""
        // These four values are read once, here, and only seed the text shown by the editor items
        // below.
        val loginEmail = viewModel.getSpValue("login_email")
        val loginPass = viewModel.getSpValue("login_pass")
        val friendName = viewModel.getSpValue("friend_name")
        val userPageUserId = viewModel.getSpValue("user_page_user_id")

        return listOf(
            // ---- ログイン情報 ----
            DebugMenuItem.Section("ログイン情報"),
            DebugMenuItem.Text("userId", userId),
            DebugMenuItem.Text("username", username),

            // ---- 画面一覧 ----
            DebugMenuItem.Section("画面一覧"),
            DebugMenuItem.Nav("ユーザーページ") {
                // The stored value is read at tap time, so an edit made in the editor section
                // takes effect without rebuilding. toLong needs a decimal string and throws
                // NumberFormatException otherwise, for example on an empty value.
                DebugMenuFragmentDirections.moveToUser(
                    viewModel.getSpValue("user_page_user_id").toLong()
                )
            },
            DebugMenuItem.Nav("アカウント登録周り") { DebugMenuFragmentDirections.moveToAccount() },
            DebugMenuItem.Nav("Map周り") { DebugMenuFragmentDirections.moveToMaps() },
            DebugMenuItem.Nav("QRコード周り") { DebugMenuFragmentDirections.moveToQrCode() },
            DebugMenuItem.Nav("マイページ") {
                // Falls back to id 0 when no user is loaded.
                DebugMenuFragmentDirections.moveToMyPage(viewModel.currentUser?.id ?: 0)
            },
            DebugMenuItem.Nav("QRコードシェア") { DebugMenuFragmentDirections.moveToShareQrCode() },
            DebugMenuItem.Nav("友達申請") {
                DebugMenuFragmentDirections.moveToApplyForFriend(
                    viewModel.getSpValue("friend_name")
                )
            },
            DebugMenuItem.Nav("友達申請許可") {
                DebugMenuFragmentDirections.moveToAcceptFriend(
                    viewModel.getSpValue("friend_name")
                )
            },
            DebugMenuItem.Nav("UserName") { DebugMenuFragmentDirections.moveToEditUserName() },
            DebugMenuItem.Nav("WhooId") { DebugMenuFragmentDirections.moveToEditWhooId() },
            DebugMenuItem.Nav("設定") {
                // The !! throws NullPointerException when no current user is loaded.
                DebugMenuFragmentDirections.moveToSettings(UserDetail(null, viewModel.currentUser!!))
            },
            DebugMenuItem.Nav("利用規約") { DebugMenuFragmentDirections.moveToTerms() },
            DebugMenuItem.Nav("プライバシーポリシー") { DebugMenuFragmentDirections.moveToPrivacyPolicy() },
            DebugMenuItem.Nav("ログアウト") { DebugMenuFragmentDirections.moveToLogout() },
            DebugMenuItem.Nav("アカウント削除") { DebugMenuFragmentDirections.moveToDeleteAccount() },
            DebugMenuItem.Nav("メンテナンス") { DebugMenuFragmentDirections.moveToMaintenance() },
            DebugMenuItem.Nav("チャット") { DebugMenuFragmentDirections.debugMoveToRoomList() },

            // ---- API ----
            DebugMenuItem.Section("API"),
            DebugMenuItem.Api("accessTokenセット") {
                // The credentials are read when tapped, so values saved through the editor items
                // below are used.
                viewModel.setAccessToken(
                    viewModel.getSpValue("login_email"),
                    viewModel.getSpValue("login_pass")
                )
            },
            DebugMenuItem.Api("フレンド削除") {
                // Uses the same stored id as the user page shortcut, with the same numeric
                // requirement.
                viewModel.deleteFriend(viewModel.getSpValue("user_page_user_id").toLong())
            },

            // ---- SharedPreferences ----
            DebugMenuItem.Section("SharedPreferences"),
            DebugMenuItem.SP("ログインemail", loginEmail) { viewModel.setSpValue("login_email", it) },
            DebugMenuItem.SP("ログインpass", loginPass) { viewModel.setSpValue("login_pass", it) },
            DebugMenuItem.SP("友達申請:friendName", friendName) { viewModel.setSpValue("friend_name", it) },
            DebugMenuItem.SP("ユーザーページ:userId", userPageUserId) { viewModel.setSpValue("user_page_user_id", it) },
        )
    }

    override fun onTransitionClick(directions: NavDirections) {
        // Called by the adapter with the directions returned by the tapped item's lambda.
        findNavController().navigate(directions)
    }
}
