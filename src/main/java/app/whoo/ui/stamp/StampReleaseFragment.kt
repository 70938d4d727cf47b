/*
 * A full-screen, undimmed bottom sheet dialog that closes when its close button or content is
 * tapped, and signals the stamp sheet through a fragment result whenever it pauses. The binding
 * lives from onCreateView to onDestroyView, and page tracking reaches FragmentPageRepository
 * through the gatekeeper base's hooks.
 */
package app.whoo.ui.stamp

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.whoo.databinding.FragmentStampReleaseBinding
import app.whoo.extensions.fullScreen
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class StampReleaseFragment : Hilt_StampReleaseFragment() {
    private var _binding: FragmentStampReleaseBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun setCurrentClassName() {
        // Records this dialog's class name as the current page, with null as the second argument.
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun getContent(): View {
        return binding.contents
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStampReleaseBinding.inflate(inflater, container, false)
        fullScreen(
            ColorDrawable(android.graphics.Color.TRANSPARENT),
            1.0f,
            1.0f, { _, _ -> })
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 背景を暗くしない
        dialog.window?.setDimAmount(0.0f)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // Tapping the contents area dismisses the dialog, just as the close button does.
        binding.contents.setOnClickListener {
            dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // The key is the stamp sheet fragment's class name, so a listener registered under that
        // name receives an empty bundle on every pause, including the one that dismissing causes.
        val scrollPositionKey = StampSheetFragment::class.java.name;

        setFragmentResult(
            scrollPositionKey,
            bundleOf()
        );
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding getter fails fast and doesn't hold on to the destroyed view.
        _binding = null
    }
}
