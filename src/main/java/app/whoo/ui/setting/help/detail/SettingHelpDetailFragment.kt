/*
 * Shows one help detail page in a bottom-sheet dialog, with the page picked by the ordinal
 * navigation argument. onCreateView inflates the binding, stretches a hidden indicator view and
 * sets up the half modal. onViewCreated then fills in the title, hides the body text for the
 * delete-account page and makes the close button dismiss the sheet. The two class-name hooks
 * report this page to the shared FragmentPageRepository.
 */
package app.whoo.ui.setting.help.detail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSettingsHelpDetailBinding
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.setting.about.detail.SettingAboutDetailViewModel
import app.whoo.ui.setting.help.SettingHelpPage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * 설정 도움말 상세
 */

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SettingHelpDetailFragment : Hilt_SettingHelpDetailFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private val viewModel: SettingAboutDetailViewModel by viewModels()

    private val args: SettingHelpDetailFragmentArgs by navArgs()

    private var _binding: FragmentSettingsHelpDetailBinding? = null
    /**
     * checkNotNull throws IllegalStateException if this is read before onCreateView assigns
     * _binding, so getContent and every view setup step must run after inflation.
     */
    private val binding get() = checkNotNull(_binding)

    override fun setCurrentClassName() {
        // Records this fragment's simple class name as the current page, with null as the second
        // argument.
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun getContent(): View {
        return binding.contents
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsHelpDetailBinding.inflate(inflater, container, false)
        // The indicator gets the full screen height in pixels but is INVISIBLE, so it takes up
        // layout space without drawing; on a 2400 px tall screen it is 2400 px high.
        val screenHeight = resources.displayMetrics.heightPixels
        binding.indicator.apply {
            layoutParams = layoutParams.apply {
                height = screenHeight
            }
            visibility = View.INVISIBLE
        }
        // This runs after _binding is assigned because it reads contents, closeButton and
        // halfModalBottomSheetHandle from the binding, along with a transparent background and the
        // values 0.9f and 1.0f.
        openNavigationHalfModal(
            binding.contents,
            ColorDrawable(Color.TRANSPARENT),
            0.9f,
            1.0f,
            closeButton = binding.closeButton,
            handle = binding.halfModalBottomSheetHandle,
        )
        setupFlow()
        return binding.root
    }

    private fun setupFlow() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ordinal = args.ordinal
        // The title comes from SettingHelpPage.getStringRes for the ordinal; with the safe call on
        // context, the text is set to null when the fragment has no context.
        binding.title.text = context?.getString(SettingHelpPage.getStringRes(ordinal))

        // The raw Int is compared with the enum constant's ordinal, so callers must pass
        // SettingHelpPage ordinals. GONE, unlike INVISIBLE, also frees the text view's space.
        if (ordinal == SettingHelpPage.SETTINGS_HELP_DELETE_ACCOUNT.ordinal) {
            binding.textView.visibility = View.GONE
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }
}
