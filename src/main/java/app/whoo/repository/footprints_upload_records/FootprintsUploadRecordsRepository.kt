/*
 * Declares suspending storage of upload records and lookup of first, latest and history upload
 * times, any of which may be null.
 */
package app.whoo.repository.footprints_upload_records

import app.whoo.model.footprints.FootprintsUploadInfo

import java.time.ZonedDateTime

interface FootprintsUploadRecordsRepository {

	suspend fun insert(uploadInfo: FootprintsUploadInfo)

	suspend fun fetchFirstDateTime(): ZonedDateTime?

	suspend fun fetchLatestDateTime(): ZonedDateTime?

	suspend fun fetchHistoryDateTime(): ZonedDateTime?

	suspend fun clearAll()

}
