/*
 * Shows the user's QR code share sheet. It inflates a binding, sends the close, edit and QR menu
 * buttons to navigation, and passes each state from the view model's uiState to
 * ShareQrCodeStateCollector, which writes into this fragment's binding. The binding must therefore
 * be set in onCreateView before onViewCreated starts collecting. When the ID edit screen reports a
 * save, the view model is asked to collect state again so the new username is shown.
 */
package app.whoo.ui.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.whoo.R
import app.whoo.databinding.FragmentShareQrCodeBinding
import app.whoo.extensions.fullScreen
import app.whoo.extensions.getResultLiveData
import app.whoo.extensions.navigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ShareQrCodeFragment : Hilt_ShareQrCodeFragment() {
    /**
     * Public so the collector can reach the views; reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentShareQrCodeBinding
    private val viewModel: ShareQrCodeViewModel by viewModels()

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogIOSAligned
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentShareQrCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        fullScreen(0.95f, true)

        binding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.editButton.setOnClickListener {
            val action = ShareQrCodeFragmentDirections.moveToEditWhooId()
            navigate(action)
        }

        binding.qrMenuButton.setOnClickListener {
            val action = ShareQrCodeFragmentDirections.moveToQrCode()
            navigate(action)
        }

        // ユーザー名変更ダイアログからの結果を受け取る
        val resultKey = "app.whoo.ui.my_page.profile_edit.EditWhooIdFragment.DIALOG_CLOSED"
        // The key must match the one the edit screen writes its result under. Only true triggers a
        // reload, so closing without saving keeps the current state, and a null result source
        // means nothing is observed.
        getResultLiveData<Boolean>(resultKey)?.observe(this) { saved ->
            if (saved) {
                // 保存された場合、状態を取得し直す
                viewModel.collectState()
            }
        }

        // Collection is tied to the view lifecycle scope, so it is cancelled when the view is
        // destroyed and stops writing into the binding then.
        viewLifecycleOwner.lifecycleScope.launch {
            // 状態が取れたらQRコード等をviewへbindする
            viewModel.uiState.collect(
                ShareQrCodeStateCollector(fragment = this@ShareQrCodeFragment)
            )
        }
    }
}
