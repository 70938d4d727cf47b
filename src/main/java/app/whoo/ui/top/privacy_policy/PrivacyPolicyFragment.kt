/*
 * Shows the privacy policy as a bottom sheet stretched to full screen height, closed by its close
 * icon. It inflates its data-binding layout in onCreateView, wires the close button and sizing in
 * onViewCreated, and reports this page's class name to the injected FragmentPageRepository through
 * the page-name hooks. getContent hands the base class the binding's contents view.
 */
package app.whoo.ui.top.privacy_policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentPrivacyPolicyBinding
import app.whoo.extensions.fullScreen
import app.whoo.repository.FragmentPageRepository

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class PrivacyPolicyFragment : Hilt_PrivacyPolicyFragment() {

    override fun setCurrentClassName() {
        val clazz = PrivacyPolicyFragment::class.java
        // Records this fragment's simple class name as the current page, with no extra data.
        fragmentPageRepository.setCurrentPage(clazz.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    /**
     * Reads the lateinit binding, so it must not be called before onCreateView has assigned it.
     */
    override fun getContent(): View {
        return binding.contents
    }

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    lateinit var binding: FragmentPrivacyPolicyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false)
        // Lets observable values bound in the layout update along with this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeIconButton.setOnClickListener {
            dismiss()
        }

        // Expand the bottom sheet to the full height of the screen
        fullScreen(heightWeight = 1.0f)
    }
}
