/*
 * Shows the current user's QR code in a bottom sheet, with the layout bound to MyQrViewModel
 * through data binding so that its LiveData drives what is displayed. The binding exists only
 * between onCreateView and onDestroyView.
 */
package app.whoo.ui.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.whoo.R
import app.whoo.databinding.FragmentMyQrBinding
import app.whoo.extensions.fullScreen

@AndroidEntryPoint
class MyQrFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentMyQrBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private val viewModel: MyQrViewModel by viewModels()

    override fun getTheme(): Int = R.style.BaseBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentMyQrBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, the LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fullScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy, which is destroyed before the fragment itself.
        _binding = null
    }

}
