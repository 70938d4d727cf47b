/*
 * Shows friends as a leaderboard ordered by pop points. The data comes from a
 * LeaderBoardListViewModel that is shared across the host activity. onCreateView inflates the
 * binding and installs an empty adapter, passing it two colors resolved from the fragment theme.
 * onViewCreated then collects the view model's state to toggle the progress indicator, show an
 * error dialog, or refill the adapter. The binding exists only from onCreateView until
 * onDestroyView.
 */
package app.whoo.ui.mypage.pops.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentPopsListBaseBinding
import app.whoo.extensions.resolveAttributeFromTheme
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperFragment::class)
class LeaderBoardListFragment : Hilt_LeaderBoardListFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; between those points the binding getter
     * works, and outside them checkNotNull throws IllegalStateException.
     */
    private var _binding: FragmentPopsListBaseBinding? = null

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Scoped to the host activity, so other fragments in that activity get the same instance and
     * its state outlives this fragment's view.
     */
    private val viewModel: LeaderBoardListViewModel by activityViewModels()
    private val binding get() = checkNotNull(_binding)

    override fun setCurrentClassName() {
        val ownClassName = javaClass.simpleName
        // Records this fragment's simple class name as the current page, with null as the second
        // argument.
        fragmentPageRepository.setCurrentPage(ownClassName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPopsListBaseBinding.inflate(inflater, container, false)
        // This theme resolves the two color attributes handed to the adapter below.
        val theme = currentWhooColor.getFragmentTheme(this)

        with(binding) {
            recyclerView.run {
                val contextOfView = requireContext()
                layoutManager = LinearLayoutManager(contextOfView)
                // Starts with an empty list; rows arrive only through update when a Loaded state
                // is collected.
                adapter = LeaderBoardListRecyclerViewAdapter(
                    mutableListOf(),
                    contextOfView.getColor(
                        theme.resolveAttributeFromTheme(
                            contextOfView,
                            R.attr.list_row_top_rank_text_color
                        )
                    ),
                    contextOfView.getColor(
                        theme.resolveAttributeFromTheme(
                            contextOfView,
                            R.attr.primaryTextColor
                        )
                    )
                )
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewLifecycleOwner = viewLifecycleOwner
        // Collection runs in the view lifecycle scope, so it is cancelled before onDestroyView
        // clears the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                when (state) {
                    is LoadState.Error ->
                        with(binding) {
                            indicator.visibility = View.GONE
                            // A StateFlow hands its latest value to each new collector, so a
                            // recreated view that finds Error already set builds and shows this
                            // dialog again.
                            with(AlertDialog.Builder(requireContext())) {
                                setTitle(R.string.unexpected_error_msg)
                                setPositiveButton(R.string.dialog_positive_button_not_released, null)
                            }.show()
                        }

                    is LoadState.Loaded -> {
                        with(binding) {
                            indicator.visibility = View.GONE
                            (binding.recyclerView.adapter as LeaderBoardListRecyclerViewAdapter)
                                .update(state.value.friends.sortedByDescending { it.popPoints })
                        }
                    }

                    LoadState.Loading -> {
                        binding.indicator.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
