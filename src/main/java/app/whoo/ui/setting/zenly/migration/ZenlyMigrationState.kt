/*
 * Holds the current step of a migration that selects a file, unzips and extracts it, builds and
 * uploads an upload file, then adds footprints.
 */
package app.whoo.ui.setting.zenly.migration

data class ZenlyMigrationState(
    val state: ProgressState
) {
    sealed class ProgressState {
        object Initialize : ProgressState()
        object SelectingFile : ProgressState()
        object SelectedFile : ProgressState()
        object Unzipping : ProgressState()
        object Unzipped : ProgressState()
        object Extracting : ProgressState()
        object Extracted : ProgressState()
        object CreatingUploadFile : ProgressState()
        object CreatedUploadFile : ProgressState()
        object Uploading : ProgressState()
        object Uploaded : ProgressState()
        /**
         * The only step that carries data; progress is a Double whose range is set by whatever
         * code emits it.
         */
        data class AddingFootprints(val progress: Double) : ProgressState()
        object AddedFootprints : ProgressState()
        object MigrationFailed : ProgressState()
    }
}
