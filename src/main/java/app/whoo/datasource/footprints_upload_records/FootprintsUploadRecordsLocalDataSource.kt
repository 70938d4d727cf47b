/*
 * Declares a local store of footprint upload records keyed by upload type: insert one, fetch one
 * by type, or clear all.
 */
package app.whoo.datasource.footprints_upload_records

import app.whoo.model.footprints.FootprintsUploadInfo
import app.whoo.model.footprints.FootprintsUploadType

interface FootprintsUploadRecordsLocalDataSource {
    suspend fun insert(uploadInfo: FootprintsUploadInfo)
    suspend fun fetch(type: FootprintsUploadType): FootprintsUploadInfo?
    suspend fun clearAll()
}
