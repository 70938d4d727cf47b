/*
 * Shows a "not found" screen as a bottom-sheet dialog on the gatekeeper base, laid out as a
 * full-height half modal over an undimmed background, and its close button pops the navigation
 * back stack. Hilt injects the page repository, where the two class-name overrides record this
 * screen as the current page or reset it. The binding exists only from onCreateView on, so
 * getContent and the listeners depend on that call having run.
 */
package app.whoo.ui.addfriend

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import app.whoo.databinding.FragmentIsNotFoundBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.repository.FragmentPageRepository

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class IsNotFoundFragment : Hilt_IsNotFoundFragment() {

    /**
     * Set in onCreateView; read only through binding.
     */
    private var _binding: FragmentIsNotFoundBinding? = null

    /**
     * Throws IllegalStateException if read before onCreateView has inflated the layout.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Gives the base class the inner contents container rather than the root view.
     */
    override fun getContent(): View = binding.contents

    override fun setCurrentClassName() {
        // Records this screen's simple class name, with null as the second argument.
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        // The no-argument form leaves the values to the repository's own defaults.
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A zero dim amount leaves whatever is behind the sheet undarkened; if the dialog has no
        // window, this step is skipped.
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The fragment attaches the returned root itself, so the layout is not attached to the
        // container here.
        _binding = FragmentIsNotFoundBinding.inflate(inflater, container, false)

        // Both ratios at 1f let the modal take the full available height, with the close button
        // handed over so the modal can wire it.
        openNavigationHalfModal(
            binding.contents,
            heightRatio = 1f,
            maxHeightRatio = 1f,
            closeButton = binding.closeButton,
            backgroundScheme = BackgroundScheme.WhooColor
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnSafeClickListener {
            findNavController().popBackStack()
        }
    }
}
