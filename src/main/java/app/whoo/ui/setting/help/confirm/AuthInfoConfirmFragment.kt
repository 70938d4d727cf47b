/*
 * Shows a bottom-sheet list of AuthInfoConfirmPage entries and sends a tapped row to the matching
 * edit screen. onCreateView builds the list, opens the half modal and starts two collectors tied
 * to the view lifecycle. One collector pushes the view model's email into the adapter. The other
 * turns a tapped row ordinal into a navigation action. A fragment result with USER_DATA_UPDATED
 * set asks the view model to sync the email again.
 */
package app.whoo.ui.setting.help.confirm

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentAuthInfoConfirmBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.fromDpToPx
import app.whoo.extensions.navigate
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.component.MarginItemDecoration
import app.whoo.ui.setting.help.edit.AuthInfoEditPage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class AuthInfoConfirmFragment: Hilt_AuthInfoConfirmFragment() {
    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    // region binding
    private var _binding: FragmentAuthInfoConfirmBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    override fun getContent(): View = binding.contents
    // endregion
    override fun setCurrentClassName() = fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)

    override fun setPreClassName() = fragmentPageRepository.setCurrentPage()

    // region ViewModel
    private val viewModel: AuthInfoConfirmViewModel by viewModels()
    // endregion

    // region override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The inflated view is not attached here, because the fragment returns binding.root
        // itself.
        _binding = FragmentAuthInfoConfirmBinding.inflate(inflater, container, false)
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(context)
            // The adapter gets the view model as well as the rows. setupFlow later casts the
            // adapter back to AuthInfoConfirmListAdapter, so using another adapter type would make
            // email updates throw.
            it.adapter = AuthInfoConfirmListAdapter(
                AuthInfoConfirmPage.entries,
                viewModel,
                currentWhooColor
            )
            // 42 dp is converted to pixels for the first margin argument; the other three margins
            // are zero.
            it.addItemDecoration(
                MarginItemDecoration(
                    42.fromDpToPx(requireContext()), 0, 0, 0
                )
            )
        }
        openNavigationHalfModal(
            contents = binding.contents,
            background = ColorDrawable(Color.TRANSPARENT),
            heightRatio = 0.9f,
            maxHeightRatio = 1.0f,
            closeButton = binding.closeButton,
            handle = binding.halfModalBottomSheetHandle,
            backgroundScheme = BackgroundScheme.WhooColor
        )

        setupFlow()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        // Only results sent under this class's fully qualified name arrive here; a bundle without
        // USER_DATA_UPDATED reads as false, so no sync happens.
        setFragmentResultListener(javaClass.name) { _, bundle ->
            if (bundle.getBoolean(USER_DATA_UPDATED)) {
                viewModel.syncEmail()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // An empty result is posted on every pause, whether the sheet is dismissed or only
        // covered.
        setFragmentResult("SETTINGS_NAVIGATION", bundleOf())
    }
    // endregion

    // region function
    private fun setupFlow() {
        onClickListFlow()
        // Collection runs only while the view exists and is cancelled when it is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.email.collect {
                (binding.recyclerView.adapter as AuthInfoConfirmListAdapter).update(it)
            }
        }
    }

    private fun onClickListFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.listItem.collect {
                // The value chosen here is a navigation action, not text.
                val title = when {
                    // For example, the email row opens the edit screen on its EMAIL page, and the
                    // password row opens it on the PASSWORD_OLD step.
                    it == AuthInfoConfirmPage.AUTH_INFO_CONFIRM_EMAIL.ordinal -> {
                        AuthInfoConfirmFragmentDirections.actionAuthInfoConfirmToAuthInfoEdit(
                            AuthInfoEditPage.EMAIL.title,
                            AuthInfoEditPage.EMAIL.ordinal
                        )
                    }
                    it == AuthInfoConfirmPage.AUTH_INFO_CONFIRM_PASSWORD.ordinal -> {
                        AuthInfoConfirmFragmentDirections.actionAuthInfoConfirmToAuthInfoEdit(
                            AuthInfoEditPage.PASSWORD_OLD.title,
                            AuthInfoEditPage.PASSWORD_OLD.ordinal
                        )
                    }
                    else -> { return@collect }
                }
                navigate(title)
            }
        }
    }
    // endregion

    companion object {
        /**
         * Bundle key the edit flow must set to true to make this screen reload the email.
         */
        const val USER_DATA_UPDATED = "USER_DATA_UPDATED"
    }
}
