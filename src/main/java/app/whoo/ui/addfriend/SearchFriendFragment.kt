/*
 * A full-height sheet where the user types a Whoo ID and taps done, which stores the text in the
 * view model and starts the search. Observed search results, load state and the not-found flag
 * then drive navigation, a progress indicator and an error dialog. The binding must be inflated
 * before the buttons and observers are set up, because both read it. A child's "ADD_FRIEND_ID"
 * result is forwarded upward as "ADD_FRIEND_LIST" before the sheet closes.
 */
package app.whoo.ui.addfriend

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSearchFriendBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.navigate
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.extensions.showKeyboard
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SearchFriendFragment() : Hilt_SearchFriendFragment() {
    private var _binding: FragmentSearchFriendBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read before onCreateView has
     * assigned _binding.
     */
    internal val binding get() = checkNotNull(_binding)
    internal val viewModel by viewModels<SearchFriendViewModel>()

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository


    override fun setCurrentClassName()
    {
        // Records this class's simple name as the current page, with null as the second argument.
        fragmentPageRepository.setCurrentPage(this.javaClass.simpleName, null)
    }

    override fun setPreClassName()
    {
        // Calls setCurrentPage with its default arguments, unlike setCurrentClassName, which
        // passes this class's name.
        fragmentPageRepository.setCurrentPage()
    }

    override fun getContent(): View
    {
        // Returns the same contents view that openNavigationHalfModal is given in onCreateView.
        return binding.contents
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // 背景陰影
            window?.setDimAmount(0f)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentSearchFriendBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@SearchFriendFragment.viewModel
            this.lifecycleOwner = this@SearchFriendFragment
            // Ratios of 1f make the sheet open at full height and keep it from growing past full
            // height.
            openNavigationHalfModal(
                contents,
                heightRatio = 1f,
                maxHeightRatio = 1f,
                backgroundScheme = BackgroundScheme.WhooColor
            )
        }

        // 設定按鈕功能
        setupButton()

        // 初始化資料流
        initializeFlow()

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // 開啟鍵盤功能
        val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is shown only when the edit text actually takes focus.
        if (binding.editText.requestFocus()) {
            binding.editText.showKeyboard()
        }

        // 接收傳值
        setFragmentResultListener("ADD_FRIEND_ID") { _, bundle ->
            val result = bundle.getBoolean("ADD_UPDATE")
            if (result == true) {
                setFragmentResult("ADD_FRIEND_LIST", bundleOf("LIST_UPDATE" to true))
                dismiss()
            }
        }

    }

    private fun setupButton() {

        binding.btnDone.setOnClickListener {
            lifecycleScope.launch {
                // Both calls read the edit text at click time, so the stored text and the searched
                // ID match.
                viewModel.searchText.value = binding.editText.text.toString()
                viewModel.searchWhooId(binding.editText.text.toString())
            }
        }

    }

    private fun initializeFlow() {

        viewModel.searchResults.observe(viewLifecycleOwner) {friend->
            if (friend == null) {
                // A null result and a user with privateMode true both lead to the not-found
                // screen; only a null or false privateMode passes the user on.
                navigate(R.id.isNotFoundFragment, null)
            } else if (friend.user.privateMode==true) {
                navigate(R.id.isNotFoundFragment, null)
            } else {
                val direction = SearchFriendFragmentDirections.actionSearchFriendToRequestFriend(friend.user)
                navigate(direction)
            }
        }


        viewModel.loadState.observe(viewLifecycleOwner) {state->
            when(state) {
                is LoadState.Loading ->{
                    binding.indicator.visibility = View.VISIBLE
                }
                is LoadState.Loaded ->{
                    binding.indicator.visibility = View.INVISIBLE
                }

                is LoadState.Error -> {
                    binding.indicator.visibility = View.INVISIBLE
                    // A new dialog is shown each time Error is emitted.
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.unexpected_error_msg)
                        .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                        .show()
                }
            }
        }

        viewModel.isNotFound.observe(viewLifecycleOwner) {isNotFound->
            if (isNotFound) {
                navigate(R.id.isNotFoundFragment, null)

            }
        }

    }

    // 監聽fragment dismiss
    override fun onPause() {
        super.onPause()
        // Sent on every pause, not only on dismissal, as an empty bundle keyed by this class's
        // fully qualified name.
        setFragmentResult(SearchFriendFragment::class.java.name, bundleOf())
    }

}
