/*
 * Shows the terms content as a full-height bottom sheet that the close button dismisses. Hilt
 * injects the page repository, which the overridden page hooks use to record the current page. The
 * binding is inflated in onCreateView and must exist before getContent or onViewCreated use it.
 */
package app.whoo.ui.top.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentTermsBinding
import app.whoo.extensions.fullScreen
import app.whoo.repository.FragmentPageRepository

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class TeamsFragment : Hilt_TeamsFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    lateinit var binding: FragmentTermsBinding
    /**
     * Calls setCurrentPage with no arguments, unlike setCurrentClassName, which passes this
     * class's simple name and null.
     */
    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this.javaClass.simpleName, null)
    }

    /**
     * Reading binding before onCreateView has set it makes lateinit throw.
     */
    override fun getContent(): View = binding.contents

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTermsBinding.inflate(inflater, container, false).apply {
            // Lets bound observable data in the layout follow this fragment's lifecycle.
            lifecycleOwner = this@TeamsFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeIconButton.setOnClickListener {
            dismiss()
        }

        // A heightWeight of 1.0f asks fullScreen for the full height.
        fullScreen(heightWeight = 1.0f)
    }
}
