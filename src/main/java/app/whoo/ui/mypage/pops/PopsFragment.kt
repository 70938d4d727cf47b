/*
 * Shows friends' pops in a half-height bottom sheet. It holds a two-tab pager and a physics layout
 * where each friend's round profile picture falls in as a circular body. The shared PopsViewModel
 * drives it: each Loaded state resizes the physics container, animates the count and, when the
 * friend list grows, stores it in savedFriends. Accelerometer readings land in sensorX/sensorY,
 * and a main-thread runnable copies them into the physics gravity every period ms; it is posted in
 * onCreateView, reposted in onResume and removed in onPause. Starting a drag clears the bodies,
 * and the next slide callback spawns them again from savedFriends.
 */
package app.whoo.ui.mypage.pops

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.databinding.FragmentPopsBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.openStampModal
import app.whoo.extensions.realDisplaySize
import app.whoo.extensions.settingHalfModal
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.mypage.pops.leaderboard.LeaderBoardListViewModel
import app.whoo.ui.mypage.pops.yourpops.YourPopsListViewModel
import app.whoo.ui.userpage.UserPageFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayoutMediator
import com.jawnnypoo.physicslayout.Physics
import com.jawnnypoo.physicslayout.PhysicsConfig
import com.jawnnypoo.physicslayout.Shape
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.ranges.random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import timber.log.Timber
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

