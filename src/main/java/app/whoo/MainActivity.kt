/*
 * Hosts the app's navigation graph and reacts to server state while resumed. On each resume it
 * starts two collectors: one moves into or out of maintenance based on HTTP error status, and the
 * other sends the user to the forced or recommended update screens. Both are cancelled in onPause.
 * It also implements the shared dialog and profile-image functions: a chosen bitmap is written to
 * a JPEG temp file and handed to the cropper as a content URI, and the cropped bitmap is uploaded
 * through the view model, which tracks loading state and the result. A shake opens the debug menu
 * unless it is already showing.
 */
package app.whoo

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.whoo.databinding.ActivityMainBinding
import app.whoo.model.LoadState
import app.whoo.ui.CameraGalleryChooser
import app.whoo.ui.ImageCropper
import app.whoo.ui.account.StartFragmentDirections
import app.whoo.ui.maps.MapsFragmentDirections
import app.whoo.ui.menu.DebugMenuFragment
import app.whoo.ui.my_page.maintenance.MaintenanceFragment
import com.squareup.seismic.ShakeDetector
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.File
import java.io.FileOutputStream

@AndroidEntryPoint
class MainActivity : AppCompatActivity(), ShakeDetector.Listener, MainActivityFunctions {

    private val viewModel: MainActivityViewModel by viewModels()
    /**
     * Looks up the host fragment on every access instead of caching it; the cast throws
     * ClassCastException if the fragment at host_fragment is not a NavHostFragment.
     */
    private val navHostFragment: NavController get() {
        val fragment = supportFragmentManager.findFragmentById(R.id.host_fragment)
        return (fragment as NavHostFragment).navController
    }
    /**
     * Both launchers are registered while the activity is constructed; chooser results go to
     * onRawImageChosen and cropper results go to onImageCropped.
     */
    private val imageChooser = registerForActivityResult(CameraGalleryChooser(this, R.string.choose_image), ::onRawImageChosen)
    private val imageCropper = registerForActivityResult(ImageCropper(this, R.string.trimming), ::onImageCropped)
    private lateinit var binding: ActivityMainBinding
    private var maintenanceJob: Job? = null
    private var versionControlJob: Job? = null

    /**
     * Set once a recommended update has been shown so later version checks in this activity
     * instance skip it; forced updates ignore this flag.
     */
    var didRecommendUpdate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()

        // The jobs are kept so onPause can cancel them, and a fresh pair is started on every
        // resume.
        maintenanceJob = lifecycleScope.launchWhenResumed {
            viewModel.checkMaintenance().collect {
                when (it) {
                    is LoadState.Loaded -> Unit
                    is LoadState.Loading -> Unit
                    is LoadState.Error -> {
                        // Only HTTP errors change the route; any other failure is ignored.
                        val e = it.t as? HttpException ?: return@collect
                        val fragment = supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
                        // Treats the first child fragment of the host as the current screen.
                        val parent = fragment.childFragmentManager.fragments[0]
                        // Example: a 503 on any other screen opens maintenance, while a 404 on the
                        // maintenance screen restarts this activity in a cleared task.
                        if (e.code() >= 500 && parent !is MaintenanceFragment) {
                            fragment.navController.navigate(StartFragmentDirections.moveToMaintenance())
                        } else if (e.code() < 500 && parent is MaintenanceFragment) {
                            val intent = Intent(applicationContext, MainActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                        }
                    }
                }
            }
        }

        versionControlJob = lifecycleScope.launchWhenResumed {
            viewModel.fetchVersionControl().collect {
                when (it) {
                    is LoadState.Loaded -> {
                        // Missing server versions count as 0, so they never trigger a screen; with
                        // 30, a minimum of 31 forces an update, and a minimum of 0 with a
                        // recommended 31 recommends once.
                        val version = 30
                        if (version < (it.value.minimumSupportVersion ?: 0)) {
                            navHostFragment.navigate(StartFragmentDirections.moveToForceUpdate(it.value.updateUrl ?: ""))
                        } else if (!didRecommendUpdate && version < (it.value.recommendVersion ?: 0)) {
                            didRecommendUpdate = true
                            navHostFragment.navigate(StartFragmentDirections.moveToRecommendUpdate(it.value.updateUrl ?: ""))
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onPause() {
        // Cancelling before super stops the collectors from navigating after the activity leaves
        // the resumed state.
        maintenanceJob?.cancel()
        versionControlJob?.cancel()
        super.onPause()
    }

    override fun hearShake() {
        val fragment = supportFragmentManager.findFragmentById(R.id.host_fragment) as? NavHostFragment
        // If the host is not a NavHostFragment, the cast yields null and the chain does nothing.
        val parent = fragment?.childFragmentManager?.fragments?.get(0)
        if (parent !is DebugMenuFragment) {
            fragment?.navController?.navigate(MapsFragmentDirections.moveToDebugMenu())
        }
    }

    override fun launchProfileImageUploader() {
        // Starts the choose, crop and upload sequence; the chooser receives null as its input.
        imageChooser.launch(null)
    }

    override fun showAlertDialog(title: String, message: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.i_got_it, null)
            .show()
    }

    /**
     * Resolves the title resource and delegates to the String overload, which shows a dialog with
     * a single dismiss button.
     */
    override fun showAlertDialog(titleId: Int, message: String) {
        val title = getString(titleId)
        showAlertDialog(title, message)
    }

    override fun showAlertDialog(titleId: Int, messageId: Int) {
        val title = getString(titleId)
        val message = getString(messageId)
        showAlertDialog(title, message)
    }

    private fun onRawImageChosen(image: Bitmap?) {
        // A null bitmap ends the sequence; otherwise the image is saved to a file so the cropper
        // receives a URI.
        image?.toURI()?.let { imageCropper.launch(it) }
    }

    private fun onImageCropped(image: Bitmap?) {
        if (image == null) return
        lifecycleScope.launch {
            viewModel.uploadProfileIcon(image).collect {
                when (it) {
                    is LoadState.Loading -> {
                        viewModel.setIsLoading(true)
                    }
                    is LoadState.Loaded -> {
                        viewModel.setIsLoading(false)
                        // Passes both the upload result and the cropped bitmap to the view model.
                        viewModel.setCroppedImage(it.value, image)
                    }
                    is LoadState.Error -> {
                        viewModel.setIsLoading(false)
                        showAlertDialog(R.string.error_title, getString(R.string.unexpected_error_msg))
                    }
                }
            }
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to a new temp file in cacheDir and exposes it as a
     * content URI through the FileProvider authority.
     */
    private fun Bitmap.toURI(): Uri {
        val file = File.createTempFile("temp", ".jpeg", cacheDir)
        val outStream = FileOutputStream(file)
        compress(Bitmap.CompressFormat.JPEG, 100, outStream)
        outStream.close()
        return FileProvider.getUriForFile(this@MainActivity, "app.whoo.fileprovider", file)
    }
}
