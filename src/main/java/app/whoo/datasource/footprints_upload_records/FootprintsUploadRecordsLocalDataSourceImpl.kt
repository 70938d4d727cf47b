/*
 * Converts FootprintsUploadInfo to and from FootprintsUploadRecordsEntity rows through a DAO taken
 * from the database once at construction. The upload type is stored as its value and the upload
 * time is stored unchanged.
 */
package app.whoo.datasource.footprints_upload_records

import app.whoo.database.WhooDatabase
import app.whoo.database.dao.FootprintsUploadRecordsDao
import app.whoo.database.entity.FootprintsUploadRecordsEntity
import app.whoo.model.footprints.FootprintsUploadInfo
import app.whoo.model.footprints.FootprintsUploadType

import javax.inject.Inject

class FootprintsUploadRecordsLocalDataSourceImpl @Inject constructor(
    whooDatabase: WhooDatabase
) : FootprintsUploadRecordsLocalDataSource {

    val dao: FootprintsUploadRecordsDao = whooDatabase.footprintsUploadRecordsDao()

    override suspend fun insert(uploadInfo: FootprintsUploadInfo) {
        val entity = FootprintsUploadRecordsEntity(
            type = uploadInfo.uploadType.value,
            uploadAt = uploadInfo.uploadAt
        )
        dao.insert(entity)
    }

    /**
     * Rebuilds the info from the requested type rather than from the row's stored type field.
     * Returns null when the DAO returns no row for that type value.
     */
    override suspend fun fetch(type: FootprintsUploadType): FootprintsUploadInfo? {
        val entity = dao.fetch(type = type.value)
        return entity?.let { FootprintsUploadInfo(uploadType = type, uploadAt = it.uploadAt) }
    }

    override suspend fun clearAll() {
        // Removes the records of every type, not just one.
        dao.deleteAll()
    }
}
