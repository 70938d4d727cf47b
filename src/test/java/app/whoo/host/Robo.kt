package app.whoo.host

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import app.whoo.R
import app.whoo.standin.StandInServer
import app.whoo.ui.MainActivity
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.lang.reflect.Modifier
import java.time.Duration
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets the main looper and the app's background work (network calls to the stand-in server) run until [done]:
 * a frame (16 ms of the looper's clock) at a time, so that endless animations do not hold the looper.
 */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean = { false }) {
    ShadowChoreographer.setPaused(true)
    val end = System.currentTimeMillis() + timeoutMs
    do {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (done()) return
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
}

/**
 * Taps the view as a finger does: the view must be shown, have a size, and its centre must lie in its window and
 * in the part of it that shows; a touch (down, then up) at that centre goes through the window's root view, so
 * what lies on top there gets it. Fails when the touch does not reach the view (another view covers it, or it is
 * disabled). The app's safe-click listeners drop a tap within 500 ms of the last one on the same view, timed by
 * the wall clock (which the looper's clock does not move), and a sheet may still be sliding: 500 ms of the looper's
 * clock pass first, and of the wall clock since the view's last tap, and a list's rows that are still moving or
 * fading in come to rest, then the finger aims where the view is. A list may meanwhile bind the view's row anew
 * (its data reloaded): the finger then touches the same place in the row that now stands for that item.
 */
fun View.tap() = gesture(Step(MotionEvent.ACTION_DOWN), Step(MotionEvent.ACTION_UP))

/** One event of a finger's gesture: [action], [afterMs] of the looper's clock after the one before, [dx] px right of the centre and [dy] px below it. */
class Step(val action: Int, val afterMs: Long = 0, val dx: Float = 0f, val dy: Float = 0f)

/** A finger's gesture of [steps] on the view, aimed, waited for and checked as [tap] does. */
fun View.gesture(vararg steps: Step) {
    val chain = generateSequence(this) { it.parent as? View }.toList()
    val row = chain.firstOrNull { it.parent is RecyclerView }
    val list = row?.parent as RecyclerView?
    val item = list?.getChildAdapterPosition(row!!)
    val path = if (row == null) emptyList() else chain.takeWhile { it !== row }.map { (it.parent as ViewGroup).indexOfChild(it) }.reversed()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    lastTaps[this]?.let { Thread.sleep((it + 500 - System.currentTimeMillis()).coerceAtLeast(0)) }
    idleUntil(3000) { chain.drop(1).none { it is RecyclerView && it.itemAnimator?.isRunning == true } }
    val anew = if (isShown || item == null) null else list.findViewHolderForAdapterPosition(item)?.itemView
        ?.let { path.fold(it as View?) { view, index -> (view as? ViewGroup)?.getChildAt(index) } }
    (anew ?: this).touch(steps)
}

private fun View.touch(steps: Array<out Step>) {
    check(isShown) { "${name()} is not shown" }
    check(width > 0 && height > 0) { "${name()} has no size (${width}x$height)" }
    val place = IntArray(2).also { getLocationInWindow(it) }
    val x = place[0] + width / 2f
    val y = place[1] + height / 2f
    val root = rootView
    check(x >= 0 && y >= 0 && x < root.width && y < root.height) { "${name()}'s centre ($x, $y) is outside its window" }
    val shows = Rect()
    check(getGlobalVisibleRect(shows) && shows.contains(x.toInt(), y.toInt())) { "${name()}'s centre is cut off from view" }
    val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(this)
    val touch = info.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }
    val own = touch.get(info) as View.OnTouchListener?
    var reached = false
    touch.set(info, View.OnTouchListener { v, event -> reached = true; own?.onTouch(v, event) ?: false })
    try {
        var down = 0L
        for (step in steps) {
            if (step.afterMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step.afterMs))
            val time = SystemClock.uptimeMillis()
            if (step.action == MotionEvent.ACTION_DOWN) down = time
            val event = MotionEvent.obtain(down, time, step.action, x + step.dx, y + step.dy, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            root.dispatchTouchEvent(event)
            event.recycle()
        }
    } finally {
        touch.set(info, own)
    }
    lastTaps[this] = System.currentTimeMillis()
    check(reached) { "the tap at ${name()}'s centre did not reach it (covered or disabled)" }
    shadowOf(Looper.getMainLooper()).idle()
}

private val lastTaps = WeakHashMap<View, Long>()

