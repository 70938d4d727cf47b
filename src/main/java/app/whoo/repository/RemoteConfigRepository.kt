/*
 * Declares a source of version-control settings delivered as a Result flow.
 */
package app.whoo.repository

import app.whoo.api.response.VersionControl
import kotlinx.coroutines.flow.Flow

interface RemoteConfigRepository {
    fun getVersionControl(): Flow<Result<VersionControl>>
}
