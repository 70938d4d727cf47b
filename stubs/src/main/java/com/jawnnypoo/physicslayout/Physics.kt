/*
 * Stand-in for the PhysicsLayout library (com.jawnnypoo.physicslayout), which no package registry
 * serves here. Physics hands a view group's children to a JBox2D world: each shown child gets a
 * body (made from its PhysicsConfig, at the place the layout gave it), the group's edges are
 * walls, the world steps on every display frame under [gravityX]/[gravityY] (m/s², screen axes,
 * y pointing down) and each child is moved and turned to its body. With [isFlingEnabled] a child
 * can be dragged and thrown with a finger. 1 m is 50 dp. Once every body has come to rest the
 * frames stop, until a new body, a change of gravity or size, or a touch sets things moving.
 */
package com.jawnnypoo.physicslayout

import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap
import kotlin.math.abs
import org.jbox2d.callbacks.ContactImpulse
import org.jbox2d.callbacks.ContactListener
import org.jbox2d.collision.Manifold
import org.jbox2d.collision.shapes.CircleShape
import org.jbox2d.collision.shapes.PolygonShape
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.FixtureDef
import org.jbox2d.dynamics.World
import org.jbox2d.dynamics.contacts.Contact
import org.jbox2d.dynamics.joints.MouseJoint
import org.jbox2d.dynamics.joints.MouseJointDef

class Physics internal constructor(private val viewGroup: ViewGroup) {

    interface OnBodyCreatedListener {
        fun onBodyCreated(view: View, body: Body)
    }

    /** Ids of the two views that touch; a wall reports [View.NO_ID]. */
    interface OnCollisionListener {
        fun onCollisionEntered(viewIdA: Int, viewIdB: Int)
        fun onCollisionExited(viewIdA: Int, viewIdB: Int)
    }

    var isFlingEnabled = false

    var gravityX = 0f
        set(value) {
            if (field == value) return
            field = value
            world.gravity = Vec2(gravityX, gravityY)
            wake()
        }

    var gravityY = EARTH_GRAVITY
        set(value) {
            if (field == value) return
            field = value
            world.gravity = Vec2(gravityX, gravityY)
            wake()
        }

    private var onBodyCreatedListener: OnBodyCreatedListener? = null
    private var onCollisionListener: OnCollisionListener? = null

    private val pixelsPerMeter = viewGroup.resources.displayMetrics.density * DP_PER_METER

    private val world = World(Vec2(gravityX, gravityY)).apply {
        setContactListener(object : ContactListener {
            override fun beginContact(contact: Contact) {
                onCollisionListener?.onCollisionEntered(contact.viewIdA(), contact.viewIdB())
            }

            override fun endContact(contact: Contact) {
                onCollisionListener?.onCollisionExited(contact.viewIdA(), contact.viewIdB())
            }

            override fun preSolve(contact: Contact, oldManifold: Manifold) = Unit

            override fun postSolve(contact: Contact, impulse: ContactImpulse) = Unit
        })
    }

    /** The body of each child that has one, with the config it was made from. */
    private val bodies = HashMap<View, Pair<Body, PhysicsConfig>>()

    /** The view size each body was made for. */
    private val sizes = HashMap<Body, Pair<Int, Int>>()
    private var walls: Body? = null
    private var grab: MouseJoint? = null

    private var attached = false
    private var running = false
    private var lastFrameNanos = 0L

    /** Frames in a row in which nothing moved. */
    private var restingFrames = 0
    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            if (!running) return
            val seconds = if (lastFrameNanos == 0L) 0f else (frameTimeNanos - lastFrameNanos) / 1e9f
            lastFrameNanos = frameTimeNanos
            step(seconds.coerceIn(0f, MAX_STEP_SECONDS))
            restingFrames = if (isAtRest()) restingFrames + 1 else 0
            if (restingFrames >= RESTING_FRAMES_TO_STOP) {
                running = false
                return
            }
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    fun setOnBodyCreatedListener(listener: OnBodyCreatedListener?) {
        onBodyCreatedListener = listener
    }

    fun setOnCollisionListener(listener: OnCollisionListener?) {
        onCollisionListener = listener
    }

    internal fun start() {
        attached = true
        wake()
    }

