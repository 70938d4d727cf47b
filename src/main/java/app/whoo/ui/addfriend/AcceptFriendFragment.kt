/*
 * Shows an incoming friend request as a full dialog with the requester's name and icon, an add
 * button, and a close button that opens a bottom sheet offering accept, put on hold and close.
 * Accepting goes through the activity-scoped AcceptFriendViewModel, whose accepted and error
 * LiveData decide the outcome: a fragment result and listener call, or an alert, followed in both
 * cases by dismissing this dialog. Once the physics layout has been measured, twenty donut images
 * are placed in it and released one every 200 ms. Tilt moves them: onResume and onPause start and
 * stop the sensor, which writes to the acceleration state flow, and a collector copies that value
 * into the layout's gravity. Each collision between bodies triggers a short vibration.
 */
package app.whoo.ui.addfriend

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.ComponentDialog
import androidx.annotation.DrawableRes
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope

import app.whoo.R
import app.whoo.api.response.User
import app.whoo.common.MovingGradientDrawable
import app.whoo.common.gatekeeper.GatekeeperDialogFragment
import app.whoo.databinding.FragmentAcceptFriendBinding
import app.whoo.extensions.getParcel
import app.whoo.extensions.getSerialize
import app.whoo.extensions.isVisible
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.dialog.BottomDialog
import app.whoo.ui.dialog.ClickedButton
import app.whoo.ui.notifications.FriendShipRequestResult
import app.whoo.ui.notifications.FriendshipRequestState
import app.whoo.ui.userpage.MainActivityFunctions

import com.bumptech.glide.Glide
import com.jawnnypoo.physicslayout.Physics
import com.jawnnypoo.physicslayout.PhysicsConfig
import com.jawnnypoo.physicslayout.PhysicsFrameLayout
import com.jawnnypoo.physicslayout.Shape

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.ranges.IntRange
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType

import timber.log.Timber

@AndroidEntryPoint(GatekeeperDialogFragment::class)
class AcceptFriendFragment() : Hilt_AcceptFriendFragment(), SensorEventListener {
    /**
     * Read from arguments on every access, so it survives recreation; when it is null, the add
     * button and the accept action do nothing.
     */
    private val requestUser: User? get() = arguments?.getParcel(REQUEST_USER_KEY, User::class.java)
    /**
     * Read as the boxed Long class so a null id can travel through the bundle; it is echoed back
     * in the FriendShipRequestResult.
     */
    private val notificationId: Long? get() = arguments?.getSerialize(NOTIFICATION_ID_KEY, Long::class.javaObjectType)
    private var listener: AcceptFriendDialogListener? = null
    /**
     * Performs a fresh lookup through requireContext on every access, so it is only usable while
     * attached.
     */
    private val sensorManager: SensorManager? get() = requireContext().getSystemService<SensorManager>()
    /**
     * Latest sensor reading as an (x, y) pair; it stays at zero until onResume registers a sensor
     * or sets the fallback value.
     */
    private val acceleration = MutableStateFlow(0f to 0f)

    private var _binding: FragmentAcceptFriendBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView assigns _binding.
     */
    private val binding: FragmentAcceptFriendBinding get() = checkNotNull(_binding)
    /**
     * Scoped to the activity, so accepted and error outlive this dialog and must be reset after
     * they are handled.
     */
    private val viewModel by activityViewModels<AcceptFriendViewModel>()
    private var mainActivityFunctions: MainActivityFunctions? = null

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * The request user and notification id are kept in the arguments, so a fragment recreated
     * through the no-arg constructor still has them; the listener lives only in a field and is
     * null then.
     */
    private constructor(
        requestUser: User?,
        notificationId: Long?,
        listener: AcceptFriendDialogListener?
    ) : this() {
        arguments = bundleOf(REQUEST_USER_KEY to requestUser, NOTIFICATION_ID_KEY to notificationId)
        this.listener = listener
    }

