/*
 * Keeps recently used UserFootprints in memory as one app-wide instance, keyed by each value's
 * userId.
 */
package app.whoo.footprints

import androidx.collection.LruCache
import app.whoo.model.footprints.UserFootprints
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserFootprintsCacheImpl @Inject constructor() : UserFootprintsCache {

    /**
     * Holds 20 users at most; adding a 21st evicts the least recently used.
     */
    private val cache = LruCache<Long, UserFootprints>(20)

    override fun putUserFootprints(userFootprints: UserFootprints) {
        cache.put(userFootprints.userId, userFootprints)
    }

    override fun getUserFootprints(userId: Long) = cache.get(userId)
}
