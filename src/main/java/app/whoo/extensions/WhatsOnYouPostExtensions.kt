/*
 * Reports whether any non-null post in the list is unread.
 */
package app.whoo.extensions

import app.whoo.api.response.WhatsOnYouPost

fun List<WhatsOnYouPost?>.anyUnread(): Boolean = this.filterNotNull().any { !it.isRead }
