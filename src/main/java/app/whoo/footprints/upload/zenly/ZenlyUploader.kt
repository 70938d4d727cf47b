/*
 * Declares a suspendable migration upload contract whose progress is published as a StateFlow of
 * migration state for observers to collect.
 */
package app.whoo.footprints.upload.zenly

import android.content.ContentResolver
import android.net.Uri

import app.whoo.ui.setting.zenly.migration.ZenlyMigrationState

import kotlinx.coroutines.flow.StateFlow

interface ZenlyUploader {

    suspend fun execute(contentResolver: ContentResolver, fileUri: Uri)

    suspend fun createUploadFile()

    suspend fun extract()

    val zenlyMigrationStateFlow: StateFlow<ZenlyMigrationState>

}