    override fun setCurrentClassName() {
        // Records this class's simple name as the current page in the repository.
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ComponentDialog {
        val context = requireContext()
        val fragmentTheme = currentWhooColor.getFragmentTheme(this)
        return object : ComponentDialog(context, fragmentTheme) {
            // Back press offers the same choices as the close button
            override fun onBackPressed() {
                showActionsDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAcceptFriendBinding.inflate(inflater, container, false)
        // Outside taps no longer dismiss the dialog, so the accepted and error observers and the
        // hold and close actions are the ways it closes.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only true is acted on; the fragment result is posted before the listener is called and
        // the dialog is dismissed, and resetting keeps the activity-scoped value from firing again
        // for a later dialog.
        viewModel.accepted.observe(viewLifecycleOwner) {
            if (it) {
                // Goes to the parent fragment manager under FRIENDSHIP_FRAGMENT_RESULT_KEY, with
                // an ACCEPT result under FRIENDSHIP_KEY; the notification id inside may be null.
                setFragmentResult(
                    FRIENDSHIP_FRAGMENT_RESULT_KEY,
                    bundleOf(FRIENDSHIP_KEY to FriendShipRequestResult(notificationId, FriendshipRequestState.ACCEPT))
                )
                listener?.onAddFriendExecute()
                viewModel.resetAccepted()
                dialog?.dismiss()
            }
        }
        viewModel.error.observe(viewLifecycleOwner) {
            it?.let {
                // The alert appears only when the host activity implements MainActivityFunctions,
                // but onExecute and the dismiss happen either way.
                mainActivityFunctions?.showAlertDialog(R.string.error_title, it)
                listener?.onExecute()
                // Cleared like accepted, so the next dialog instance does not show it again.
                viewModel.resetError()
                dialog?.dismiss()
            }
        }
        currentWhooColor.runIfStandard {
            MovingGradientDrawable.setBackground(binding.addButton)
        }
        binding.addButton.setOnClickListener {
            requestUser?.let { viewModel.addFriend(it) }
        }
        binding.closeButton.setOnClickListener {
            showActionsDialog()
        }

        with(binding) {
            requestUser?.let { requestUser ->
                if (requestUser.displayName.length > 24) {
                    applyForTextView.text = getString(R.string.friendrequest_message, requestUser.displayName.substring(IntRange(0, 23)) + "...")
                } else {
                    applyForTextView.text = getString(R.string.friendrequest_message, requestUser.displayName)
                }

                // Started only when a request user exists, so without one the sensor never reaches
                // the physics gravity; it runs until the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch { syncAcceleration().collect() }

                if (binding.root.context != null) {
                    Glide.with(binding.root.context).load(requestUser.profileImage)
                        .into(binding.userIcon)
                }
            }
        }
        // The collision and fling settings are applied before reserveSetup adds any donut.
        setConfig()
        with(binding) {
            reserveSetup(physicsLayout)
        }
    }

    override fun onResume() {
        super.onResume()
        // Kept in a local so registration uses the same manager as the sensor lookup.
        val sensorManager = sensorManager
        // Fall back to the gravity sensor, or to a fixed downward gravity when no sensor is available
        val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            ?: sensorManager?.getDefaultSensor(Sensor.TYPE_GRAVITY)
        accelerometer?.let {
            sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
        } ?: run {
            // Matches a phone held upright, x 0 and y 9.81, which syncAcceleration turns into
            // straight-down gravity.
            acceleration.value = 0f to 9.81f
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops updates while acceleration keeps its last value, so gravity stays as it was until
        // the next resume.
        sensorManager?.unregisterListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as? MainActivityFunctions)?.let {
            mainActivityFunctions = it
        }
    }

    /**
     * Shared by the close button and the back press.
     */
    private fun showActionsDialog() {
        val bottomDialog = BottomDialog.newInstance(
            title = getString(R.string.what_should),
            firstButtonMessage = getString(R.string.accept),
            secondButtonMessage = getString(R.string.common_put_on_hold),
            lastButtonMessage = getString(R.string.dialog_button_close)
            )
        bottomDialog.setOnClickListener (object :BottomDialog.OnClickListener {
            override fun onClickListener(clickedButton: ClickedButton) {
                when (clickedButton) {
                    ClickedButton.First -> {
                        // Runs the same addFriend call as the add button; the result comes back
                        // through the accepted or error observer.
                        requestUser?.let { viewModel.addFriend(it) }
                    }
                    ClickedButton.Second -> {
                        // Hold and close act the same way: the sheet closes, the listener hears
                        // onExecute and this dialog is dismissed without posting a fragment
                        // result.
                        lifecycleScope.launch {
                            bottomDialog.dismiss()
                            listener?.onExecute()
                            dialog?.dismiss()
                        }
                    }
                    ClickedButton.Last -> {
                        lifecycleScope.launch {
                            bottomDialog.dismiss()
                            listener?.onExecute()
                            dialog?.dismiss()
                        }
                    }
                    else -> {}
                }
            }
        })
        // Shown on the parent fragment manager, beside this dialog rather than inside it.
        bottomDialog.show(parentFragmentManager)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER || event.sensor.type == Sensor.TYPE_GRAVITY) {
            // Only x and y are kept, and z is ignored.
            acceleration.value = event.values[0] to event.values[1]
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        Timber.d("debug/accuracy: $accuracy")
    }

    private fun setConfig() {
        binding.physicsLayout.physics.isFlingEnabled = true
        binding.physicsLayout.physics.setOnCollisionListener(object : Physics.OnCollisionListener {
            // Fires on every contact with no throttling, so a settling pile can vibrate many times
            // in quick succession.
            override fun onCollisionEntered(viewIdA: Int, viewIdB: Int) = playVibrator()

            override fun onCollisionExited(viewIdA: Int, viewIdB: Int) = Unit
        })
        binding.physicsLayout.physics.setOnBodyCreatedListener(object : Physics.OnBodyCreatedListener {
            override fun onBodyCreated(view: View, body: Body) = Unit
        })
    }

    private fun playVibrator() {
        // Android 12 (API 31) and later obtain the vibrator through VibratorManager, while earlier
        // versions use the Vibrator service directly.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requireContext().getSystemService<VibratorManager>()?.defaultVibrator
        } else {
            requireContext().getSystemService<Vibrator>()
        }
        // A 20 ms pulse at amplitude 200 on the 1 to 255 scale.
        vibrator?.vibrate(VibrationEffect.createOneShot(20L, 200))
    }

    // Donuts are placed once the layout has a measured width
    private fun reserveSetup(physicsLayout: PhysicsFrameLayout) {
        physicsLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the setup runs only once, even though later layout passes fire
                // again.
                physicsLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                setupPhysicsLayout(physicsLayout)
                // Launched only after setupPhysicsLayout, because startPerformance reads the
                // donuts by child index.
                viewLifecycleOwner.lifecycleScope.launch { startPerformance().collect() }
            }
        })
    }

    private fun setupPhysicsLayout(physicsLayout: PhysicsFrameLayout) {
        // Index i picks list[i % 5], so 1..20 cycles donut4, donut3, donut2, donut1, donut5 four
        // times.
        val donutImages = (1..20).map {
            listOf(
                R.drawable.donut5,
                R.drawable.donut4,
                R.drawable.donut3,
                R.drawable.donut2,
                R.drawable.donut1
            )[it % 5]
        }
        donutImages.forEach {
            createDonut(resId = it).apply {
                isVisible(false)
                // On a 1080 px wide layout, x comes from 0 to 879 so a 200 px donut fits; a width
                // of 200 px or less gives an empty range, and random() throws
                // NoSuchElementException.
                physicsLayout.addDonut(
                    imageView = this,
                    x = (0 until physicsLayout.width - DONUT_IMAGE_SIZE).random(),
                    y = 0,
                    physicsConfig = getPhysicsConfig(onstage = false)
                )
            }
        }
    }

    private fun startPerformance() = (0 until 20).asFlow()
        .onEach {
            // Child i is assumed to be the i-th donut; checkNotNull throws if the layout holds
            // fewer than 20 children.
            checkNotNull(binding.physicsLayout.getChildAt(it)).run {
                isVisible(true)
                Physics.setPhysicsConfig(this, getPhysicsConfig(onstage = true))
            }
            // With a 200 ms gap, the last donut is released at 3.8 s and the flow completes at 4
            // s.
            delay(DONUT_ACTIVE_INTERVAL)
        }

    /**
     * conflate plus the 100 ms delay lets gravity follow only the newest reading, about ten times
     * a second, and drops the readings in between.
     */
    private fun syncAcceleration() = acceleration
        .asSharedFlow()
        .conflate()
        .onEach { delay(SYNC_ACCELERATION_INTERVAL) }
        .onEach { (x, y) ->
            binding.physicsLayout.physics.apply {
                // The sensor's y axis points up while the screen's points down, and the
                // accelerometer reports the opposite of gravity, so x is flipped and y already
                // matches: upright gives gravity (0, 9.81), straight down.
                gravityX = -x
                gravityY = y
            }
        }

    private fun PhysicsFrameLayout.addDonut(
        imageView: ImageView,
        x: Int,
        y: Int,
        physicsConfig: PhysicsConfig
    ) {
        // The cast holds because createDonut sets LinearLayout.LayoutParams, a MarginLayoutParams
        // subclass; the left and top margins carry the start position.
        val params = imageView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(x, y, params.rightMargin, params.bottomMargin)
        Physics.setPhysicsConfig(imageView, physicsConfig)
        addView(imageView)
    }

    private fun createDonut(@DrawableRes resId: Int) = ImageView(requireContext()).apply {
        setImageResource(resId)
        // DONUT_IMAGE_SIZE is used as raw pixels, not dp.
        layoutParams = LinearLayout.LayoutParams(DONUT_IMAGE_SIZE, DONUT_IMAGE_SIZE)
    }

    /**
     * With onstage false the dynamic body is inactive and asleep, so it neither falls nor
     * collides; with true it is active, awake and never allowed to sleep, so it keeps reacting to
     * changes in gravity.
     */
    private fun getPhysicsConfig(onstage: Boolean) = PhysicsConfig(
        shape = Shape.CIRCLE,
        body = BodyDef().apply {
            type = BodyType.DYNAMIC
            allowSleep = !onstage
            awake = onstage
            active = onstage
        }
    )

    /**
     * The only way to reach the private constructor, and any value left unset stays null.
     */
    class Builder {
        private var requestUser: User? = null
        private var notificationId: Long? = null
        private var listener: AcceptFriendDialogListener? = null

        fun setRequestUser(requestUser: User?, notificationId: Long?): Builder {
            this.requestUser = requestUser
            this.notificationId = notificationId
            return this
        }

        fun setListener(listener: AcceptFriendDialogListener): Builder {
            this.listener = listener
            return this
        }

        fun build(): AcceptFriendFragment = AcceptFriendFragment(requestUser, notificationId, listener)
    }

    /**
     * onAddFriendExecute follows a successful accept, while onExecute follows hold, close and
     * error.
     */
    interface AcceptFriendDialogListener {
        fun onExecute()
        fun onAddFriendExecute()
    }

    companion object {
        val DONUT_ACTIVE_INTERVAL = 200.milliseconds
        val SYNC_ACCELERATION_INTERVAL = 100.milliseconds
        const val DONUT_IMAGE_SIZE = 200
        const val FRIENDSHIP_FRAGMENT_RESULT_KEY = "friendship_fragment_result_key"
        const val FRIENDSHIP_KEY = "friendship_key"
        const val FRIENDSHIP_STATE_KEY = "friendship_state_key"
        private const val REQUEST_USER_KEY = "request_user_key"
        private const val NOTIFICATION_ID_KEY = "notification_id_key"
    }
}
