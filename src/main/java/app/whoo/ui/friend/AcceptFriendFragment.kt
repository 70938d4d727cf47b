package app.whoo.ui.friend

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.whoo.MainActivityFunctions
import app.whoo.R
import app.whoo.databinding.DialogFriendRequestActionsBinding
import app.whoo.databinding.FragmentAcceptFriendBinding
import app.whoo.extensions.setResult
import app.whoo.model.LoadState

import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class AcceptFriendFragment : Hilt_AcceptFriendFragment() {

    enum class Result {
        ACCEPT, DECLINE, CANCEL
    }

    private var _binding: FragmentAcceptFriendBinding? = null
    private val binding get() = _binding!!

    private var mainActivityFunctions: MainActivityFunctions? = null

    internal val viewModel: AcceptFriendViewModel by viewModels()

    companion object {
        const val RESULT_KEY = "app.whoo.ui.friend.AcceptFriendFragment.RESULT_KEY"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAcceptFriendBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().let { if (it is MainActivityFunctions) mainActivityFunctions = it }
    }

    override fun onDetach() {
        super.onDetach()
        mainActivityFunctions = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stretch the sheet content to the full screen height
        with (binding.root) {
            val layoutParams = layoutParams
            layoutParams.height = resources.displayMetrics.heightPixels
            this.layoutParams = layoutParams
        }

        viewModel.error.observe(viewLifecycleOwner) { e ->
            e?.let {
                viewModel.clearError()
                mainActivityFunctions?.showAlertDialog(R.string.error_title, e)
                setResult(RESULT_KEY, Result.CANCEL)
                findNavController().popBackStack()
            }
        }

        viewModel.accepted.observe(viewLifecycleOwner) { accepted ->
            if (accepted) {
                setResult(RESULT_KEY, Result.ACCEPT)
                findNavController().popBackStack()
            }
        }

        binding.backButton.setOnClickListener {
            showActionsDialog()
        }

        binding.acceptButton.setOnClickListener {
            viewModel.acceptFriendRequest()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.peekHeight = resources.displayMetrics.heightPixels
        }
    }

    private fun showActionsDialog() {
        with (BottomSheetDialog(requireContext())) {
            DialogFriendRequestActionsBinding.inflate(LayoutInflater.from(requireContext())).run {
                decline.setOnClickListener {
                    this@AcceptFriendFragment.lifecycleScope.launch {
                        viewModel.retireRequest()?.collectLatest { state ->
                            if (state is LoadState.Loaded) {
                                dismiss()
                                setResult(RESULT_KEY, Result.DECLINE)
                                findNavController().popBackStack()
                            }
                            if (state is LoadState.Error) {
                                dismiss()
                            }
                        }
                    }
                }
                pending.setOnClickListener {
                    dismiss()
                    setResult(RESULT_KEY, Result.CANCEL)
                    findNavController().popBackStack()
                }
                cancel.setOnClickListener { dismiss() }
                setContentView(root)
            }
            show()
        }
    }

    override fun getTheme() = R.style.BaseBottomSheetDialog
}
