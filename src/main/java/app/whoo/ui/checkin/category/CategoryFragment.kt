/*
 * Shows a full-screen half-modal list of check-in categories that the user can filter by typing,
 * and hands the chosen category back to the caller as a fragment result. The optional spot name
 * comes in through newInstance's arguments, is read in onCreate, and is returned unchanged next to
 * the chosen category's identifier. Typing writes into the view model's search LiveData, and its
 * observer filters the selectable categories by localized name and pushes the matches into the
 * adapter. The adapter reports taps back to onItemClick. The modal's close listener, the close
 * button, the back press and a selection all leave by popping the parent back stack.
 */
package app.whoo.ui.checkin.category

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentCategoryBinding
import app.whoo.extensions.fromDpToPx
import app.whoo.extensions.openHalfModal
import app.whoo.extensions.settingHalfModal
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.checkin.CheckInCategoryType
import app.whoo.ui.component.MarginItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class CategoryFragment :
    Hilt_CategoryFragment(), CategoryRecyclerViewAdapter.OnItemClickListener {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Records this fragment's simple class name as the current page in the repository, with null
     * as the second argument.
     */
    override fun setCurrentClassName() {
        val name = javaClass.simpleName
        (fragmentPageRepository.setCurrentPage(name, null))
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    private var _binding: FragmentCategoryBinding? = null
    /**
     * checkNotNull throws IllegalStateException if this is read before onCreateView assigns
     * _binding.
     */
    private val binding: FragmentCategoryBinding get() = checkNotNull(_binding)
    private val viewModel: CategoryViewModel by viewModels()
    private var spotName: String? = null
    private var backPressedCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stays null when newInstance got no spot name, because the key is then never written.
            spotName = it.getString(ARG_SPOT_NAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCategoryBinding.inflate(inflater, container, false)
        binding.apply {
            viewModel = this@CategoryFragment.viewModel
            lifecycleOwner = this@CategoryFragment
            recyclerview.apply {
                layoutManager = LinearLayoutManager(this@CategoryFragment.context)
                // The adapter starts empty and is filled when the search observer first fires. The
                // initial value is "", and every string contains "", so all selectable categories
                // with a name resource are shown.
                adapter = CategoryRecyclerViewAdapter(mutableListOf(), this@CategoryFragment)
                addItemDecoration(MarginItemDecoration(16.fromDpToPx(requireContext()), 0, 0, 0))
            }
            // MEMO: 背景をタップさせないように全画面のViewを表示させておく
            indicator.apply {
                layoutParams.apply {
                    // The indicator is stretched to the full display height in pixels, and the
                    // params are assigned back so the view applies the new height.
                    height = this@CategoryFragment.resources.displayMetrics.heightPixels
                }.also { layoutParams = it }
                visibility = View.INVISIBLE
            }
        }
        // isFullScreen is true, and closing the modal removes this fragment by popping the parent
        // back stack.
        settingHalfModal(
            binding.contents,
            closeButton = binding.closeButton,
            handle = binding.categoryBottomSheetHandle,
            closeListener = { this.parentFragmentManager.popBackStack() },
            openListener = {},
            isFullScreen = true
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView so the modal opens only once the view has been
        // created.
        openHalfModal(binding.contents, binding.closeButton, binding.categoryBottomSheetHandle)
        binding.closeButton.setOnClickListener { this.parentFragmentManager.popBackStack() }
        binding.searchCategoryText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The delete button and the hint are toggled opposite each other: non-empty text
                // shows the button and hides the hint, and empty text does the reverse.
                binding.searchCategoryTextDeleteButton.visibility =
                    if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                binding.searchCategoryTextHint.visibility =
                    if (s.toString().isNotEmpty()) View.GONE else View.VISIBLE
                viewModel.searchCategoryText.value = s.toString()
            }
        })
        binding.searchCategoryTextDeleteButton.setOnClickListener {
            // Resetting the LiveData re-runs the observer below, so the full named list comes
            // back.
            viewModel.searchCategoryText.value = ""
        }
        viewModel.searchCategoryText.observe(viewLifecycleOwner) { text ->
            val categories = viewModel.selectableCategories.filter {
                // Categories with a null nameResId are always dropped. The match is a
                // case-sensitive substring test on the localized name, so a name "Café" matches
                // "af" but not "caf".
                it.nameResId?.let { resId -> getString(resId).contains(text) } ?: false
            }
            updateCategory(categories)
        }
    }

    private fun updateCategory(categories: List<CheckInCategoryType>) {
        (binding.recyclerview.adapter as CategoryRecyclerViewAdapter).update(categories)
    }

    companion object {
        private const val ARG_SPOT_NAME = "param1"

        @JvmStatic
        fun newInstance(spotName: String? = null) = CategoryFragment().apply {
            arguments = Bundle().apply {
                // A null spot name leaves the bundle empty instead of storing a null string.
                if (spotName != null) putString(ARG_SPOT_NAME, spotName)
            }
        }
    }

    override fun onItemClick(category: CheckInCategoryType) {
        val bundle = bundleOf(
            "spotName" to spotName,
            "category" to category.identifier
        )
        // The result key is this class's fully qualified name, and the bundle carries "spotName"
        // and "category". A listener must register under that same key to receive them.
        setFragmentResult(
            CategoryFragment::class.java.name,
            bundle
        )
        // The result is set before popping, so it is ready when the caller resumes.
        this.parentFragmentManager.popBackStack()
    }

    override fun onResume() {
        super.onResume()

        // The old callback is removed first so that repeated resumes don't stack several back
        // handlers. Passing this as owner ties the new one to the fragment's lifecycle.
        backPressedCallback?.remove()
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) { this@CategoryFragment.parentFragmentManager.popBackStack() }
    }
}
