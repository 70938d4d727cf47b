/*
 * Shows a half-modal bottom sheet where the user picks one of three map render types: normal,
 * satellite or dark. Each tap first logs an analytics event and then passes the choice to the view
 * model. The view model's mapOption LiveData is the single source of the selection: its observer
 * marks the matching row and check view, clears the rest, and notifies the first fragment in the
 * parent fragment manager if that fragment implements Listener. The dark row is shown only when
 * the navigation argument allows it, and pausing posts an empty "SETTINGS_NAVIGATION" fragment
 * result.
 */
package app.whoo.ui.setting.mapOption

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentMapOptionBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.extensions.tapMapOption
import app.whoo.model.MapOption
import app.whoo.repository.FragmentPageRepository
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class MapOptionFragment : Hilt_MapOptionFragment() {

  /**
   * Set in onCreateView; the binding getter throws IllegalStateException through checkNotNull if
   * it is read while this is null.
   */
  private var _binding: FragmentMapOptionBinding? = null
  /**
   * Goes through binding, so it may only be called after onCreateView has inflated the layout.
   */
  override fun getContent(): View = binding.contents
  private val binding: FragmentMapOptionBinding
    get() {
      return checkNotNull(_binding)
    }
  private val viewModel: MapOptionViewModel by viewModels()
  private val args: MapOptionFragmentArgs by navArgs()

  /**
   * Lazy so that requireContext runs at the first analytics event, when the fragment is already
   * attached, and not at construction.
   */
  private val firebaseAnalytics: FirebaseAnalytics by lazy {
    FirebaseAnalytics.getInstance(requireContext())
  }

  /**
   * Looked up by cast on parentFragmentManager.fragments[0] whenever mapOption changes, including
   * its first emission.
   */
  interface Listener {

    fun onRenderTypeChanged(mapOption: MapOption)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {

    _binding = FragmentMapOptionBinding.inflate(inflater, container, false)

    binding.lifecycleOwner = viewLifecycleOwner

    // The indicator's height is set to the full screen height in pixels, for example 2400 on a
    // 2400-pixel-tall display, and it starts invisible.
    binding.indicator.layoutParams =
            binding.indicator.layoutParams.apply { height = resources.displayMetrics.heightPixels }
    binding.indicator.visibility = View.INVISIBLE

    binding.closeButton.setOnClickListener { dismiss() }

    // The event is sent before updateMapOption, so sendTapMapOptionEvent still reads the previous
    // option from the LiveData as the "from" value.
    binding.renderTypeStandard.setOnSafeClickListener {
      sendTapMapOptionEvent(MapOption.Normal)
      viewModel.updateMapOption(MapOption.Normal)
    }
    binding.renderTypeSatellite.setOnSafeClickListener {
      sendTapMapOptionEvent(MapOption.Satellite)
      viewModel.updateMapOption(MapOption.Satellite)
    }
    binding.renderTypeDark.setOnSafeClickListener {
      sendTapMapOptionEvent(MapOption.Dark)
      viewModel.updateMapOption(MapOption.Dark)
    }

    // The sheet opens at 90% of the available height and can grow to 100%.
    openNavigationHalfModal(
            contents = binding.contents,
            background = ColorDrawable(Color.TRANSPARENT),
            heightRatio = 0.9f,
            maxHeightRatio = 1f,
            closeButton = binding.closeButton,
            binding.halfModalBottomSheetHandle,
            backgroundScheme = BackgroundScheme.WhooColor,
    )

    // 各マップ種別と対応するビューの組

    val checkBoxMap =
            listOf(
                    MapOption.Normal to
                            listOf(binding.renderTypeStandard, binding.viewStandardCheck),
                    MapOption.Satellite to
                            listOf(binding.renderTypeSatellite, binding.viewSatelliteCheck),
                    MapOption.Dark to listOf(binding.renderTypeDark, binding.viewDarkCheck),
            )

    // マップ種別の変更を反映

    viewModel.mapOption.observe(viewLifecycleOwner) { mapOption ->
      // 選択中のものを選択状態にする
      checkBoxMap
              .firstOrNull { it.first == mapOption }
              ?.second
              ?.forEach { view -> view.isSelected = true }

      // それ以外は選択解除
      checkBoxMap.filter { it.first != mapOption }.forEach { (_, views) ->
        views.forEach { it.isSelected = false }
      }

      // 選択されたことを通知
      (parentFragmentManager.fragments.getOrNull(0) as? Listener)?.onRenderTypeChanged(mapOption!!)
    }

    // canShowDarkMode false gives GONE, so the dark row takes no space and cannot be tapped.
    binding.renderTypeDark.visibility =
            if (args.canShowDarkMode.not()) {
              View.GONE
            } else {
              View.VISIBLE
            }

    return binding.root
  }

  /**
   * Records this class's simple name as the current page.
   */
  override fun setCurrentClassName() {
    fragmentPageRepository.setCurrentPage(this.javaClass.simpleName, null)
  }

  /**
   * Calls setCurrentPage with no arguments, relying on its default parameters.
   */
  override fun setPreClassName() {
    fragmentPageRepository.setCurrentPage()
  }

  override fun onPause() {
    super.onPause()
    // Every pause posts the empty bundle, including when the sheet is dismissed.
    setFragmentResult("SETTINGS_NAVIGATION", bundleOf())
  }

  private fun sendTapMapOptionEvent(selectMapOption: MapOption) {
    // If the LiveData has no value yet, no event is logged, but the update in the click handler
    // still runs.
    viewModel.mapOption.value?.let {
      firebaseAnalytics.tapMapOption(selectMapOption, it, args.canShowDarkMode)
    }
  }

  /**
   * Field-injected by Hilt and read in setCurrentClassName and setPreClassName.
   */
  @Inject lateinit var fragmentPageRepository: FragmentPageRepository
}
