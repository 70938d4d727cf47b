/*
 * Runs a bottom-sheet manual check-in screen. In onCreate, the arguments are read and used to seed
 * the view model with spot name, category and location, but only on first creation. The same
 * method registers listeners for results from the friends-list and place-picker screens, and these
 * update the view model. onViewCreated observes submittable and accompanies to restyle the place
 * and friend areas. Once submittable, a tap on the place area collects the checkIn flow, which
 * shows or hides the indicator, shows error dialogs, or publishes the returned check-in and pops
 * the back stack.
 */
package app.whoo.ui.checkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.api.response.UserCheckIn
import app.whoo.common.MovingGradientDrawable
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentCheckInBinding
import app.whoo.extensions.openStampModal
import app.whoo.extensions.settingStampModal
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.checkin.friends.CheckInFriendsListFragment
import app.whoo.ui.checkin.place.CheckInPlaceFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class CheckInFragment : Hilt_CheckInFragment() {
    /**
     * CHECK_IN_MANUAL and CHECK_IN_MANUAL_CLOSE carry the close signal sent from onDestroyView.
     * MANUAL_CHECK_IN_RESULT_KEY carries the successful check-in result.
     */
    companion object {
        const val CHECK_IN_MANUAL = "CHECK_IN_MANUAL"
        const val CHECK_IN_MANUAL_CLOSE = "CHECK_IN_MANUAL_CLOSE"
        const val MANUAL_CHECK_IN_RESULT_KEY = "MANUAL_CHECK_IN_RESULT_KEY"
        const val ARG_CHECK_IN_ID = "param0"
        const val ARG_LATITUDE = "param1"
        const val ARG_LONGITUDE = "param2"
        const val ARG_SPOT_NAME = "param3"
        const val ARG_CATEGORY_NAME = "param4"

        /** 緯度、経度を指定  */
        @JvmStatic
        fun newInstance(
            latitude: Double,
            longitude: Double
        ): CheckInFragment = CheckInFragment().apply {
            // No ARG_CHECK_IN_ID is stored here, so checkInId stays -1. The spot name and category
            // also stay unset, which leaves place selection open.
            val args = Bundle().apply {
                putDouble(ARG_LATITUDE, latitude)
                putDouble(ARG_LONGITUDE, longitude)
            }
           arguments = args
        }

        /**
         * @return A new instance of fragment CheckInFragment.
         */
        @JvmStatic
        fun newInstance(checkIn: UserCheckIn): CheckInFragment  {
            // Storing spot name and category locks the place selection in onCreateView when the
            // category is a selectable one. The id is later sent with the check-in call.
            val fragment = CheckInFragment()
            val args = Bundle()
            args.putLong(ARG_CHECK_IN_ID, checkIn.id)
            args.putDouble(ARG_LATITUDE, checkIn.latitude)
            args.putDouble(ARG_LONGITUDE, checkIn.longitude)
            args.putString(ARG_SPOT_NAME, checkIn.spot_name)
            args.putString(ARG_CATEGORY_NAME, checkIn.spotCategory.value)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private val viewModel: CheckInViewModel by viewModels()

    private var latitude: Double? = null
    private var longitude: Double? = null
    private var spotName: String? = null
    private var categoryName: String? = null
    /**
     * Remains -1 when the arguments carry no id, because getLong is given -1 as its default.
     */
    private var checkInId: Long = -1
    private var backPressedCallback: OnBackPressedCallback? = null

    private var _binding: FragmentCheckInBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView. At any other time checkNotNull throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    // Extends
    override fun setCurrentClassName() {
        val currentClassName = javaClass.simpleName
        fragmentPageRepository.setCurrentPage(currentClassName, null)
    }
    // Extends
    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    /**
     * Captured when the fragment object is constructed and never reset afterwards, so every
     * check-in call from this instance sends the same time.
     */
    private var stayedAt: Date = Date()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckInBinding.inflate(inflater, container, false)
        // Sets the indicator to the full display height in pixels.
        binding.indicator.layoutParams = binding.indicator.layoutParams.apply {
            height = resources.displayMetrics.heightPixels
        }
        binding.indicator.visibility = View.INVISIBLE

        this.settingStampModal(binding.contents, 0.4f, 0.4f)

        binding.checkInFriendsTag.setOnClickListener {
            // Passes the user ids currently held in accompanies. This is null while accompanies
            // has no value yet.
            val fragment =
                CheckInFriendsListFragment.newInstance(viewModel.accompanies.value?.keys?.toList())
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_top, R.anim.slide_out_bottom,
                    R.anim.slide_in_top, R.anim.slide_out_bottom,
                )
                .addToBackStack(null)
                .replace(R.id.bottom_sheet_fragment, fragment)
                .commit()
        }

        // spotNameとcategoryが指定済みなら滞在場所は選択させない
        val categoryType =
            CheckInCategoryType.selectable().find { e -> e.identifier == categoryName }
        // For example, spotName "Cafe" with a categoryName matching a selectable identifier
        // returns early, leaving the place area without a click listener. An empty spotName, or a
        // category that is not selectable, falls through and makes the place area open the picker.
        if (!(spotName.isNullOrEmpty() || categoryType == null)) {
            return binding.root
        }

        // 滞在場所の選択画面を開く
        binding.checkInPlaceArea.setOnClickListener {
            // Hands the picker the spot name currently held by the view model.
            val fragment = CheckInPlaceFragment.newInstance(viewModel.spotName.value)
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_top, R.anim.slide_out_bottom,
                    R.anim.slide_in_top, R.anim.slide_out_bottom,
                )
                .addToBackStack(null)
                .replace(R.id.bottom_sheet_fragment, fragment)
                .commit()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.submittable.observe(viewLifecycleOwner) { submittable ->
            if (submittable) {
                binding.checkInPlaceName.text = viewModel.spotName.value
                // Assumes that whenever submittable is true, the category is set and has an icon.
                binding.checkInPlaceQuestion.setImageResource(viewModel.checkInCategory.value!!.iconResId!!)
                binding.checkInPlacePencil.visibility = View.GONE
                MovingGradientDrawable.setBackground(binding.atPlaceArea)
                // The check-in call can only start from this listener, so it is reachable only
                // while submittable is true.
                binding.atPlaceArea.setOnClickListener {
                    callCheckInApi()
                }
            } else {
                binding.checkInPlaceName.text = getString(R.string.check_in_category_unknown)
                binding.checkInPlaceQuestion.setImageResource(R.drawable.ic_question)
                binding.checkInPlacePencil.visibility = View.VISIBLE
                binding.atPlaceArea.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.shape_rounded_corners_12dp_gray_272727,
                        null
                    )
                // Replaces the earlier listener, so taps do nothing while the form is not
                // submittable.
                binding.atPlaceArea.setOnClickListener {
                    // No op
                }
            }
        }

        MovingGradientDrawable.setBackground(binding.checkInFriendsTag)
        // The map goes from user id to display name. An empty map restores the prompt text and the
        // gradient background.
        viewModel.accompanies.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                binding.textInMessageForm.text = getString(R.string.check_in_friend_tag)
                MovingGradientDrawable.setBackground(binding.checkInFriendsTag)
                return@observe
            }
            // joinToString uses its default ", " separator, so names Ann and Bo display as "Ann,
            // Bo".
            binding.textInMessageForm.text = it.values.joinToString {
                it
            }
            binding.checkInFriendsTag.background =
                ResourcesCompat.getDrawable(resources, R.drawable.shape_rounded_corners_8dp_white, null)
        }

        binding.contents.openStampModal()
    }

    private fun callCheckInApi() {
        // The QUESTION flag is taken from the argument category only, not from any category picked
        // later.
        val isQuestionCheckIn = CheckInCategoryType.QUESTION.identifier == categoryName
        // Collection is suspended whenever the fragment is not resumed, so state updates are only
        // applied to the view while it is resumed.
        lifecycleScope.launchWhenResumed {
            // A null flow from checkIn means nothing happens and the indicator stays as it was.
            viewModel.checkIn(checkInId, stayedAt, isQuestionCheckIn)?.collectLatest { state ->
                when (state) {
                    is LoadState.Loaded -> {
                        binding.indicator.visibility = View.INVISIBLE
                        // A non-empty errors list shows the first error and keeps the screen open.
                        if (state.value.errors.isNullOrEmpty().not()) {
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.unexpected_error_msg)
                                .setMessage(state.value.errors!!.first())
                                .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                                .show()
                        } else {
                            // The result is keyed by this class name, and it is only sent when the
                            // response contains a userCheckIn.
                            state.value.userCheckIn?.let {
                                setFragmentResult(
                                    CheckInFragment::class.java.name,
                                    bundleOf(MANUAL_CHECK_IN_RESULT_KEY to it)
                                )
                            }
                            // The screen is popped after a successful response, whether or not a
                            // userCheckIn was present.
                            viewLifecycleOwner.lifecycleScope.launch { parentFragmentManager.popBackStack() }
                        }
                    }
                    is LoadState.Error -> {
                        // GONE is used here, while the Loaded branch uses INVISIBLE.
                        binding.indicator.visibility = View.GONE
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.unexpected_error_msg)
                            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                            .show()
                    }
                    else -> binding.indicator.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getDouble returns 0.0 for a missing key, so whenever an arguments bundle exists, both
        // coordinates end up non-null.
        arguments?.let {
            latitude = it.getDouble(ARG_LATITUDE)
            longitude = it.getDouble(ARG_LONGITUDE)
            spotName = it.getString(ARG_SPOT_NAME)
            categoryName = it.getString(ARG_CATEGORY_NAME)
            checkInId = it.getLong(ARG_CHECK_IN_ID,-1)
        }
        // On restoration this step is skipped, so values the view model already holds are not
        // overwritten by the arguments.
        if (null == savedInstanceState) {
            spotName?.let(viewModel::updateSpotName)
            // The match is made against all category values, not only the selectable ones that
            // onCreateView checks.
            categoryName?.let { name ->
                CheckInCategoryType.values()
                    .find { it.identifier == name }
                    ?.let(viewModel::updateCategory)
            }
            if (null != latitude && null != longitude) {
                viewModel.updateLocation(latitude!!, longitude!!)
            }
        }
        // The ids and names lists are parallel, matched by index. When the names list is null,
        // each id maps to "".
        setFragmentResultListener(CheckInFriendsListFragment::class.java.name) { _, bundle ->
            val userIds = bundle.getStringArrayList("ids")
            val userNames = bundle.getStringArrayList("names")
            // postValue delivers the map to observers asynchronously on the main thread.
            viewModel.accompanies.postValue(
                mutableMapOf<String, String>().apply {
                    userIds?.forEachIndexed { index, id ->
                        put(id, userNames?.elementAt(index) ?: "")
                    }
                }
            )
        }
        // The spot name is only applied when the returned category identifier matches a known
        // category.
        setFragmentResultListener(CheckInPlaceFragment::class.java.name) { _, bundle ->
            val categoryString = bundle.getString("category")
            val category = CheckInCategoryType.values().find { it.identifier == categoryString }
            category?.let {
                viewModel.updateCategory(category)
                bundle.getString("spotName")?.let {
                    viewModel.updateSpotName(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Removes the previous callback first, so that repeated resumes do not stack several
        // callbacks.
        backPressedCallback?.remove()
        // Registered with this fragment as lifecycle owner, so the callback is only active while
        // the fragment is at least started. It pops the parent back stack.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Sent every time the view is destroyed. This includes being replaced by the friends or
        // place screens, since those transactions use replace.
        setFragmentResult(CHECK_IN_MANUAL, bundleOf(CHECK_IN_MANUAL_CLOSE to true))
    }
}
