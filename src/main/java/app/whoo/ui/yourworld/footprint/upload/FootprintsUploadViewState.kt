/*
 * Upload screen states; the fragment reacts to Saving, SaveSuccess and SaveError only.
 */
package app.whoo.ui.yourworld.footprint.upload

enum class FootprintsUploadViewState {
    Init,
    Saving,
    SaveSuccess,
    SaveError,
}