    internal fun stop() {
        attached = false
        running = false
        Choreographer.getInstance().removeFrameCallback(frameCallback)
    }

    /** Runs the frames again, if the group is attached and they had stopped. */
    private fun wake() {
        restingFrames = 0
        if (!attached || running) return
        running = true
        lastFrameNanos = 0L
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    private fun isAtRest(): Boolean = bodies.values.all { (body, _) ->
        body.type != BodyType.DYNAMIC || !body.isActive || !body.isAwake ||
            (body.linearVelocity.lengthSquared() < LINEAR_REST * LINEAR_REST &&
                abs(body.angularVelocity) < ANGULAR_REST)
    }

    /** The group's size changed: the walls move to its new edges. */
    internal fun onSizeChanged(width: Int, height: Int) {
        walls?.let { world.destroyBody(it) }
        walls = null
        grab = null
        if (width <= 0 || height <= 0) return
        val w = toMeters(width.toFloat())
        val h = toMeters(height.toFloat())
        val body = world.createBody(BodyDef().apply { type = BodyType.STATIC })
        // Thick boxes just outside each edge, so fast bodies do not tunnel through.
        fun wall(halfWidth: Float, halfHeight: Float, centerX: Float, centerY: Float) {
            body.createFixture(
                FixtureDef().apply {
                    shape = PolygonShape().apply { setAsBox(halfWidth, halfHeight, Vec2(centerX, centerY), 0f) }
                    friction = 0.3f
                },
            )
        }
        wall(WALL, h / 2 + 2 * WALL, -WALL, h / 2)
        wall(WALL, h / 2 + 2 * WALL, w + WALL, h / 2)
        wall(w / 2 + 2 * WALL, WALL, w / 2, -WALL)
        wall(w / 2 + 2 * WALL, WALL, w / 2, h + WALL)
        walls = body
        wake()
    }

    /**
     * After each layout: shown children without a body (or whose config or size changed) get one
     * at the place they are drawn now, gone children lose theirs, and every child is put back
     * onto its body.
     */
    internal fun onLayout() {
        for (i in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(i)
            val current = bodies[view]
            if (view.visibility == View.GONE || view.width <= 0 || view.height <= 0) {
                current?.let { destroyBody(view) }
                continue
            }
            val config = configs[view] ?: defaultConfig
            if (current == null || current.second !== config || sizeChanged(view, current.first)) {
                current?.let { destroyBody(view) }
                createBody(view, config)
                wake()
            }
        }
        placeViews()
    }

    internal fun onViewRemoved(view: View) {
        destroyBody(view)
    }

    /** Starts a drag when a finger lands on a movable child; true while one is held. */
    internal fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!isFlingEnabled) return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) return startGrab(event)
        return grab != null
    }

    internal fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isFlingEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return grab != null || startGrab(event)
            MotionEvent.ACTION_MOVE -> grab?.let {
                it.setTarget(Vec2(toMeters(event.x), toMeters(event.y)))
                wake()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> releaseGrab()
        }
        return grab != null || event.actionMasked == MotionEvent.ACTION_UP
    }

    private fun startGrab(event: MotionEvent): Boolean {
        releaseGrab()
        val ground = walls ?: return false
        val point = Vec2(toMeters(event.x), toMeters(event.y))
        val body = bodies.values.map { it.first }.firstOrNull { body ->
            body.type == BodyType.DYNAMIC && body.isActive && body.hasPoint(point)
        } ?: return false
        val def = MouseJointDef().apply {
            bodyA = ground
            bodyB = body
            collideConnected = true
            target.set(point)
            maxForce = GRAB_FORCE * body.mass
        }
        body.isAwake = true
        grab = world.createJoint(def) as MouseJoint
        wake()
        viewGroup.parent?.requestDisallowInterceptTouchEvent(true)
        return true
    }

    /** Letting go leaves the body with the speed the finger gave it: that is the fling. */
    private fun releaseGrab() {
        val joint = grab ?: return
        grab = null
        world.destroyJoint(joint)
        wake()
    }

    private fun step(seconds: Float) {
        if (seconds > 0f && !world.isLocked) {
            world.step(seconds, VELOCITY_ITERATIONS, POSITION_ITERATIONS)
        }
        placeViews()
    }

    private fun placeViews() {
        bodies.forEach { (view, entry) ->
            val body = entry.first
            view.x = toPixels(body.position.x) - view.width / 2f
            view.y = toPixels(body.position.y) - view.height / 2f
            view.rotation = Math.toDegrees(body.angle.toDouble()).toFloat()
        }
    }

    private fun createBody(view: View, config: PhysicsConfig) {
        val source = config.bodyDef
        val def = BodyDef().apply {
            type = source.type
            angle = Math.toRadians(view.rotation.toDouble()).toFloat()
            linearVelocity = source.linearVelocity.clone()
            angularVelocity = source.angularVelocity
            linearDamping = source.linearDamping
            angularDamping = source.angularDamping
            allowSleep = source.allowSleep
            awake = source.awake
            fixedRotation = source.fixedRotation
            bullet = source.bullet
            active = source.active
            gravityScale = source.gravityScale
            userData = view
            // The middle of the view where it is drawn now, kept inside the walls.
            val maxX = (viewGroup.width - view.width / 2f).coerceAtLeast(view.width / 2f)
            val maxY = (viewGroup.height - view.height / 2f).coerceAtLeast(view.height / 2f)
            position.set(
                toMeters((view.x + view.width / 2f).coerceIn(view.width / 2f, maxX)),
                toMeters((view.y + view.height / 2f).coerceIn(view.height / 2f, maxY)),
            )
        }
        val shape = when (config.shape) {
            Shape.CIRCLE -> CircleShape().apply { m_radius = toMeters(maxOf(view.width, view.height) / 2f) }
            Shape.RECTANGLE -> PolygonShape().apply {
                setAsBox(toMeters(view.width / 2f), toMeters(view.height / 2f))
            }
        }
        val fixture = FixtureDef().apply {
            this.shape = shape
            density = config.fixtureDef.density
            friction = config.fixtureDef.friction
            restitution = config.fixtureDef.restitution
            isSensor = config.fixtureDef.isSensor
        }
        val body = world.createBody(def)
        body.createFixture(fixture)
        bodies[view] = body to config
        sizes[body] = view.width to view.height
        onBodyCreatedListener?.onBodyCreated(view, body)
    }

    private fun destroyBody(view: View) {
        val body = bodies.remove(view)?.first ?: return
        if (grab?.bodyB === body) grab = null
        sizes.remove(body)
        world.destroyBody(body)
    }

    private fun sizeChanged(view: View, body: Body) = sizes[body] != (view.width to view.height)

    private fun Body.hasPoint(point: Vec2): Boolean {
        var fixture = fixtureList
        while (fixture != null) {
            if (fixture.testPoint(point)) return true
            fixture = fixture.next
        }
        return false
    }

    private fun Contact.viewIdA() = (fixtureA.body.userData as? View)?.id ?: View.NO_ID

    private fun Contact.viewIdB() = (fixtureB.body.userData as? View)?.id ?: View.NO_ID

    private fun toMeters(pixels: Float) = pixels / pixelsPerMeter

    private fun toPixels(meters: Float) = meters * pixelsPerMeter

    companion object {
        private const val EARTH_GRAVITY = 9.8f
        private const val DP_PER_METER = 50f
        private const val WALL = 1f
        private const val GRAB_FORCE = 1000f
        private const val MAX_STEP_SECONDS = 1f / 30f
        private const val VELOCITY_ITERATIONS = 8
        private const val POSITION_ITERATIONS = 3

        /** Below these speeds (m/s, rad/s) a body counts as resting, as JBox2D's own sleep does. */
        private const val LINEAR_REST = 0.01f
        private const val ANGULAR_REST = 0.035f
        private const val RESTING_FRAMES_TO_STOP = 30

        private val configs = WeakHashMap<View, PhysicsConfig>()
        private val defaultConfig = PhysicsConfig()

        /**
         * Sets the config of [view]'s body. A view already in a physics layout gets a new body
         * from it at the next layout, where it is drawn at that moment.
         */
        fun setPhysicsConfig(view: View, config: PhysicsConfig) {
            configs[view] = config
            view.requestLayout()
        }
    }
}
