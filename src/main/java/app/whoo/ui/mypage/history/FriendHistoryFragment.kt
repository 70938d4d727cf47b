/*
 * Shows a bottom sheet, 90% of the screen tall, that lists users from the view model's friend
 * history, with a loading indicator and an error dialog. onCreateView builds the binding, the
 * adapter with colors from the theme, and the indicator. onViewCreated styles the sheet and
 * collects viewModel.state, passing Loaded friends to the adapter. Tapping a row opens the user
 * page for that user. A fragment result keyed by UserPageFragment's class name calls
 * viewModel.start() again to reload.
 */
package app.whoo.ui.mypage.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.databinding.FragmentFriendHistoryBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.navigate
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.extensions.resolveAttributeFromTheme
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.ui.userpage.UserPageFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A fragment representing a list of Items.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class FriendHistoryFragment :
    Hilt_FriendHistoryFragment(),
    FriendHistoryListRecyclerViewAdapter.OnItemClickListener
{
    private var _binding: FragmentFriendHistoryBinding? = null
    // checkNotNull throws IllegalStateException if the binding is read before onCreateView assigns
    // _binding.
    private val binding get() = checkNotNull(_binding)

    // viewModels() scopes the view model to this fragment, so its state outlives view re-creation.
    private val viewModel: FriendHistoryViewModel by viewModels()

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun setCurrentClassName() {
        // Stores this class's simple name, "FriendHistoryFragment", as the current page, with null
        // as the second argument.
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFriendHistoryBinding.inflate(inflater, container, false)

        with(binding) {
            // Set up recycler view
            recyclerView.layoutManager = LinearLayoutManager(context)
            // requireContext is safe to call here because the fragment is attached by the time
            // onCreateView runs.
            val ctx = requireContext()
            // Colors are resolved against the dialog's theme
            recyclerView.adapter = FriendHistoryListRecyclerViewAdapter(ArrayList(), this@FriendHistoryFragment, 
                ctx.getColor(theme.resolveAttributeFromTheme(ctx, R.attr.list_row_top_rank_text_color)),
                ctx.getColor(theme.resolveAttributeFromTheme(ctx, R.attr.primaryTextColor))
            )

            // Set up indicator
            val params: ViewGroup.LayoutParams = indicator.layoutParams
            // The indicator takes the full display height in pixels, so a 2400-pixel-tall screen
            // gives it a height of 2400, whatever its layout declared.
            params.height = resources.displayMetrics.heightPixels
            indicator.layoutParams = params
            // INVISIBLE keeps the indicator's space in the layout until loading starts; the Loaded
            // and Error branches later use GONE.
            indicator.visibility = View.INVISIBLE

            // Reload when returning from the user page
            UserPageFragment::class.java.name.also { setFragmentResultListener(it) { _, _ -> 
                viewModel.start()
            } }
        }
        return binding.root
    }

    override fun getContent(): View = binding.contents

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up navigation bottom sheet design
        with(binding) {
            openNavigationHalfModal(contents, heightRatio = 0.9f, closeButton = closeButton, handle = myPageBottomSheetHandle, backgroundScheme = BackgroundScheme.WhooColor)
            // Popping the back stack closes this sheet.
            closeButton.setOnClickListener { findNavController().popBackStack() }
        }

        // Set up view model observer
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle's scope, so it stops when the view is
            // destroyed and does not touch the binding afterward.
            viewModel.state.collect {
                when (it) {
                    is LoadState.Error -> {
                        binding.indicator.visibility = View.GONE
                        // The only button has a null listener, so pressing it just dismisses the
                        // dialog; the list keeps whatever it showed before.
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.unexpected_error_msg)
                            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                            .show()
                    }
                    LoadState.Loading -> binding.indicator.visibility = View.VISIBLE
                    is LoadState.Loaded -> {
                        // The cast assumes the adapter is still the one set in onCreateView; the
                        // Loaded value's friends list replaces the rows.
                        binding.indicator.visibility = View.GONE
                        (binding.recyclerView.adapter as FriendHistoryListRecyclerViewAdapter).update(it.value.friends)
                    }
                }
            }
        }
    }

    override fun onItemClick(item: User) {
        // Only the user id is passed, so previousUserId keeps its default of -1.
        navigate(FriendHistoryFragmentDirections.actionFriendHistoryToUserPage(item.id))
    }
}
