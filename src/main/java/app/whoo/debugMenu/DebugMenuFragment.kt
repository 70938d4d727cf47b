/*
 * Builds and shows a developer-only menu as a vertical RecyclerView list of sections, toggles and
 * tappable actions. The list is created each time the view is created and handed to
 * DebugMenuRecyclerViewAdapter. Every toggle reads its current flag from the view model when the
 * list is built and writes changes back through setFlag under the same key. Tappable entries call
 * into the view model, show dialogs, copy to the clipboard or navigate to other screens. The view
 * binding is only valid between onCreateView and onDestroyView.
 */
package app.whoo.debugMenu

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.databinding.FragmentDebugMenuBinding
import app.whoo.extensions.navigate
import app.whoo.ui.whoocolor.WhooColor
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DebugMenuFragment : Hilt_DebugMenuFragment() {

    /**
     * Holds the binding only while the view exists; it is cleared in onDestroyView so the fragment
     * does not keep the destroyed view hierarchy.
     */
    private var _binding: FragmentDebugMenuBinding? = null

    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * The viewModels() delegate scopes the view model to this fragment, so it survives view
     * recreation but not removal of the fragment.
     */
    internal val viewModel: DebugMenuViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDebugMenuBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView: RecyclerView = binding.recyclerview
        // Flag values and the footprint UUID label are captured here, so a toggle's initial state
        // reflects the stored value at view creation, not later changes.
        recyclerView.adapter = DebugMenuRecyclerViewAdapter(items = createMenuItems())
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * List order is display order; Section entries are headers with no action, so everything after
     * one appears grouped under it.
     */
    private fun createMenuItems() = listOf<DebugMenuItem>(
        DebugMenuItem.Section("Feature Toggle"),
        DebugMenuItem.Toggle(
            title = FeatureToggle.MultiMediaSendEnabled.key,
            spValue = viewModel.getFlag(FeatureToggle.MultiMediaSendEnabled.key)
        ) {
            // The lambda receives the toggle's new boolean and persists it under the same key used
            // to read the initial value.
            viewModel.setFlag(FeatureToggle.MultiMediaSendEnabled.key, it)
        },
        DebugMenuItem.Toggle(
            title = FeatureToggle.UIRenewal.key,
            spValue = viewModel.getFlag(FeatureToggle.UIRenewal.key)
        ){
            viewModel.setFlag(FeatureToggle.UIRenewal.key, it)
        },
        DebugMenuItem.Toggle(
            title = FeatureToggle.SuperWhooEnabled.key,
            spValue = viewModel.getFlag(FeatureToggle.SuperWhooEnabled.key)
        ){
            viewModel.setFlag(FeatureToggle.SuperWhooEnabled.key, it)
        }
        ,DebugMenuItem.Toggle(
            title = FeatureToggle.NetworkLocation.key,
            viewModel.getFlag(FeatureToggle.NetworkLocation.key)
        ){
            viewModel.setFlag(FeatureToggle.NetworkLocation.key, it)
        }
        ,DebugMenuItem.Toggle(
            title = FeatureToggle.WhatsOnYou.key,
            viewModel.getFlag(FeatureToggle.WhatsOnYou.key)
        ){
            viewModel.setFlag(FeatureToggle.WhatsOnYou.key, it)
        },
        DebugMenuItem.Toggle(
            title = FeatureToggle.EnableActivityRecognition.key,
            viewModel.getFlag(FeatureToggle.EnableActivityRecognition.key)
        ){
            viewModel.setFlag(FeatureToggle.EnableActivityRecognition.key, it)
        },
        DebugMenuItem.Toggle(
            title = FeatureToggle.EnableWakeLock.key,
            viewModel.getFlag(FeatureToggle.EnableWakeLock.key)
        ){
            viewModel.setFlag(FeatureToggle.EnableWakeLock.key, it)
        },
        DebugMenuItem.Section("Location"),
        DebugMenuItem.Section("Raw Locations"),
        DebugMenuItem.Nav("upload to S3") {
            viewModel.uploadRawLocations()
        },
        DebugMenuItem.Nav("download posted as GPX") {
            // The boolean passed to generateGpx is the only difference between this entry and the
            // next one (false here, true there).
            viewModel.generateGpx(false)
        },
        DebugMenuItem.Nav("download actual as GPX") {
            viewModel.generateGpx(true)
        },
        DebugMenuItem.Nav("delete") {
            // Deletion runs only from the positive button; the dialog has no negative button, so
            // backing out or tapping outside leaves the data untouched.
            AlertDialog.Builder(requireContext())
                .setTitle("delete?")
                .setPositiveButton(R.string.dialog_positive_button_not_released) { _, _ ->
                    viewModel.deleteRawLocations()
                }
                .show()
        },
        DebugMenuItem.Section("Network States"),
        DebugMenuItem.Nav("delete all") {
            viewModel.deleteNetworkStates()
        },
        DebugMenuItem.Section("Footprints"),
        DebugMenuItem.Nav("footprintUuid : ${viewModel.getFootprintUuid()}") {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("label", viewModel.getFootprintUuid()))
            Toast.makeText(context, "footprintUuidをコピーしました", Toast.LENGTH_SHORT).show()
        },
        DebugMenuItem.Nav("upload footprints source whoo") {
            viewModel.uploadDebugFootprintsSourceWhoo()
        },
        DebugMenuItem.Nav("upload footprints source zenly") {
            viewModel.uploadDebugFootprintsSourceZenly()
        },
        DebugMenuItem.Section("whats on you"),
        DebugMenuItem.Nav("テスト投稿") {
            // Posts with a fixed body and fixed coordinates, independent of the device's location.
            viewModel.postWhatsOnYou(body = "whats on youのテスト投稿", latitude = 35.681236, longitude = 139.767125)
        },
        DebugMenuItem.Section("Super whoo"),
        DebugMenuItem.Nav("Change whoo color") {
            // Theme ids are listed in WhooColor.entries order, so the chosen index i maps straight
            // back to the matching entry; the first item is preselected whatever theme is active.
            val themeIds = WhooColor.entries.map { it.themeId }.toTypedArray()
            AlertDialog.Builder(requireContext())
                .setTitle("whoo color")
                .setSingleChoiceItems(themeIds, 0) { di, i ->
                    val color = WhooColor.entries[i]
                    viewModel.setApplicationTheme(color)
                    di.dismiss()
                }
                .show()
        },
        DebugMenuItem.Section("UI Renewal"),
        DebugMenuItem.Nav("アンケート") {
            // Launches in the view lifecycle scope, so the request is cancelled if the view is
            // destroyed before getSurvey returns.
            viewLifecycleOwner.lifecycleScope.launch {
                val survey = viewModel.getSurvey()
                // A failed result is ignored with no message to the user. On success, first()
                // throws NoSuchElementException if the returned list is empty.
                if (survey.isSuccess) {
                    val questions = survey.getOrThrow()
                    navigate(DebugMenuFragmentDirections.actionToSurveyStart(questions.first()))
                }
            }
        },
        DebugMenuItem.Nav("NotificationsFragment") {
            navigate(DebugMenuFragmentDirections.actionToNotifications())
        },
        DebugMenuItem.Nav("RenewalUserPageFragment") {
            // Opens the renewal user page for a fixed user id rather than one chosen in the menu.
            navigate(DebugMenuFragmentDirections.actionToRenewalUserPage(9130))
        },
    )
}
