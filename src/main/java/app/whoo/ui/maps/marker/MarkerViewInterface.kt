/*
 * Marker views refresh from a marker and start or pause Lottie animation.
 */
package app.whoo.ui.maps.marker

interface MarkerViewInterface<T> {
    fun update(marker: T)
    fun playLottieAnimation()
    fun pauseLottieAnimation()
}
