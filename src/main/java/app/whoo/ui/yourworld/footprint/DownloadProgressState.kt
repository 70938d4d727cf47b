/*
 * Enumerates four progress states: initial, in progress, finished and any other case.
 */
package app.whoo.ui.yourworld.footprint

enum class DownloadProgressState {
    Initialize,
    Downloading,
    Completed,
    Other
}
