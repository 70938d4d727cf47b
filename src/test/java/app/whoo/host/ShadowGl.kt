// Stand-ins for the GL driver, which the Robolectric device lacks (EGL and GLES are native): the camera's video
// use case starts a GL surface processor when it binds. They answer what that processor reads; Robolectric's own
// shadows give the rest (displays, contexts, surfaces, shaders, textures). A test installs them with @Config(shadows).
package app.whoo.host

import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES20
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEGL14
import org.robolectric.shadows.ShadowGLES20

/** The driver names its GL version. */
@Implements(GLES20::class)
class ShadowGlDriver : ShadowGLES20() {
    companion object {
        @JvmStatic
        @Implementation
        fun glGetString(name: Int): String = if (name == GLES20.GL_VERSION) "OpenGL ES 3.0" else ""
    }
}

/** EGL's "no display / context / surface" handles, which its native class set-up makes on a device; no extensions. */
@Implements(EGL14::class)
class ShadowEglDriver : ShadowEGL14() {
    companion object {
        @JvmStatic
        @Implementation
        fun __staticInitializer__() {
            EGL14.EGL_NO_DISPLAY = handle(EGLDisplay::class.java)
            EGL14.EGL_NO_CONTEXT = handle(EGLContext::class.java)
            EGL14.EGL_NO_SURFACE = handle(EGLSurface::class.java)
        }

        @JvmStatic
        @Implementation
        fun eglQueryString(display: EGLDisplay?, name: Int): String = ""

        private fun <T> handle(type: Class<T>): T =
            type.getDeclaredConstructor(Long::class.javaPrimitiveType).apply { isAccessible = true }.newInstance(0L)
    }
}
