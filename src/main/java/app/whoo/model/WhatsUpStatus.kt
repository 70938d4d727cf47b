/*
 * A closed hierarchy of statuses, split into Me and Other, with Other split again into Reply and
 * Request; each branch has an expired state and an enabled state carrying hours and minutes.
 */
package app.whoo.model

sealed interface WhatsUpStatus {
    sealed interface Me : WhatsUpStatus {
        object Expired : Me
        data class Enable(val hours: Long, val minutes: Long) : Me
    }

    sealed interface Other : WhatsUpStatus {
        sealed interface Reply : Other {
            object Expired : Reply
            data class Enable(val hours: Long, val minutes: Long) : Reply
            object ArchivedEnable : Reply
        }

        sealed interface Request : Other {
            object Expired : Request
            data class Enable(val hours: Long, val minutes: Long) : Request
        }
    }
}