/**
 * The annotation argument names the superclass that the generated Hilt_PopsFragment extends, so
 * this fragment gets the bottom-sheet base class and Hilt injection through that generated parent.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class PopsFragment :
    Hilt_PopsFragment(),
    SensorEventListener {
    /**
     * Injected by Hilt when the fragment attaches, so the page-name overrides can use it only
     * after attachment.
     */
    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentPopsBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView assigns _binding.
     */
    private val binding get() = checkNotNull(_binding)
    private var sensorManager: SensorManager? = null
    /**
     * Written by onSensorChanged and read by the gravity runnable, so gravity trails the sensor by
     * up to one period.
     */
    private var sensorX = 0F
    private var sensorY = 0F
    private val yourPopsListViewModel: YourPopsListViewModel by activityViewModels()
    private val leaderBoardListviewModel: LeaderBoardListViewModel by activityViewModels()
    private val viewModel: PopsViewModel by activityViewModels()
    /**
     * Created once in timerSet; keeping the same instance lets removeCallbacks find every pending
     * post of it.
     */
    private var runnable: Runnable? = null
    private val period: Long = 100
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Becomes true when a drag starts and is reset by the next onSlide call, which respawns the
     * images; while true, a growing friend list also triggers a spawn.
     */
    private var isStatedExpended = false
    /**
     * Only its size is compared with incoming states to decide whether to spawn or just replace
     * the list.
     */
    private var savedFriends: List<User> = emptyList()
    /**
     * Held so a new spawn cancels any staggered additions still running from the previous one.
     */
    private var friendsImageJob: Job? = null

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun getContent(): View = binding.contents

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched once here so onResume and onPause can register and unregister the listener on
        // every resume cycle.
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflating through a ContextThemeWrapper makes the layout's theme attributes resolve
        // against the current colour's fragment theme.
        _binding = FragmentPopsBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(requireContext(), currentWhooColor.getFragmentTheme(this))),
            container,
            false,
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The indicator is stretched to the full screen height but starts hidden.
        binding.indicator.apply {
            val lp = layoutParams
            lp.height = resources.displayMetrics.heightPixels
            layoutParams = lp
            visibility = View.INVISIBLE
        }
        // A result keyed by UserPageFragment's class name restarts both tab view models, so both
        // lists load again.
        setFragmentResultListener(UserPageFragment::class.java.name) { _, _ ->
            leaderBoardListviewModel.start()
            yourPopsListViewModel.start()
        }

        // On close, the bodies are cleared before the fragment pops itself. On drag start, bodies
        // are cleared and the flag is set, so the first onSlide afterwards clears again and
        // respawns.
        settingHalfModal(
            contents = binding.contents,
            heightRatio = 0.3F,
            closeButton = binding.closeButton,
            handle = binding.myPageBottomSheetHandle,
            closeListener = {
                binding.physicsLayout.removeAllViews()
                parentFragmentManager.popBackStack()
            },
            onDragStarted = {
                isStatedExpended = true
                binding.physicsLayout.removeAllViews()
            },
            onSlide = { slideOffset ->
                if (isStatedExpended) {
                    // Clearing first keeps a respawn from stacking a second set of bodies on the
                    // old ones.
                    binding.physicsLayout.removeAllViews()
                    isStatedExpended = false
                    addFriendsImage()
                }
                binding.header.visibility = if (slideOffset == 1F) {
                    // The header appears only at slideOffset exactly 1F (fully expanded); any
                    // partial offset hides it.
                    View.VISIBLE
                } else {
                    View.GONE
                }
            },
            backgroundScheme = BackgroundScheme.WhooColor,
            topView = binding.topView,
        )
        // timerSet posts the gravity runnable immediately, and setConfig turns on flinging before
        // any body exists.
        timerSet()
        setConfig()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden at start, matching onSlide, which shows it only when fully expanded.
        binding.header.visibility = View.GONE
        binding.contents.openStampModal()
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.pager.adapter = PopsTabAdapter(this)
        binding.closeButton.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.popsCloseButton.setOnClickListener { parentFragmentManager.popBackStack() }
        // Position 0 is the leaderboard and 1 is your pops; any other position would get no title.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            if (position == 0) {
                tab.text = getString(R.string.pops_tab_leader_board)
            } else if (position == 1) {
                tab.text = getString(R.string.pops_tab_your_pops)
            }
        }.attach()
        currentWhooColor.runIfNeon {
            binding.tabLayoutContainer.setBackgroundResource(R.drawable.background_neon_purple)
        }

        // resumePops is called each time the view lifecycle reaches RESUMED; the block is
        // cancelled when it drops below and runs again on the next resume.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.resumePops()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Loading and error states are skipped; only Loaded values update the UI.
            viewModel.state.collect { loadState ->
                val popsState = (loadState as? LoadState.Loaded)?.value ?: return@collect
                // For example, 100 friends give 100 / 80 = 1 extra line, so the container is two
                // screen heights tall.
                setPhysicsLayoutContainerHeight(popsState.friends.size)
                showPopsBackgroundNumberAnimation(popsState.friends.size)

                val popsSize = popsState.friends.size
                // When the list grows, the whole new list is stored and images spawn only while
                // the flag is set. When it shrinks, only the stored list changes and existing
                // bodies stay. When the size is equal, nothing happens.
                if (popsSize > savedFriends.size) {
                    savedFriends = popsState.friends.subList(0, popsSize)

                    if (isStatedExpended) {
                        addFriendsImage()
                    }
                } else if (popsSize < savedFriends.size) {
                    savedFriends = popsState.friends.subList(0, popsSize)
                }

                Timber.d("debug/viewModel.state: changedFriendSize : ${popsState.friends.size} / ${popsState.friends.size}")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
        // Removing before posting keeps the self-rescheduling runnable from running twice in
        // parallel, for example after timerSet already posted it on creation.
        runnable?.let {
            handler.removeCallbacks(it)
            handler.post(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Sends an empty result keyed by PopsBackgroundFragment's class name to the parent
        // fragment each time this one pauses.
        parentFragment?.setFragmentResult(PopsBackgroundFragment::class.java.name, bundleOf())
        sensorManager?.unregisterListener(this)
        // Stops the gravity runnable; bodies keep the last gravity set until onResume posts it
        // again.
        stopTimerTask()
    }

    private fun setPhysicsLayoutContainerHeight(popsSize: Int) {
        // Integer division: 0–79 friends fit one screen height, 80–159 need two, and so on.
        val popsLineCount = popsSize / POPS_MAX_SIZE_ON_SCREEN

        binding.physicsLayoutContainer.layoutParams = binding.physicsLayoutContainer.layoutParams.apply {
            height = resources.displayMetrics.heightPixels * (popsLineCount + 1)
        }
    }

    private fun showPopsBackgroundNumberAnimation(size: Int) {
        // Slides the horizontal scroll view from 1000 to -500 px on translationY with the default
        // duration; the number changes only when the slide ends.
        val animator = ObjectAnimator.ofFloat(
            binding.horizontalScrollView,
            ANIMATION_PROPERTY_NAME_TRANSLATION_Y,
            ANIMATION_PROPERTY_Y_AXIS_START,
            ANIMATION_PROPERTY_Y_AXIS_END,
        )

        animator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Zero-padded to at least two digits: 7 becomes "07", while 123 stays "123".
                    binding.popsNumber.text = size.toString().padStart(2, '0')
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            },
        )
        animator.start()
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // The x reading is negated and y is kept as is; the runnable applies them as gravityX
            // and gravityY on its next tick.
            sensorX = event.values[0] * -1
            sensorY = event.values[1]
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        Timber.d("debug/accuracy: $accuracy")
    }

    /**
     * One config is shared by every image: circular, dynamic bodies with sleep disabled, so
     * resting bodies still react when gravity changes.
     */
    private fun addFriendsImage() {
        val physicsConfig = PhysicsConfig(
            shape = Shape.CIRCLE,
            bodyDef = BodyDef()
                .apply {
                    type = BodyType.DYNAMIC
                    allowSleep = false
                },
        )
        val w = requireActivity().realDisplaySize.x
        // Start margins are drawn from 1 to the real display width in pixels.
        val range = 1..w

        friendsImageJob?.cancel()
        // Runs on the fragment's lifecycleScope and waits 200 ms between friends, so 10 friends
        // take about two seconds to drop in.
        friendsImageJob = lifecycleScope.launch {
            savedFriends.forEach { user ->
                val imageView = ImageView(requireContext())

                // The load is asynchronous; the view is added at once and gets its 200×200 scaled
                // bitmap only when Glide delivers it.
                loadImageToBitmap(user.profileImage) { bitmap ->
                    if (bitmap != null) {
                        imageView.setImageBitmap(
                            Bitmap.createScaledBitmap(bitmap, POPS_IMAGE_SIZE, POPS_IMAGE_SIZE, true),
                        )
                    }
                }
                imageView.layoutParams = LinearLayout.LayoutParams(
                    POPS_IMAGE_SIZE,
                    POPS_IMAGE_SIZE,
                ).apply {
                    // The random start margin spreads the starting horizontal positions across the
                    // screen.
                    marginStart = range.random()
                }
                binding.physicsLayout.addView(imageView)
                // Tagging the view with the config makes the physics layout create a circular body
                // for it.
                Physics.setPhysicsConfig(imageView, physicsConfig)

                delay(200)
            }
        }
    }

    private fun loadImageToBitmap(url: String?, callback: (Bitmap?) -> Unit) {
        // circleCrop makes each picture round to match the circular body. The callback fires only
        // on success, so a failed load leaves a blank view.
        Glide.with(requireContext())
            .asBitmap()
            .load(url)
            .circleCrop()
            .into(
                object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        callback(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                },
            )
    }

    private fun setConfig() {
        binding.physicsLayout.physics.apply {
            // Fling lets the user throw the bodies with a swipe.
            isFlingEnabled = true
            setOnBodyCreatedListener(
                object : Physics.OnBodyCreatedListener {
                    override fun onBodyCreated(view: View, body: Body) {
                    }
                },
            )
        }
    }

    // Periodically applies the latest accelerometer readings as the physics gravity.
    private fun timerSet() {
        runnable = object : Runnable {
            override fun run() {
                binding.physicsLayout.physics.gravityX = sensorX
                binding.physicsLayout.physics.gravityY = sensorY
                // Reposts itself every period ms until stopTimerTask removes it.
                handler.postDelayed(this, period)
            }
        }
        runnable?.let { handler.post(it) }
    }

    private fun stopTimerTask() {
        // Only pending posts are removed; the runnable is kept so onResume can post it again.
        runnable?.let { handler.removeCallbacks(it) }
    }

    companion object {
        /**
         * One screen height of the container is reserved for every 80 friends.
         */
        private const val POPS_MAX_SIZE_ON_SCREEN = 80
        /**
         * Width and height in pixels of each picture view and its scaled bitmap.
         */
        private const val POPS_IMAGE_SIZE = 200

        private const val ANIMATION_PROPERTY_NAME_TRANSLATION_Y = "translationY"
        private const val ANIMATION_PROPERTY_Y_AXIS_START = 1000F
        private const val ANIMATION_PROPERTY_Y_AXIS_END = -500F

        /**
         * Replaces whatever is in pops_fragment_container and adds the change to the back stack,
         * so each close button's popBackStack removes this fragment.
         */
        fun show(fragmentManager: FragmentManager) {
            PopsFragment().apply {
                arguments = bundleOf()
            }.let { fragment ->
                fragmentManager.beginTransaction()
                    .replace(R.id.pops_fragment_container, fragment, ::PopsFragment.toString())
                    .addToBackStack(null)
                    .commit()
            }
        }
    }
}
