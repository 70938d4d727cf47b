/*
 * A full-screen dialog that hosts `PopsFragment`, which it shows through its child fragment
 * manager once its view exists. It dismisses itself when a fragment result arrives keyed by its
 * own class name. The binding sits in a nullable field and is read through a getter that throws if
 * it is used while unset.
 */
package app.whoo.ui.mypage.pops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener

import app.whoo.R
import app.whoo.databinding.FragmentPopsBackgroundBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class PopsBackgroundFragment : Hilt_PopsBackgroundFragment() {

    private var _binding: FragmentPopsBackgroundBinding? = null

    private val binding get() = checkNotNull(_binding)

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPopsBackgroundBinding.inflate(inflater, container, false)

        // The key is the class name, so any sender must use the same string to close this dialog.
        setFragmentResultListener(PopsBackgroundFragment::class.java.name) { _, _ ->
            dismiss()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child is shown only after the view is created, which puts it after the result
        // listener is registered.
        PopsFragment.show(childFragmentManager)
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            PopsBackgroundFragment().apply {
                // The dialog gets an empty arguments bundle and is shown under the tag
                // "PopsBackgroundFragment".
                arguments = bundleOf()
            }.show(fragmentManager, "PopsBackgroundFragment")

        }
    }
}
