/*
 * Shows the signed-in user's friend list in a full-height half-modal sheet and lets the user open
 * a friend's page, remove or block a friend, or go to the QR screen to add one. The view model's
 * currentUser LiveData drives everything: each successful user triggers syncFriendList, whose
 * Boolean? flow toggles the loading indicator and scroll area. The friendList and friendEmpty
 * LiveData then choose between the list, the not-found view and the empty view. Row clicks arrive
 * as view-model flows collected in setupFlow. Fragment results link this screen to
 * UserPageFragment and to whoever listens for "SETTING".
 */
package app.whoo.ui.setting.account.friendList

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.common.MovingGradientDrawable
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSettingFriendListBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.fromDpToPx
import app.whoo.extensions.navigate
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.component.MarginItemDecoration
import app.whoo.ui.dialog.BottomDialog
import app.whoo.ui.dialog.ClickedButton
import app.whoo.ui.userpage.UserPageFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SettingFriendListFragment : Hilt_SettingFriendListFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private val viewModel: SettingFriendListViewModel by viewModels()
    /**
     * Backing field for the view binding; it stays null until onCreateView inflates the layout.
     */
    private var _binding: FragmentSettingFriendListBinding? = null
    /**
     * Reading binding before onCreateView has run throws IllegalStateException through
     * checkNotNull.
     */
    private val binding: FragmentSettingFriendListBinding
        get() = checkNotNull(_binding)

    /**
     * Records this fragment's simple class name as the current page, with null as the second
     * argument.
     */
    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    /**
     * Calls the no-argument form of setCurrentPage instead of passing a name.
     */
    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A dim amount of 0 keeps whatever is behind the sheet undarkened, which matches the
            // transparent background passed to openNavigationHalfModal.
            window?.setDimAmount(0f)
        }
    }

    override fun getContent(): View = binding.contents

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingFriendListBinding.inflate(inflater, container, false)

        binding.apply {
            // Setting lifecycleOwner lets LiveData used in the layout's binding expressions
            // refresh the views.
            viewModel = this@SettingFriendListFragment.viewModel
            lifecycleOwner = this@SettingFriendListFragment
            recyclerview.layoutManager = LinearLayoutManager(context)
            // The adapter starts empty and is only filled through update() in the friendList
            // observer. It also receives the view model, the source of the click flows collected
            // in setupFlow.
            recyclerview.adapter = SettingFriendListAdapter(mutableListOf(), this@SettingFriendListFragment.viewModel)
            // 16dp is converted to pixels for the first margin argument, and the other three are
            // 0.
            val decoration = MarginItemDecoration(16.fromDpToPx(requireContext()), 0, 0, 0)
            recyclerview.addItemDecoration(decoration)

            val modalBottomSheetBehavior = this.indicator.layoutParams
            //インジケーターの高さを画面の全高にする
            modalBottomSheetBehavior.height = resources.displayMetrics.heightPixels
            this.indicator.layoutParams = modalBottomSheetBehavior
            // The indicator starts hidden and is only shown while fetchData emits null.
            this.indicator.visibility = View.INVISIBLE
            //背景の表示をなくす
            val transparent = ColorDrawable(Color.TRANSPARENT)

            // Opens the sheet as a half modal over the contents view with a transparent
            // background, wiring the close button and the handle, and using the WhooColor
            // background scheme.
            this@SettingFriendListFragment.openNavigationHalfModal(
                contents,
                transparent,
                1f,
                1f,
                closeButton,
                halfModalBottomSheetHandle,
                backgroundScheme = BackgroundScheme.WhooColor
            )
        }

        // setupFlow must run before any click can be delivered, so it is started while the view is
        // being built.
        setupFlow()

        /* UserPageからの結果を受け取ったら現在のユーザーを読み込み直すリスナー */
        setFragmentResultListener(UserPageFragment::class.java.name) { _, _ ->
            this.viewModel.loadCurrentUser(true)
        }

        return binding.root
    }

    /**
     * Observers are attached here with viewLifecycleOwner, so they stop when the view is
     * destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObserver()

        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.addButton.setOnClickListener {
            // The add button always opens the QR screen, whether or not the list is empty.
            navigate(SettingFriendListFragmentDirections.actionSettingFriendListToQr())
        }
    }

    /**
     * Each collector runs in the view's lifecycle scope and is cancelled along with the view.
     */
    private fun setupFlow() {
        // 設定ボタンのClick FLOW
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onSettingClick
                .collect { user ->
                    showSettingFriendShipDialog(user)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onItemClick
                .collect { user ->
                    navigate(SettingFriendListFragmentDirections.actionToUserPage(user.id))
                }
        }
    }

    /**
     * fetchData emits a tri-state result: null means loading, true means loaded and false means
     * failed. Every call launches a separate collector, so each new currentUser emission starts
     * another fetch.
     */
    private fun syncFriendList(userId: Long) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fetchData(userId).collect { isSuccess ->
                when (isSuccess) {
                    true -> {
                        binding.indicator.visibility = View.INVISIBLE
                        binding.settingsItemScrollView.visibility = View.VISIBLE
                    }
                    false -> {
                        binding.indicator.visibility = View.INVISIBLE
                        binding.settingsItemScrollView.visibility = View.GONE
                        // On failure the list area is removed from the layout (GONE), and a dialog
                        // with only a positive button is shown.
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.unexpected_error_msg)
                            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                            .show()
                    }
                    null -> {
                        binding.indicator.visibility = View.VISIBLE
                        binding.settingsItemScrollView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun setupObserver() {
        viewModel.currentUser.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                result.getOrNull()?.let {
                    syncFriendList(it.id)
                }
            } else {
                // error handling dialog
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.unexpected_error_msg)
                    .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                    .show()
            }
        }
        // The empty branch never changes searchEditText, so a search box that is already visible
        // stays visible. Only the non-empty branch shows it and pushes the new list to the
        // adapter.
        viewModel.friendList.observe(viewLifecycleOwner) { users ->
            if (users.isEmpty()) {
                binding.friendNotFoundView.visibility = View.VISIBLE
                binding.recyclerview.visibility = View.GONE
            } else {
                binding.searchEditText.visibility = View.VISIBLE
                binding.friendNotFoundView.visibility = View.GONE
                binding.recyclerview.visibility = View.VISIBLE
                (binding.recyclerview.adapter as SettingFriendListAdapter).update(users)
            }
        }
        // This observer only reacts to true. A later false does not hide emptyView again or
        // restore the search box and scroll view.
        viewModel.friendEmpty.observe(viewLifecycleOwner) { isEmpty ->
            if (isEmpty) {
                // The animated gradient is applied to the add button only when runIfStandard runs
                // its block for the current color.
                currentWhooColor.runIfStandard {
                    MovingGradientDrawable.setBackground(binding.addButton)
                }
                binding.emptyView.visibility = View.VISIBLE
                binding.searchEditText.visibility = View.GONE
                binding.settingsItemScrollView.visibility = View.GONE
                binding.friendNotFoundView.visibility = View.GONE
            }
        }
        // Only LoadState.Error produces feedback. Every other state is ignored here.
        viewModel.operationLoadState.observe(viewLifecycleOwner) {
            if (it is LoadState.Error) {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.unexpected_error_msg)
                    .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                    .show()
            }
        }
    }

    /**
     * The lint warning is suppressed because the two confirmation strings below are formatted with
     * user.displayName.
     */
    @SuppressLint("StringFormatInvalid")
    private fun showSettingFriendShipDialog(user: User) {
        val message = getString(R.string.what_should)
        val firstButton = getString(R.string.common_delete_a_friend)
        val secondButton = getString(R.string.common_block_off)
        val closeButton = getString(R.string.dialog_button_close)
        // Declared before assignment so that the listener built inside apply can call
        // dialog.dismiss(). The variable is assigned before any click can happen.
        lateinit var dialog: BottomDialog

        dialog = BottomDialog.newInstance(
            title = message,
            firstButtonMessage = firstButton,
            secondButtonMessage = secondButton,
            lastButtonMessage = closeButton
        ).apply {
            setOnClickListener(object : BottomDialog.OnClickListener {
                override fun onClickListener(clickedButton: ClickedButton) {
                    when (clickedButton) {
                        ClickedButton.First -> {
                            // First means "delete a friend". Confirming launches deleteFriend in
                            // the fragment's own lifecycleScope rather than the view's. Cancel
                            // does nothing.
                            val displayName = this@SettingFriendListFragment.requireContext().getString(R.string.settings_friend_stop_sharing_dialog_title, user.displayName)
                            AlertDialog.Builder(this@SettingFriendListFragment.requireContext())
                                .setMessage(displayName)
                                .setPositiveButton(R.string.golden_icon_dialog_button_ok) { _, _ ->
                                    this@SettingFriendListFragment.lifecycleScope.launch {
                                        this@SettingFriendListFragment.viewModel.deleteFriend(user)
                                    }
                                }
                                .setNegativeButton(R.string.friend_request_action__cancel) { _, _ ->
                                }
                                .show()
                        }
                        ClickedButton.Second -> {
                            // Second means block. It uses the same confirmation pattern as above
                            // but calls block instead.
                            val displayName = this@SettingFriendListFragment.requireContext().getString(R.string.settings_friend_block_dialog_title, user.displayName)
                            AlertDialog.Builder(this@SettingFriendListFragment.requireContext())
                                .setMessage(displayName)
                                .setPositiveButton(R.string.golden_icon_dialog_button_ok) { _, _ ->
                                    this@SettingFriendListFragment.lifecycleScope.launch {
                                        this@SettingFriendListFragment.viewModel.block(user)
                                    }
                                }
                                .setNegativeButton(R.string.friend_request_action__cancel) { _, _ ->
                                }
                                .show()
                        }
                        else -> dialog.dismiss()
                    }
                }
            })
        }

        // The dialog is shown through the parent fragment manager, not this fragment's child
        // manager.
        dialog.show(parentFragmentManager)
    }


    /**
     * The result is posted on every pause, even when nothing changed. The listener registered
     * under "SETTING" therefore always sees USER_DATA_UPDATED set to true.
     */
    override fun onPause() {
        super.onPause()
        // ユーザー情報が更新されたことを呼び出し元に通知する
        val bundle = bundleOf("USER_DATA_UPDATED" to true)
        setFragmentResult("SETTING", bundle)
    }
}
