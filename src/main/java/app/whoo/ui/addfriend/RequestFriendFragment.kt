/*
 * Shows a friend-request screen for the user passed in the navigation args, letting the current
 * user add that user or showing why they cannot. The view model's currentUser LiveData picks the
 * button state from the relationship. The Add button calls acceptFriendRequest, and addedFriend
 * then sends a fragment result and pops the back stack. The uiState flow drives the loading
 * indicator, an error dialog and the close button. View-model errors go to the host activity when
 * it implements MainActivityFunctions.
 */
package app.whoo.ui.addfriend

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.common.MovingGradientDrawable
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentRequestFriendBinding
import app.whoo.extensions.fullScreen
import app.whoo.model.FriendState
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.userpage.MainActivityFunctions
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class RequestFriendFragment : Hilt_RequestFriendFragment() {

    private var _binding: FragmentRequestFriendBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is still null, that is, before
     * onCreateView has inflated the layout.
     */
    private val binding get() = checkNotNull(_binding)
    private val viewModel by viewModels<RequestFriendViewModel>()

    private val args: RequestFriendFragmentArgs by navArgs()

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Stays null when the host activity does not implement MainActivityFunctions, and then
     * view-model errors are not shown.
     */
    private var mainActivityFunctions: MainActivityFunctions? = null

    override fun setCurrentClassName() {
        val className = this::class.java.simpleName
        // Registers this fragment's simple class name as the current page, passing null as the
        // second argument.
        this.fragmentPageRepository.setCurrentPage(className, null)
    }

    override fun setPreClassName() {
        // Uses the no-argument setCurrentPage overload, unlike setCurrentClassName, which passes
        // this class name.
        this.fragmentPageRepository.setCurrentPage()
    }

    override fun getContent(): View {
        return binding.root
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRequestFriendBinding.inflate(inflater, container,  false)


        // ColorDrawable(0) is a fully transparent color, and the trailing callback is left empty.
        fullScreen(ColorDrawable(0), 1f, 1f) { _, _ ->
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeFlow()

        viewModel.addedFriend.observe(viewLifecycleOwner){
            val resultBundle =
                bundleOf("ADD_UPDATE" to true)
            // A parent listening on the ADD_FRIEND_ID key receives ADD_UPDATE = true before this
            // screen closes.
            setFragmentResult("ADD_FRIEND_ID", resultBundle)
            findNavController().popBackStack()
        }

        viewModel.currentUser.observe(viewLifecycleOwner) { user ->
            when (user?.relationshipWith(args.user) ?: FriendState.Rejected) {
                FriendState.Approve -> notClickableWhiteButton(requireContext().getString(R.string.friend))
                FriendState.Blocked -> notClickableWhiteButton(requireContext().getString(R.string.friend_state_blocked))
                FriendState.Blocking -> notClickableWhiteButton(requireContext().getString(R.string.friend_state_blocking))
                else -> {
                    binding.buttonTextAdd.visibility = View.VISIBLE
                    binding.buttonTextFriend.visibility = View.GONE
                    currentWhooColor.runIfStandard {
                        MovingGradientDrawable.setBackground(
                                binding.buttonTextAdd
                        )
                    }
                    // The request runs in the view's lifecycle scope, so it is cancelled if the
                    // view is destroyed.
                    binding.requestButton.setOnClickListener {
                        viewLifecycleOwner.lifecycleScope.launch {
                            viewModel.acceptFriendRequest(args.user.id)
                        }
                    }
                }
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            // Null errors are ignored, so clearing the error opens no dialog.
            if(it != null) {
                mainActivityFunctions?.showAlertDialog(R.string.error_title, it)
            }
        }

        // Long display names are cut off and ellipsized
        if(args.user.displayName.length > 17) {
            // substring(0..17) is an inclusive range, so a 20-character name keeps its first 18
            // characters, followed by "...".
            binding.friendAddApplicationText.text = getString(
                R.string.send_friendrequest_message,
                args.user.displayName.substring(0..17) + "..."
            )
        } else {
            binding.friendAddApplicationText.text = getString(
                R.string.send_friendrequest_message,
                args.user.displayName
            )
        }

        binding.root.context?.let {
            Glide.with(it)
                .load(args.user.profileImage)
                .into(binding.userIcon)
        }
        // Once uiState emits Loaded, this listener is replaced by one that calls dismiss(), and
        // whichever listener is assigned last is used.
        binding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun initializeFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous block when a new state arrives, but these blocks
            // do not suspend, so each state is applied in full.
            viewModel.uiState.collectLatest { nextUis ->
                when (nextUis) {
                    is LoadState.Loading -> {
                        binding.indicator.visibility = View.VISIBLE
                    }

                    is LoadState.Error -> {
                        binding.indicator.visibility = View.INVISIBLE
                        // The only button has a null listener, so it just closes the dialog.
                        AlertDialog.Builder(requireContext()).apply {
                            setTitle(R.string.unexpected_error_msg)
                            setPositiveButton(
                                    R.string.dialog_positive_button_not_released,
                                    null
                            )
                        }.show()
                    }

                    is LoadState.Loaded -> {
                        binding.indicator.visibility = View.INVISIBLE
                        binding.closeButton.setOnClickListener { dismiss() }
                    }
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()

        if (activity is MainActivityFunctions) {
            this.mainActivityFunctions = activity
        }
    }

    /**
     * Shows the given text on the friend label in place of the Add label and sets a white rounded
     * background, leaving the click listener unchanged.
     */
    private fun notClickableWhiteButton(text: String) {
        binding.buttonTextAdd.visibility = View.GONE
        binding.buttonTextFriend.visibility = View.VISIBLE
        binding.buttonTextFriend.text = text
        binding.requestButton.setBackgroundDrawable(requireContext().getDrawable(R.drawable.shape_rounded_corners_8dp_white))
    }
}
