/*
 * Bottom sheet that previews a chosen colour and applies it. The colour comes from the navigation
 * arguments, its themeId is formatted into the text, and applyTheme picks the preview colour.
 * Tapping change hands the colour to the view model and then navigates to the map, while close
 * only dismisses the sheet. The page repository is given this class's name through the gatekeeper
 * hooks.
 */
package app.whoo.ui.whoocolor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentWhooColorChangeBinding
import app.whoo.extensions.navigate
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Bottom sheet that applies a theme colour (args: whooColor).
 * `binding` is valid only between onCreateView and onDestroyView.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class WhooColorChangeFragment : Hilt_WhooColorChangeFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentWhooColorChangeBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read outside the view's lifetime.
     */
    private val binding get() = requireNotNull(_binding)

    private val viewModel: WhooColorChangeViewModel by viewModels()
    private val args: WhooColorChangeFragmentArgs by navArgs()

    override fun setCurrentClassName() {
        // Passes the simple class name with a null second argument; setPreClassName below calls
        // the no-argument form.
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWhooColorChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val whooColor = args.whooColor
        binding.whooColorText.text = getString(R.string.whoo_color_change_button, whooColor.themeId)
        // The preview shows the chosen colour.
        var preview = R.color.white
        whooColor.applyTheme(
            original = { preview = R.color.purple_8075ff },
            pop = { preview = R.color.pink_FF75AF },
            neon = { preview = R.color.lime },
        )
        binding.whooColorImageBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), preview))
        binding.closeButton.setOnSafeClickListener { dismiss() }
        // The map is made anew, so its screens are inflated in the new colour.
        binding.changeButton.setOnSafeClickListener {
            // The view model gets the colour before navigation starts, so the change is requested
            // before the sheet leaves.
            viewModel.changeWhooColor(whooColor)
            navigate(WhooColorChangeFragmentDirections.actionToMaps())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, does not keep the
        // destroyed views.
        _binding = null
    }
}
