/*
 * Shows the account settings list in a half-height modal sheet and sends each tapped row to
 * another screen. The view model drives it through three flows: userDetail refills the adapter and
 * the cached userDetail field, item picks the destination, and share opens the QR screen. User
 * data is synced again when the view is created, when "SETTING" or "SETTINGS_YOUR_WORLD" results
 * arrive with their update flag true, and on every renewFriendInfo emission. Pausing posts an
 * empty "SETTINGS_NAVIGATION" result.
 */
package app.whoo.ui.setting.account

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.whoo.R
import app.whoo.api.response.UserDetail
import app.whoo.databinding.FragmentSettingsAccountBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.navigate
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.addfriend.AcceptFriendViewModel
import app.whoo.ui.setting.account.iconChange.IconChangeFragment
import app.whoo.ui.setting.account.yourworld.SettingYourWorldDetailFragment
import app.whoo.ui.setting.account.yourworld.YourWorldDisclosureScope

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class AccountFragment : Hilt_AccountFragment() {
    private var _binding: FragmentSettingsAccountBinding? = null

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Throws IllegalStateException if read before onCreateView has set _binding.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel: AccountViewModel by viewModels()
    private val acceptFriendViewModel: AcceptFriendViewModel by activityViewModels()

    /**
     * Last userDetail emission, kept so onResume can redraw the list without waiting for a new
     * one; stays null until the first emission.
     */
    private var userDetail: UserDetail? = null

    override fun setCurrentClassName() = fragmentPageRepository.setCurrentPage(this.javaClass.simpleName, null)
    override fun setPreClassName() = fragmentPageRepository.setCurrentPage()
    override fun getContent(): View = binding.contents

    /**
     * A dim amount of 0 leaves the window behind the sheet undimmed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        window?.setDimAmount(0f)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsAccountBinding.inflate(inflater, container, false)

        binding.indicator.apply {
            // 画面の高さを取得して、インディケータの高さに設定
            val params = layoutParams
            // Full display height in pixels, so the indicator can cover the whole screen once it
            // is shown.
            params.height = resources.displayMetrics.heightPixels
            layoutParams = params

            // インディケータを非表示にする
            this.visibility = View.INVISIBLE
        }

        // The sheet opens at 90% of the height and can grow to 100%.
        openNavigationHalfModal(
            binding.contents,
            background = ColorDrawable(0),
            heightRatio = 0.9f,
            maxHeightRatio = 1f,
            binding.closeButton,
            binding.halfModalBottomSheetHandle,
            backgroundScheme = BackgroundScheme.WhooColor
        )

        // The adapter must be set before setupFlow, because the userDetail collector casts
        // binding.recyclerView.adapter to AccountRecyclerViewAdapter.
        setupRecyclerView()
        setupFlow()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }

        // Initial load; the listeners below sync again only when the bundle's flag is true, so an
        // empty bundle triggers no reload.
        viewModel.syncUserData()
        setFragmentResultListener("SETTING") { _, bundle ->
            if (bundle.getBoolean(USER_DATA_UPDATED)) viewModel.syncUserData()
        }
        setFragmentResultListener("SETTINGS_YOUR_WORLD") { _, bundle ->
            if (bundle.getBoolean("YOUR_WORLD_UPDATED")) viewModel.syncUserData()
        }
        // Uses the fragment's lifecycleScope, not viewLifecycleOwner's, so this collector is tied
        // to the fragment's lifecycle rather than the view's.
        lifecycleScope.launch {
            acceptFriendViewModel.renewFriendInfo.collectLatest {
                viewModel.syncUserData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped when no userDetail has arrived yet.
        userDetail?.let {
            (binding.recyclerView.adapter as AccountRecyclerViewAdapter).update(it, AccountPage.getList())
        }
    }

    override fun onPause() {
        super.onPause()
        setFragmentResult("SETTINGS_NAVIGATION", bundleOf())
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AccountFragment.context)
            // Starts with null user data; rows fill in once the userDetail flow calls update.
            adapter = AccountRecyclerViewAdapter(null, viewModel, AccountPage.getList())
        }
    }

    private fun setupFlow() {

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.item.collect { item ->
                when (item) {
                    // PICTURE and YOUR_WORLD open sheets on the parent fragment manager; every
                    // other item navigates to the route that AccountPage.getRoutingPage returns
                    // for it.
                    AccountPage.PICTURE -> IconChangeFragment().show(parentFragmentManager)
                    AccountPage.YOUR_WORLD -> {
                        // Reads the latest replayed value without suspending; if none is cached or
                        // it has no user, an error dialog is shown instead. A null disclosure
                        // scope counts as YOUR_WORLD_CLOSED, so such a user goes to the routed
                        // page, not the detail sheet.
                        viewModel.userDetail.replayCache.firstOrNull()?.user?.let { user ->
                            if (YourWorldDisclosureScope.getYourWorldScope(
                                    user.yourWorldDisclosureScope ?: YourWorldDisclosureScope.YOUR_WORLD_CLOSED.intValue
                                ) == YourWorldDisclosureScope.YOUR_WORLD_CLOSED) {
                                navigate(AccountPage.getRoutingPage(item))
                            } else {
                                SettingYourWorldDetailFragment().show(parentFragmentManager)
                            }
                        } ?: showErrorDialog()
                    }
                    else -> navigate(AccountPage.getRoutingPage(item))
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every share emission navigates to the QR destination, whatever value it carries.
            viewModel.share.collect {
                navigate(AccountFragmentDirections.actionAccountToQr())
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Caches the value for onResume, then passes it with the full page list to the
            // adapter.
            viewModel.userDetail.collect {
                userDetail = it
                (binding.recyclerView.adapter as AccountRecyclerViewAdapter).update(it, AccountPage.getList())
            }
        }
    }

    /**
     * The positive button has no listener, so tapping it only closes the dialog.
     */
    private fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.unexpected_error_msg)
            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
            .show()
    }

    /**
     * Bundle keys shared with other screens; in this class only USER_DATA_UPDATED is read, by the
     * "SETTING" listener.
     */
    companion object {
        const val ACCOUNT_EDIT_KEY = "ACCOUNT_EDIT_KEY"
        const val ACCOUNT_EDIT_TITLE = "ACCOUNT_EDIT_TITLE"
        const val ACCOUNT_EDIT_PLACEHOLDER = "ACCOUNT_EDIT_PLACEHOLDER"
        const val USER_DATA_UPDATED = "USER_DATA_UPDATED"
    }
}
