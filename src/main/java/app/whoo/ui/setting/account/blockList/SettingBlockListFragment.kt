/*
 * Shows the user's blocked accounts in a half-modal bottom sheet, loads more entries as the list
 * scrolls toward its end, and lets the user unblock someone from a bottom dialog. The view model
 * drives the screen. Its loadState and viewableBlocks LiveData switch between the spinner, the
 * not-found view and the list. Its setting flow opens the unblock dialog, and its userItem flow
 * navigates to that user's page. Any result sent back under the UserPageFragment key makes the
 * view model start loading again.
 */
package app.whoo.ui.setting.account.blockList

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.databinding.FragmentSettingBlockListBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.fromDpToPx
import app.whoo.extensions.navigate
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.addfriend.RecyclerViewPagingListener
import app.whoo.ui.component.MarginItemDecoration
import app.whoo.ui.dialog.BottomDialog
import app.whoo.ui.dialog.ClickedButton
import app.whoo.ui.userpage.UserPageFragment
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SettingBlockListFragment :
    Hilt_SettingBlockListFragment(),
    RecyclerViewPagingListener.ReachBottomListener {
    private var _binding: FragmentSettingBlockListBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null, such as before onCreateView has
     * assigned it.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private val viewModel: SettingBlockListViewModel by viewModels()

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun getContent(): View = binding.contents

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // A dim amount of 0 keeps the screen behind the sheet from darkening.
            window?.setDimAmount(0f)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSettingBlockListBinding.inflate(inflater, container, false)
        val linearLayoutManager = LinearLayoutManager(context)

        binding.recyclerview.layoutManager = linearLayoutManager
        // The adapter starts empty and gets the view model, and the viewableBlocks observer fills
        // it later through update.
        binding.recyclerview.adapter = SettingBlockListAdapter(items = arrayListOf(), viewModel = viewModel)

        val margin = 16.fromDpToPx(requireContext())
        binding.recyclerview.addItemDecoration(MarginItemDecoration(margin, 0, 0, 0))
        // The listener is given this fragment as its ReachBottomListener, so reaching the bottom
        // calls onReachBottom, which asks the view model for more blocks.
        binding.recyclerview.addOnScrollListener(
            RecyclerViewPagingListener(
                this,
                linearLayoutManager,
                15
            )
        )

        // InitialView
        binding.indicator.layoutParams = binding.indicator.layoutParams.apply {
            // The spinner is stretched to the full display height and stays hidden until loadState
            // reports Loading.
            height = resources.displayMetrics.heightPixels
        }
        binding.indicator.visibility = View.INVISIBLE

        openNavigationHalfModal(
            binding.contents,
            ColorDrawable(Color.TRANSPARENT),
            1f,
            1f,
            binding.closeButton,
            binding.halfModalBottomSheetHandle,
            backgroundScheme = BackgroundScheme.WhooColor
        )

        // Collection runs in the view lifecycle scope, so both flow collectors stop when this
        // fragment's view is destroyed.
        setupFlow()

        // The key is UserPageFragment's class name, and the result's contents are ignored. Any
        // result posted under that key calls viewModel.start().
        setFragmentResultListener(UserPageFragment::class.java.name) { _, _ -> viewModel.start() }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObserver()
        binding.closeButton.setOnClickListener { this.dismiss() }
    }

    private fun setupFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each user emitted on setting opens a fresh unblock dialog for that user.
            viewModel.setting.collect { showSettingFriendBlockDialog(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userItem.collect {
                // Opens the user page of the emitted user, passing only its id.
                val action = SettingBlockListFragmentDirections.actionToUserPage(it.id)
                navigate(action)
            }
        }
    }

    private fun setupObserver() {
        viewModel.loadState.observe(viewLifecycleOwner) {
            when (it) {
                is LoadState.Loading -> {
                    binding.indicator.visibility = View.VISIBLE
                }

                is LoadState.Loaded -> {
                    binding.indicator.visibility = View.INVISIBLE
                }

                is LoadState.Error -> {
                    // On error the spinner is hidden and the not-found view is shown, with an
                    // alert whose button has no listener, so it only closes the alert.
                    binding.friendNotFoundView.visibility = View.VISIBLE
                    binding.indicator.visibility = View.INVISIBLE
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.unexpected_error_msg)
                        .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                        .show()
                }
            }
        }

        viewModel.viewableBlocks.observe(viewLifecycleOwner) { list ->
            if (list == null) return@observe

            // A null list leaves the views unchanged. An empty list hides the RecyclerView behind
            // the not-found view. Otherwise the adapter's items are replaced with the list.
            if (list.isEmpty()) {
                binding.friendNotFoundView.visibility = View.VISIBLE
                binding.recyclerview.visibility = View.GONE
            } else {
                binding.friendNotFoundView.visibility = View.GONE
                binding.recyclerview.visibility = View.VISIBLE
                (binding.recyclerview.adapter as SettingBlockListAdapter).update(list)
            }
        }
    }

    /**
     * Builds a three-button BottomDialog on the parent fragment manager.
     */
    fun showSettingFriendBlockDialog(user: User) {
        BottomDialog
            .newInstance(
                title = getString(R.string.friend_block_release_title),
                firstButtonMessage = getString(R.string.friend_block_release),
                secondButtonMessage = getString(R.string.friend_block_not_release),
                thirdButtonMessage = getString(R.string.dialog_button_close),
            ).apply {
                setOnClickListener(
                    object : BottomDialog.OnClickListener {
                        override fun onClickListener(clickedButton: ClickedButton) {
                            when (clickedButton) {
                                // Only the first button acts, asking the view model to unblock
                                // this user by id. The other buttons trigger nothing here.
                                ClickedButton.First -> viewModel.blockRelease(user.id)
                                ClickedButton.Second -> {}
                                ClickedButton.Third -> {}
                                else -> {}
                            }
                        }
                    },
                )
            }.show(parentFragmentManager)
    }

    /**
     * Called by the RecyclerViewPagingListener attached in onCreateView each time the list nears
     * its end.
     */
    override fun onReachBottom() {
        viewModel.seeMoreBlocks()
    }
}
