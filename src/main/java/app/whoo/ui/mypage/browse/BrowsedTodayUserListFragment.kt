/*
 * Shows today's viewers in a vertical list. The adapter starts with an empty list and is refreshed
 * with each list the view model's watchUser flow emits, for as long as the view exists. Two colors
 * resolved from resources are handed to the adapter for drawing items. Page reporting to
 * FragmentPageRepository works as in the other browse screens.
 */
package app.whoo.ui.mypage.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperDialogFragment
import app.whoo.databinding.FragmentBrowsedTodayUserListBinding
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * List of the users who viewed the user's page today, opened from [BrowsedTodayFragment].
 * `binding` is valid only between onCreateView and onDestroyView.
 */
@AndroidEntryPoint(GatekeeperDialogFragment::class)
class BrowsedTodayUserListFragment : Hilt_BrowsedTodayUserListFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentBrowsedTodayUserListBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Scoped to this fragment, so it outlives view re-creation.
     */
    private val viewModel: BrowsedTodayUserListViewModel by viewModels()

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrowsedTodayUserListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeIconButton.setOnSafeClickListener { dismiss() }
        // The colors are resolved once from the current context, so the adapter keeps the values
        // from when the view was created.
        val adapter = BrowsedTodayUserLisRecyclerViewAdapter(
            mutableListOf(),
            ContextCompat.getColor(requireContext(), R.color.pink),
            ContextCompat.getColor(requireContext(), R.color.gray_ff808080)
        )
        // Without a layout manager, RecyclerView would lay out no items.
        binding.browsedTodayUserList.layoutManager = LinearLayoutManager(requireContext())
        binding.browsedTodayUserList.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted list goes to adapter.update. Collection runs in the view's lifecycle
            // scope, so it stops when the view is destroyed.
            viewModel.watchUser.collect(adapter::update)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the old view hierarchy is not kept alive.
        _binding = null
    }
}
