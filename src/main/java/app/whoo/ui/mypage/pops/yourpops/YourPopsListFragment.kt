/*
 * Shows the user's pops as a list driven by YourPopsListViewModel. onCreateView inflates the
 * layout and attaches an empty adapter. onViewCreated collects the view model's state for as long
 * as the view exists: it shows the progress indicator while loading, passes the loaded friends to
 * the adapter, and shows an error dialog on failure. The binding exists only between onCreateView
 * and onDestroyView. The two page hooks report this page to FragmentPageRepository.
 */
package app.whoo.ui.mypage.pops.yourpops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.R
import app.whoo.databinding.FragmentPopsListBaseBinding
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.whoo.common.gatekeeper.GatekeeperFragment

@AndroidEntryPoint(GatekeeperFragment::class)
class YourPopsListFragment (): Hilt_YourPopsListFragment() {
    private var _binding: FragmentPopsListBaseBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * The view model is scoped to the activity, so its state outlives this fragment's view and is
     * shared with other fragments in the same activity.
     */
    private val viewModel: YourPopsListViewModel by activityViewModels()

    override fun setCurrentClassName() {
        // Records this fragment's simple class name as the current page, with null as the second
        // argument.
        fragmentPageRepository.setCurrentPage(this.javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPopsListBaseBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter starts with an empty list and is filled later through update when state is
        // Loaded.
        binding.recyclerView.adapter = YourPopsListRecyclerViewAdapter(mutableListOf())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so it stops at onDestroyView before _binding
        // is set to null. A fragment-wide scope could write to a null binding and throw.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                when (state) {
                    is LoadState.Error -> {
                        binding.indicator.visibility = View.GONE
                        // StateFlow replays its current value, so a recreated view that collects
                        // an Error shows this dialog again. The null listener means the button
                        // only dismisses the dialog.
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.unexpected_error_msg)
                            .setPositiveButton(
                                R.string.dialog_positive_button_not_released, null
                            )
                            .show()
                    }

                    is LoadState.Loaded -> {
                        // The cast holds because onCreateView always installs a
                        // YourPopsListRecyclerViewAdapter.
                        binding.indicator.visibility = View.GONE
                        (binding.recyclerView.adapter as YourPopsListRecyclerViewAdapter).update(
                            state.value.friends
                        )
                    }

                    is LoadState.Loading -> {
                        binding.indicator.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding drops references to the destroyed view hierarchy.
        _binding = null
    }
}
