/*
 * Shows a bottom sheet for choosing the map type, with its layout bound to RenderTypeViewModel.
 * Each satellite value the view model emits becomes a Type and goes to the first fragment under
 * the parent NavHostFragment, if that fragment implements Listener. Any shouldDismiss emission
 * closes the sheet.
 */
package app.whoo.ui.maps.render_type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.whoo.R
import app.whoo.databinding.DialogFragmentMapRenderTypeBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RenderTypeDialogFragment : BottomSheetDialogFragment() {

    private val viewModel: RenderTypeViewModel by viewModels()

    private var _binding: DialogFragmentMapRenderTypeBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentMapRenderTypeBinding.inflate(inflater, container, false)
        binding.apply {
            this.viewModel = this@RenderTypeDialogFragment.viewModel
            lifecycleOwner = this@RenderTypeDialogFragment
        }
        // LiveData replays its current value to a new observer, so the map gets the opening type
        // as soon as the view is created.
        viewModel.isSatellite.observe(viewLifecycleOwner) {
            // Does nothing when the sheet isn't hosted by a NavHostFragment or when its first
            // child doesn't implement Listener.
            val navHostFragment = parentFragment as? NavHostFragment ?: return@observe
            val mapFragment =
                navHostFragment.childFragmentManager.fragments.getOrNull(0) as? Listener ?: return@observe
            mapFragment.onRenderTypeChanged(if (it) Type.SATELLITE else Type.NORMAL)
        }
        viewModel.shouldDismiss.observe(viewLifecycleOwner) {
            dismiss()
        }

        return binding.root
    }

    override fun getTheme(): Int = R.style.BaseBottomSheetDialog

    enum class Type(val value: Int) {
        /**
         * SATELLITE uses the hybrid map type, not the plain satellite one.
         */
        NORMAL(GoogleMap.MAP_TYPE_NORMAL), SATELLITE(GoogleMap.MAP_TYPE_HYBRID)
    }

    interface Listener {
        fun onRenderTypeChanged(type: Type)
    }

}