private fun View.name() = javaClass.simpleName + (if (id == View.NO_ID) "" else " #" + runCatching { resources.getResourceEntryName(id) }.getOrDefault(id.toString())) +
    ((this as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: "")

/** The stand-in server on the port that res/values/server.xml names. */
fun standInServer(): StandInServer = StandInServer().start(8765)

fun launchMain(): MainActivity {
    ShadowChoreographer.setPaused(true)
    ApplicationProvider.getApplicationContext<Application>().createProviders()
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    return controller.get().also { controllers[it] = controller; idleUntil(1500) }
}

private val controllers = WeakHashMap<MainActivity, ActivityController<MainActivity>>()

/** What drives the lifecycle of an activity that launchMain started, as the system does (Home, reopening the app). */
val MainActivity.controller: ActivityController<MainActivity> get() = controllers.getValue(this)

private var providersCreatedFor: Application? = null

/**
 * Creates the manifest's content providers once per application, as a phone does when the app's process starts
 * (androidx.startup's InitializationProvider starts ProcessLifecycleOwner, whose start and stop App observes).
 * The tests of a run share one class loader, whose process-wide AppInitializer, LifecycleDispatcher and
 * ProcessLifecycleOwner still hold an earlier test's application (its context, initialized flags, activity
 * counts, registry state and App observers): they are first made as a new process has them, keeping the
 * observers that this application's App (they hold it) added in its onCreate.
 */
@Suppress("UNCHECKED_CAST")
private fun Application.createProviders() {
    if (providersCreatedFor === this) return
    providersCreatedFor = this
    fun Class<*>.field(name: String) = getDeclaredField(name).apply { isAccessible = true }
    AppInitializer::class.java.field("sInstance").set(null, null)
    (Class.forName("androidx.lifecycle.LifecycleDispatcher").field("initialized").get(null) as AtomicBoolean).set(false)
    val owner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner
    val observers = (LifecycleRegistry::class.java.field("observerMap").get(owner.lifecycle) as Iterable<Map.Entry<LifecycleObserver, *>>)
        .map { it.key }.filter { o -> o.javaClass.declaredFields.any { !Modifier.isStatic(it.modifiers) && it.apply { isAccessible = true }.get(o) === this } }
    with(ProcessLifecycleOwner::class.java) {
        field("registry").set(owner, LifecycleRegistry(owner))
        for (counter in listOf("startedCounter", "resumedCounter")) field(counter).setInt(owner, 0)
        for (sent in listOf("pauseSent", "stopSent")) field(sent).setBoolean(owner, true)
    }
    observers.forEach(owner.lifecycle::addObserver)
    for (info in packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
        Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider::class.java)).create(info)
    }
}

fun FragmentActivity.navController() =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

/** Waits until the graph shows [destinationId]; true when it does. */
fun FragmentActivity.reaches(destinationId: Int, timeoutMs: Long = 10_000): Boolean {
    idleUntil(timeoutMs) { navController().currentDestination?.id == destinationId }
    return navController().currentDestination?.id == destinationId
}

/**
 * Writes what the user sees as a PNG, and the view trees as text: the activity's window and every other window of
 * the activity over it (dialogs, bottom sheets, popups, also those opened before its own window was added), each
 * drawn where it stands on the screen, in the order they were added.
 */
fun Activity.writeScreen(dir: File) {
    dir.mkdirs()
    val root = window.decorView.rootView
    @Suppress("UNCHECKED_CAST")
    val windows = (WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .get(WindowManagerGlobal.getInstance()) as List<View>)
        .filter { it.visibility == View.VISIBLE && it.width > 0 && it.height > 0 }
        .filter { it !== root && it.context.activity() === this }
        .let { listOf(root) + it }
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val place = IntArray(2)
    for (view in windows) {
        view.getLocationOnScreen(place)
        canvas.save()
        canvas.translate(place[0].toFloat(), place[1].toFloat())
        view.draw(canvas)
        canvas.restore()
    }
    File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    File(dir, "views.txt").writeText(buildString { windows.forEach { dump(it, 0) } })
}

private fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

/** Writes the screen as target/screens/[name] once the sheets have slid into place. */
fun Activity.shot(name: String) {
    idleUntil(500)
    writeScreen(File("target/screens/$name"))
}

private fun StringBuilder.dump(view: View, depth: Int) {
    if (view.visibility != View.VISIBLE) return
    append("  ".repeat(depth)).append(view.javaClass.simpleName)
    if (view.id != View.NO_ID) append(" #").append(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()))
    if (view is TextView && view.text.isNotEmpty()) append(" \"").append(view.text).append('"')
    append('\n')
    if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
}

/**
 * The Robolectric device leaves the app's process name unset, so WorkManager takes the app for a secondary
 * process and runs no work; a phone names it after the package, as here. WorkManager also keeps the instance
 * that an earlier test's App made: forget it, so that this test's App makes its own.
 */
fun Context.runsWorkInItsProcess() {
    applicationInfo.processName = packageName
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
        WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}
