/*
 * Pairs an upload type with the zoned time of the upload.
 */
package app.whoo.model.footprints

import java.time.ZonedDateTime

data class FootprintsUploadInfo(
    val uploadType: FootprintsUploadType,
    val uploadAt: ZonedDateTime,
)
