/*
 * Shows the account deletion bottom sheet, asks the user to confirm, then runs the deletion
 * through DeleteAccountViewModel and reacts to its load state. The positive button of the
 * confirmation dialog starts collecting deleteAccountFlow in the fragment's lifecycle scope. On
 * success the fragment clears the current user and the device info, stops the location service and
 * restarts MainActivity as a new task. On error it hides the progress indicator and shows an
 * alert.
 */
package app.whoo.ui.my_page.settings.delete_account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.MainActivity
import app.whoo.R
import app.whoo.databinding.FragmentDeleteAccountBinding
import app.whoo.extensions.fullScreen
import app.whoo.model.DeviceInfo
import app.whoo.model.LoadState
import app.whoo.service.LocationService
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * アカウント削除フラグメント
 */
@AndroidEntryPoint
class DeleteAccountFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so it must only be read after that call.
     */
    lateinit var binding: FragmentDeleteAccountBinding
    private val viewModel: DeleteAccountViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding gets the view model and this fragment as lifecycle owner, so layout
        // expressions that observe lifecycle-aware data refresh while the fragment is active.
        binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fullScreen(0.95f, true)

        binding.buttonCardView.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.settings_delete_dialog_title)
                .setPositiveButton(R.string.settings_delete_dialog_positive) { _, _ ->
                    lifecycleScope.launch {
                        viewModel.deleteAccountFlow.collectLatest {
                            // The StateFlow emits Loading first, so the else branch shows the
                            // indicator before Loaded or Error arrives.
                            if (it is LoadState.Loaded) {
                                // currentUserを削除してログイン画面に遷移
                                viewModel.resetCurrentUser()

                                // 端末情報の削除
                                DeviceInfo.reset(requireContext())

                                // 位置情報取得用のサービスを停止
                                val intent = Intent(requireActivity(), LocationService::class.java)
                                requireActivity().stopService(intent)

                                // MainActivityを再起動してログインフローを目指す
                                val restartMainActivityIntent = Intent(requireContext(), MainActivity::class.java).apply {
                                    // CLEAR_TASK combined with NEW_TASK discards the current back
                                    // stack, so back navigation cannot return to the deleted
                                    // account's screens.
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                startActivity(restartMainActivityIntent)
                            } else if (it is LoadState.Error) {
                                // Hides the spinner shown during Loading, so the sheet stays
                                // usable after the error alert is dismissed.
                                binding.indicator.visibility = View.INVISIBLE
                                AlertDialog.Builder(requireContext())
                                    .setTitle(R.string.unexpected_error_msg)
                                    .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                                    .show()
                            } else {
                                // 未ロード状態
                                binding.indicator.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                .setNegativeButton(R.string.settings_delete_dialog_negative, null)
                .show()
        }
    }

    /**
     * Supplies the style that BottomSheetDialogFragment uses for this dialog.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogIOSAligned
}
