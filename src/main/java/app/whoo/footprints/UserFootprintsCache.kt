/*
 * Contract for storing user footprints and looking them up by user ID.
 */
package app.whoo.footprints

import app.whoo.model.footprints.UserFootprints

interface UserFootprintsCache {
    fun putUserFootprints(userFootprints: UserFootprints)
    fun getUserFootprints(userId: Long): UserFootprints?
}
