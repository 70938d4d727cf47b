/*
 * Shows a map in a bottom sheet whose camera centre is the spot to save. A SupportMapFragment is
 * attached in onViewCreated, and map loading and view model events each run in their own coroutine
 * tied to the view. The register button sends the current camera target to the view model, either
 * as a new spot or as an update of the spot in args.custom. It does nothing until googleMap has
 * been set.
 */
package app.whoo.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSettingMonitoringSpotBinding
import app.whoo.repository.FragmentPageRepository
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Bottom sheet that places one monitoring spot on the map: registers a new spot, moves the one
 * given in [SettingMonitoringSpotFragmentArgs.custom], or deletes it. Events are handled by
 * [EventCollector], zoom offsets by [MoveCameraCollector].
 * `binding` is valid only between onCreateView and onDestroyView.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SettingMonitoringSpotFragment : Hilt_SettingMonitoringSpotFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentSettingMonitoringSpotBinding? = null
    /**
     * Marked internal so other code in the module that is given this fragment can read it. Reading
     * it outside the view's lifetime throws.
     */
    internal val binding get() = requireNotNull(_binding)

    private val viewModel: SettingMonitoringSpotViewModel by viewModels()

    internal val args: SettingMonitoringSpotFragmentArgs by navArgs()

    /**
     * Created on first read from the fragment's context, so reading it before the fragment is
     * attached throws.
     */
    internal val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    /** Set by [awaitMapAndShow] before [onMapReady] runs. */
    internal lateinit var googleMap: GoogleMap

    override fun setCurrentClassName() {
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
        _binding = FragmentSettingMonitoringSpotBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = SupportMapFragment()
        // commitNow attaches the map fragment before the following lines run, so it is already in
        // place when awaitMapAndShow is launched.
        childFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commitNow()
        // Deleting needs an existing spot.
        binding.trash.visibility = if (args.custom == null) View.GONE else View.VISIBLE
        binding.pageClose.setOnClickListener { dismiss() }
        // Does nothing when no spot was passed in; the button is hidden in that case anyway.
        binding.trash.setOnClickListener { args.custom?.let { viewModel.deleteMonitoringSpot(it.id) } }
        binding.register.setOnClickListener {
            // Returns early on taps before the map is ready, because reading an uninitialized
            // lateinit throws UninitializedPropertyAccessException.
            if (!::googleMap.isInitialized) return@setOnClickListener
            // The saved position is the camera centre, for example wherever the user has panned
            // the map, not a tapped point.
            val target = googleMap.cameraPosition.target
            val custom = args.custom
            if (custom == null) {
                viewModel.registerMonitoringSpot(target)
            } else {
                viewModel.updateMonitoringSpot(target, custom.id)
            }
        }
        // Events and map loading run as separate coroutines, so waiting for the map does not delay
        // event handling. Both stop with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event.collect(EventCollector(this@SettingMonitoringSpotFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            awaitMapAndShow(mapFragment)
        }
    }

    /** Starts on the spot being edited and follows the zoom offsets. */
    fun onMapReady() {
        // Without a spot to edit, the camera stays where the map starts.
        args.custom?.let {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude)))
        }
        // Zoom offsets are collected only from here on, so none is handled before googleMap is
        // set.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.zoomOffset.collect(MoveCameraCollector(this@SettingMonitoringSpotFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
