/*
 * Hosts a full-height half modal with two tabs of friend pages, paged horizontally by a
 * ViewPager2, with tab titles taken from string resources. onUpdate, the
 * OnHoldFragment.AddFriendListener callback, sets isUpdated. When the modal closes, by its close
 * button or by the modal's own close path, that flag is published as the ADD_FRIEND_LIST fragment
 * result under LIST_UPDATE. While the view lives, user ids from the shared activity view model
 * open the user page. The two class-name overrides record the page name in FragmentPageRepository.
 */
package app.whoo.ui.addfriend

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.whoo.R
import app.whoo.databinding.FragmentApplyingOnHoldFriendsListBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.navigate
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.repository.FragmentPageRepository
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class ApplyingOnHoldFriendsListFragment :
    Hilt_ApplyingOnHoldFriendsListFragment(),
    OnHoldFragment.AddFriendListener {

    private var _binding: FragmentApplyingOnHoldFriendsListBinding? = null

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository
    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        // Calls setCurrentPage with no arguments, so the repository's defaults apply.
        fragmentPageRepository.setCurrentPage()
    }

    /**
     * Throws if read while _binding is null, such as before onCreateView has inflated it.
     */
    private val binding get() = checkNotNull(_binding)

    private var isUpdated = false

    /**
     * Scoped to the activity, so other fragments of that activity see the same AddFriendViewModel
     * instance.
     */
    private val viewModel: AddFriendViewModel by activityViewModels()

    private val args: ApplyingOnHoldFriendsListFragmentArgs by navArgs()

    override fun getContent(): View? {
        return binding.contents
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentApplyingOnHoldFriendsListBinding.inflate(
            inflater,
            container,
            false
        )

        // The indicator is stretched to the full display height in pixels and starts hidden.
        val layoutParams = binding.indicator.layoutParams
        layoutParams.height =
            resources.displayMetrics.heightPixels
        binding.indicator.layoutParams = layoutParams
        binding.indicator.visibility = View.INVISIBLE

        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.pager.adapter = AddFriendFragmentAdapter(this)
        // Tabs at positions other than 0 and 1 get no text.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.friend__requesting)
                1 -> tab.text = getString(R.string.friend_state_saving)
            }
        }.attach()

        currentWhooColor.runIfNeon {
            binding.tabLayoutContainer.setBackgroundResource(R.drawable.background_neon_purple)
        }


        binding.closeButton.setOnClickListener {
            // The result is set before dismiss, so the listener receives the isUpdated value
            // current at that moment.
            setFragmentResult(
                "ADD_FRIEND_LIST",
                bundleOf("LIST_UPDATE" to isUpdated)
            )
            dismiss()
        }

        // Runs after attach because the mediator creates the tabs; an out-of-range args.position
        // gives null and selects nothing.
        binding.tabLayout.getTabAt(args.position)?.select()

        openNavigationHalfModal(
            background = ColorDrawable(Color.BLACK),
            heightRatio = 1F,
            maxHeightRatio = 1F,
            closeButton = binding.closeButton,
            contents = binding.contents,
            closeListener = {
                setFragmentResult(
                    "ADD_FRIEND_LIST",
                    bundleOf("LIST_UPDATE" to isUpdated)
                )
            },
            backgroundScheme = BackgroundScheme.WhooColor
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // collectLatest handles each user id emitted by openUserPage by navigating to that user's
        // page; collection stops with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.openUserPage.collectLatest { userId ->
                navigate(
                    ApplyingOnHoldFriendsListFragmentDirections.actionToUserPage(
                        userId
                    )
                )
            }
        }
    }

    override fun onUpdate(isUpdated: Boolean) {
        this.isUpdated = isUpdated
    }
}
