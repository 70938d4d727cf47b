/*
 * Shows a bottom-sheet dialog with a horizontal row of friends, a list of recommendations below it
 * and a search box, all fed by MapsFriendListViewModel. The combined flow from fetchData switches
 * between the full-height indicator and the loaded layout during the first load, while LiveData
 * observers push friends, search results and recommendations into the two adapters. Tapping a
 * friend closes the sheet and posts that friend's id as a fragment result. Recommendation rows
 * either send a friend request through the view model or open the apply page, and the sheet's pink
 * backdrop fades with its slide position.
 */
package app.whoo.ui.maps.friend_list

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.ui.userpage.MainActivityFunctions
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentMapsFriendListBinding
import app.whoo.extensions.getAlphaRGB
import app.whoo.extensions.navigate
import app.whoo.extensions.setResult
import app.whoo.model.LoadState
import app.whoo.model.UserPageItem
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.EditorActionListener
import app.whoo.ui.component.MarginItemDecoration
import app.whoo.ui.user.UserPageItemRecyclerViewAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The annotation names GatekeeperBottomSheetDialogFragment as the Hilt base, so injected fields
 * such as fragmentPageRepository are set during attach and can be used from then on.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class MapsFriendListFragment : Hilt_MapsFriendListFragment(), UserPageItemRecyclerViewAdapter.UserActionListener, EditorActionListener {

    /**
     * Assigned in onCreateView; every observer in onViewCreated reads it, so it must not be
     * touched before the view exists.
     */
    lateinit var binding: FragmentMapsFriendListBinding
    /**
     * Stays null when the host activity does not implement MainActivityFunctions, and is cleared
     * again in onDetach.
     */
    private var mainActivityFunctions: MainActivityFunctions? = null
    private val viewModel : MapsFriendListViewModel by viewModels()

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Records this fragment's simple class name with no extra data, while setPreClassName calls
     * the no-argument form.
     */
    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    companion object {
        /**
         * Listeners must register for this exact string to receive the id passed to setResult in
         * the friend row's click handler.
         */
        const val RESULT_SELECTED_FRIEND_ID = "app.whoo.ui.friend.AcceptFriendFragment.RESULT_SELECTED_FRIEND_ID"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().let {
            if (it is MainActivityFunctions) {
                mainActivityFunctions = it
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        mainActivityFunctions = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapsFriendListBinding.inflate(inflater, container, false)
        // Reassigning layoutParams, rather than only mutating them, makes the view lay out again
        // at the full screen height.
        binding.indicator.layoutParams = binding.indicator.layoutParams.also {
            it.height = resources.displayMetrics.heightPixels
        }
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Editor actions from the search box come back to onEditActionDone.
        binding.searchEditText.editorActionListener = this

        binding.friendRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Starts empty and is filled by the userDetail and searchResults observers; the sheet is
        // dismissed before the result is set.
        binding.friendRecyclerView.adapter = MapsFriendListRecyclerViewAdapter(mutableListOf()).also {
            it.onItemClickListener = { user ->
                dismiss()
                setResult(RESULT_SELECTED_FRIEND_ID, user.id)
            }
        }
        // At density 3, the 20dp margins become 60px via convertDpToPx.
        binding.friendRecyclerView.addItemDecoration(MarginItemDecoration(0, convertDpToPx(20), convertDpToPx(20), 0))

        binding.recommendationRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.recommendationRecyclerView.adapter = UserPageItemRecyclerViewAdapter.RecommendationRecyclerViewAdapter(mutableListOf(), this)
        binding.recommendationRecyclerView.addItemDecoration(MarginItemDecoration(convertDpToPx(16), 0, 0, 0))

        // 0.5 matches what onSlide computes at rest, since the peek height is half the screen, so
        // the tint does not jump when the first slide callback arrives.
        val color = getAlphaRGB(resources.getColor(R.color.pink, requireContext().theme), 0.5f)
        val backgroundColor = ColorDrawable(color)
        dialog?.window?.setBackgroundDrawable(backgroundColor)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Both states must be Loaded to show content, and either one in Error hides it. For
            // example, Loaded plus Loading falls to the last branch and keeps the indicator
            // showing. isInvisible keeps the indicator's space in the layout, whereas isVisible =
            // false would collapse it.
            viewModel.fetchData().collect { (userDetail, recommendation) ->
                if (userDetail is LoadState.Loaded && recommendation is LoadState.Loaded) {
                    binding.indicator.isInvisible = true
                    binding.loadedLayout.isVisible = true
                } else if (userDetail is LoadState.Error || recommendation is LoadState.Error) {
                    binding.indicator.isInvisible = true
                    binding.loadedLayout.isVisible = false
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.unexpected_error_msg)
                        .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                        .show()
                } else {
                    binding.indicator.isVisible = true
                    binding.loadedLayout.isVisible = false
                }
            }
        }

        // Ignores a null user or a null friends list, so the row keeps its previous contents.
        viewModel.userDetail.observe(viewLifecycleOwner) { user ->
            user?.friends?.let {
                (binding.friendRecyclerView.adapter as MapsFriendListRecyclerViewAdapter).update(it)
            }
        }

        viewModel.searchLoadState.observe(viewLifecycleOwner) { searchLoadState ->
            when (searchLoadState) {
                is LoadState.Loading -> {
                    // Unlike the first load, the loaded layout stays visible under the indicator
                    // while a search runs.
                    binding.indicator.isVisible = true
                    binding.loadedLayout.isVisible = true
                }
                is LoadState.Loaded -> {
                    binding.indicator.isInvisible = true
                    binding.loadedLayout.isVisible = true
                }
                is LoadState.Error -> {
                    binding.indicator.isInvisible = true
                    binding.loadedLayout.isVisible = false
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.unexpected_error_msg)
                        .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                        .show()
                }
            }
        }

        viewModel.requestLoadState.observe(viewLifecycleOwner) { requestLoadState ->
            when (requestLoadState) {
                is LoadState.Loading -> {
                    // A pending friend request shows the indicator over the content, following the
                    // same pattern as the search states.
                    binding.indicator.isVisible = true
                    binding.loadedLayout.isVisible = true
                }
                is LoadState.Loaded -> {
                    binding.indicator.isInvisible = true
                    binding.loadedLayout.isVisible = true
                }
                is LoadState.Error -> {
                    binding.indicator.isInvisible = true
                    binding.loadedLayout.isVisible = false
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.unexpected_error_msg)
                        .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                        .show()
                }
            }
        }

        // Search results go into the same adapter as the friends list, so whichever observer fires
        // last decides what the row shows.
        viewModel.searchResults.observe(viewLifecycleOwner) { results ->
            results ?: return@observe
            (binding.friendRecyclerView.adapter as MapsFriendListRecyclerViewAdapter).update(results)
        }

        viewModel.recommendations.observe(viewLifecycleOwner) { recommendations ->
            recommendations ?: return@observe
            (binding.recommendationRecyclerView.adapter as UserPageItemRecyclerViewAdapter.RecommendationRecyclerViewAdapter).update(recommendations)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        with((dialog as BottomSheetDialog).behavior) {
            // Peeks at half the screen height, for example 1200px on a 2400px display.
            peekHeight = resources.displayMetrics.heightPixels / 2
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) { }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // With a peek at half the screen this is 0.5. slideOffset -1 (hidden) gives 0,
                    // -0.5 gives 0.25, 0 gives 0.5 and 1 (expanded) gives 1. Both branches give
                    // peekOffset at 0, so the alpha changes continuously.
                    val peekOffset = peekHeight.toFloat() / resources.displayMetrics.heightPixels

                    // Background alpha follows the sheet position, with the peek height as the midpoint
                    val alphaArg = if (slideOffset < 0) {
                        peekOffset * (1 + slideOffset)
                    } else {
                        peekOffset + (1 - peekOffset) * slideOffset
                    }
                    val color = getAlphaRGB(resources.getColor(R.color.pink, requireContext().theme), alphaArg)
                    val backgroundColor = ColorDrawable(color)
                    // The qualifier reaches the fragment's dialog property, because the local val
                    // dialog in onCreateDialog would otherwise shadow it.
                    this@MapsFriendListFragment.dialog?.window?.setBackgroundDrawable(backgroundColor)
                }
            })
        }
        return dialog
    }

    override fun onClickSubtractButton() {

    }

    override fun onClickAddFriendButton(recommendation: UserPageItem.Recommendation) {
        lifecycleScope.launch {
            // The outcome of the request reaches the screen through the requestLoadState observer,
            // not here.
            viewModel.requestAddFriend(recommendation.userId)
        }
    }

    override fun onClickChatButton() {
    }

    override fun onClickSettingButton(user: UserPageItem.Header) {
    }

    override fun onClickRecommendResult(recommendation: UserPageItem.Recommendation) {
        // The request sheet takes the user, fetched by the row's name.
        lifecycleScope.launch {
            // No navigation happens if the lookup returns null. The destination reads the user
            // under the key "user".
            viewModel.user(recommendation.username)?.let { navigate(R.id.move_to_friend_apply_page, bundleOf("user" to it)) }
        }
    }

    /**
     * Applies the BaseBottomSheetDialog style to the sheet.
     */
    override fun getTheme() = R.style.BaseBottomSheetDialog

    override fun onEditActionDone(searchWord: String) {
        // Only an empty string is skipped; the text is not trimmed, so a word of spaces still
        // triggers a search.
        if (searchWord.isEmpty()) return
        lifecycleScope.launch {
            viewModel.search(searchWord)
        }
    }

    override fun onTapCancel() {

    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 20dp at density 2.625 is 52.5,
     * which becomes 53.
     */
    private fun convertDpToPx(dp: Int) = (dp * requireContext().resources.displayMetrics.density + 0.5).toInt()
}
