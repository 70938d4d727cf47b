/*
 * Shows one place's details in a bottom sheet that opens to 90% of the screen height, and redraws
 * the view each time the view model emits a new place detail. Each emission fills in the distance,
 * walking time, contact info, hours, favorite state and Instagram thumbnails, and rebinds the
 * click listeners so they act on that snapshot. The navigation button reads the latest detail on
 * tap and hands its coordinates to Google Maps in walking mode, showing an alert when Maps cannot
 * open it.
 */
package app.whoo.ui.search

import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentPlaceDetailBinding
import app.whoo.extensions.convertDpToPx
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.model.DeviceInfo
import app.whoo.ui.component.MarginItemDecoration
import app.whoo.ui.userpage.MainActivityFunctions

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * The annotation's argument names the real superclass, and Hilt fills the injected
 * mainActivityFunctions field before the fragment is used.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class PlaceDetailFragment : Hilt_PlaceDetailFragment() {

    private var _binding: FragmentPlaceDetailBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding ?: throw IllegalStateException("Required value was null.")
    private val viewModel: PlaceDetailViewModel by viewModels()

    /**
     * Built once and kept across emissions; each new detail replaces its list through update
     * rather than creating a new adapter.
     */
    private val adapter by lazy {
        InstagramPostsAdapter(mutableListOf())
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPlaceDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hooks the base class requires; this screen adds no behavior to them.
     */
    override fun setPreClassName() {
    }

    override fun setCurrentClassName() {
    }

    /**
     * Hands the inflated root to the base class as the sheet's content.
     */
    override fun getContent(): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet opens at 0.9 of the screen height and can be dragged by the handle view.
        this@PlaceDetailFragment.openNavigationHalfModal(
            contents = binding.root,
            heightRatio = 0.9f,
            handle = binding.bottomSheetHandle,
            openListener = {},
        )

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and the
        // binding is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.placeDetail.collect { placeDetail ->
                if (placeDetail == null) return@collect
                // Without a known device location the whole emission is skipped. A location that
                // arrives later does not redraw the view until placeDetail emits again.
                val deviceLocation = (DeviceInfo.deviceLocation.value ?: return@collect)
                // This Location only carries coordinates for distanceTo; its provider name plays
                // no part in the result.
                val destination = Location("dummy").apply {
                    latitude = placeDetail.locationPlace.latitude
                    longitude = placeDetail.locationPlace.longitude
                }
                // distanceTo returns metres as a float and toInt truncates it, so 1234.9 m becomes
                // 1234, which shows as 15min.
                val distance = deviceLocation.distanceTo(destination).toInt()
                // Only the first business-hours entry is shown, and a missing open or close time
                // falls back to the fixed placeholder text.
                val openingHour = placeDetail.locationPlace.regularBusinessHours?.firstOrNull()
                val openAt = openingHour?.openAt ?: "不明"
                val closeAt = openingHour?.closeAt ?: "不明"

                // Walking time at 80 m per minute, shown only for places closer than 1600 m
                binding.duration.text = "${distance / 80}min"
                binding.duration.visibility = if (distance < 1600) View.VISIBLE else View.GONE
                binding.title.text = placeDetail.locationPlace.name
                binding.phoneText.text = placeDetail.locationPlace.phone ?: "不明"
                binding.addressText.text = placeDetail.locationPlace.address
                binding.scheduleText.text = "$openAt - $closeAt"

                binding.instagramAccount.text = placeDetail.locationPlace.name

                // The listener captures this emission's isFavorite value, so the label and the
                // next toggle only change once the view model emits an updated detail.
                binding.favorite.setOnClickListener {
                    if (placeDetail.locationPlace.isFavorite){
                        viewModel.deleteFavoritePlace(placeDetail.locationPlace.id)
                    }else{
                        viewModel.postFavoritePlace(placeDetail.locationPlace.id)
                    }
                }
                binding.favoriteText.text = if(placeDetail.locationPlace.isFavorite){
                    "お気に入り済み"
                }else{
                    "お気に入り"
                }

                // Each post contributes only its first image URL.
                adapter.update(placeDetail.locationPlace.instagramPosts.map { it.firstImageUrl })
                binding.instagramAccount.setOnClickListener {
                    // Tapping does nothing when the place has no Instagram URL.
                    placeDetail.locationPlace.instagramAccountUrl ?: return@setOnClickListener
                    val uri = Uri.parse(placeDetail.locationPlace.instagramAccountUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
            }
        }

        binding.postsRecyclerView.adapter = adapter
        binding.postsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.postsRecyclerView.addItemDecoration(
            MarginItemDecoration(
                top = convertDpToPx(8),
                bottom = convertDpToPx(8),
                left = convertDpToPx(8),
                right = convertDpToPx(8),
            )
        )

        binding.nav.setOnClickListener {
            // Reads the flow's cached value instead of collecting, so a tap before any detail has
            // arrived does nothing.
            val detail = viewModel.placeDetail.replayCache.firstOrNull()
                ?: return@setOnClickListener
            openNav(detail.locationPlace.latitude, detail.locationPlace.longitude)
        }
    }

    @Inject
    @JvmField
    var mainActivityFunctions: MainActivityFunctions? = null

    /**
     * Launched in the fragment's scope rather than the view's, and the returned Job is ignored.
     */
    private fun openNav(lat: Double, lng: Double) = lifecycleScope.launch {
        try {
            // mode=w asks for walking directions, and setPackage limits the intent to the Maps
            // app.
            val gmmIntentUri = Uri.parse("google.navigation:q=$lat,$lng&mode=w")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            // Shown with an empty title, and only when the injected helper is present.
            mainActivityFunctions?.showAlertDialog("", getString(R.string.map_google_map_not_installed))
        }
    }
}
