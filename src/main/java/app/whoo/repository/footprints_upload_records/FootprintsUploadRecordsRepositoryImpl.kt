/*
 * Backs the upload-record repository with a local data source. Inserts and clears pass straight
 * through. Each time lookup fetches the record for one FootprintsUploadType and returns its
 * uploadAt.
 */
package app.whoo.repository.footprints_upload_records

import app.whoo.datasource.footprints_upload_records.FootprintsUploadRecordsLocalDataSource
import app.whoo.model.footprints.FootprintsUploadInfo
import app.whoo.model.footprints.FootprintsUploadType

import java.time.ZonedDateTime

import javax.inject.Inject

class FootprintsUploadRecordsRepositoryImpl @Inject constructor(
    private val local: FootprintsUploadRecordsLocalDataSource,
) : FootprintsUploadRecordsRepository {

    override suspend fun insert(uploadInfo: FootprintsUploadInfo) {
        local.insert(uploadInfo)
    }

    /**
     * Returns null when local.fetch finds no record of this type, because of the safe call.
     */
    override suspend fun fetchFirstDateTime(): ZonedDateTime? =
        local.fetch(FootprintsUploadType.First)?.uploadAt

    override suspend fun fetchLatestDateTime(): ZonedDateTime? =
        local.fetch(FootprintsUploadType.Latest)?.uploadAt

    override suspend fun fetchHistoryDateTime(): ZonedDateTime? =
        local.fetch(FootprintsUploadType.History)?.uploadAt

    override suspend fun clearAll() {
        local.clearAll()
    }

}
