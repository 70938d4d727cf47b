/*
 * Shows the auto check-in choices as a bottom-sheet dialog and reports the outcome to the fragment
 * that opened it through a fragment result. A row tap stores the chosen AutoCheckInMenu in the
 * menu field and pops the back stack. Dismissal then runs onDismiss, which reads that field. If a
 * choice was stored, onDismiss sends it with the checkInId navigation argument under CHECK_IN.
 * Otherwise it sends a closed flag under CHECK_IN_NO_SELECT, so every dismissal produces exactly
 * one of the two results.
 */
package app.whoo.ui.checkin

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.databinding.FragmentAutoCheckInMenuBinding
import app.whoo.extensions.convertDpToPx
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.component.MarginItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class AutoCheckInMenuFragment : Hilt_AutoCheckInMenuFragment() {

    /**
     * This is the same view that openNavigationHalfModal receives below as the modal's contents.
     */
    override fun getContent(): View = binding.contents

    private var _binding: FragmentAutoCheckInMenuBinding? = null
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * This throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Only onClickMenu sets this, and it is not saved in instance state, so a recreated fragment
     * always starts with null.
     */
    private var menu: AutoCheckInMenu? = null
    private val args: AutoCheckInMenuFragmentArgs by navArgs()

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun setCurrentClassName() {
        // Records this class's simple name as the current page while the sheet is shown.
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAutoCheckInMenuBinding.inflate(inflater, container, false)

        // 리사이클러뷰 세팅
        binding.menusRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@AutoCheckInMenuFragment.context, LinearLayoutManager.VERTICAL, false)
            // Only the fourth margin is nonzero, 20 dp converted to pixels, so rows are spaced
            // only on that side.
            addItemDecoration(MarginItemDecoration(convertDpToPx(0), convertDpToPx(0), convertDpToPx(0), convertDpToPx(20)))
        }

        // values() returns the constants in declaration order, so all five choices appear in that
        // order.
        val setOfMenu = AutoCheckInMenu.values()
        val menusAdapter = AutoCheckInMenuRecyclerViewAdapter(setOfMenu.toList(), this::onClickMenu)
        binding.menusRecyclerView.adapter = menusAdapter

        // 스크롤을 막기 위해 canScrollVertically 오버라이드
        binding.menusRecyclerView.layoutManager = object : LinearLayoutManager(binding.menusRecyclerView.context) {
            // Returning false stops the list from scrolling vertically; this layout manager
            // replaces the one assigned above.
            override fun canScrollVertically() = false
        }

        // The open and close listeners do nothing; the outcome is reported only from onDismiss.
        openNavigationHalfModal(
            contents = binding.contents,
            heightRatio = 0.65f,
            maxHeightRatio = 0.65f,
            openListener = {},
            closeListener = {}
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null state means the sheet is being recreated. Dismissing it at once makes
        // onDismiss report CHECK_IN_NO_SELECT, because the recreated menu field is null.
        if(savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // The previous callback is removed first, so repeated resumes do not stack several back
        // handlers. Passing this ties the new callback to the fragment's lifecycle.
        backPressedCallback?.remove()
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this){ dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs both after a row tap and when the sheet is closed any other way; the stored
        // menu tells the two cases apart.
        if(menu != null) {
            setFragmentResult(CHECK_IN, bundleOf(CHECK_IN_MENU to menu, CHECK_IN_ID to args.checkInId))
        } else {
            setFragmentResult(CHECK_IN_NO_SELECT, bundleOf(CHECK_IN_IS_CLOSED to true))
        }
    }

    private fun onClickMenu(menu: AutoCheckInMenu) {
        this.menu = menu
        // The choice is stored before popping, so onDismiss, triggered by the pop, can report it.
        findNavController().popBackStack()
    }

    companion object {
        /**
         * CHECK_IN and CHECK_IN_NO_SELECT are result request keys; the other three are keys inside
         * the result bundles.
         */
        const val CHECK_IN = "CHECK_IN"
        const val CHECK_IN_MENU = "CHECK_IN_MENU"
        const val CHECK_IN_NO_SELECT = "CHECK_IN_NO_SELECT"
        const val CHECK_IN_IS_CLOSED = "CHECK_IN_IS_CLOSED"
        const val CHECK_IN_ID = "CHECK_IN_ID"
    }
}
