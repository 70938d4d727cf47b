/*
 * Sets up the process-wide pieces at startup. Hilt injects the worker factory, and WorkManager
 * builds its configuration from that factory. In onCreate, logging is started and a process
 * lifecycle observer is registered. The observer records whether the app is in the foreground in a
 * shared flag and broadcasts each change within the app's own package.
 */
package app.whoo

import android.app.Application
import android.content.Intent
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import timber.log.Timber

/**
 * The application: Hilt's root, WorkManager's factory of Hilt workers, and the source of the
 * foreground/background broadcasts that the location service listens for.
 */
@HiltAndroidApp(Application::class)
class App : Hilt_App(), Configuration.Provider {

    /**
     * Set by Hilt during onCreate; reading workManagerConfiguration before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * A new Configuration is built on each read.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // The flag is set before the broadcast, so a receiver that calls isForeground sees
                // the new state.
                foreground = true
                // setPackage limits delivery to this app's own components.
                sendBroadcast(Intent(ACTION_APPLICATION_RESUMED).setPackage(packageName))
            }

            override fun onStop(owner: LifecycleOwner) {
                foreground = false
                sendBroadcast(Intent(ACTION_APPLICATION_STOPPED).setPackage(packageName))
            }
        })
    }

    companion object {
        private const val ACTION_APPLICATION_RESUMED = "app.whoo.intent.action.ACTION_APPLICATION_RESUMED"
        private const val ACTION_APPLICATION_STOPPED = "app.whoo.intent.action.ACTION_APPLICATION_STOPPED"

        /**
         * Volatile because isForeground may be read from threads other than the main thread, which
         * writes it.
         */
        @Volatile
        private var foreground = false

        fun isForeground() = foreground
    }
}
