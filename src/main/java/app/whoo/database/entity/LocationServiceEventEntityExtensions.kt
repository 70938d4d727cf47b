/*
 * Turns a location service event into one comma-joined text line.
 */
@file:JvmName("LocationServiceEventEntityKt")

package app.whoo.database.entity

/**
 * Fields appear as id, type, args, createdAt.
 */
fun LocationServiceEventEntity.toLineString(): String {
    return listOf(this.id.toString(), this.type.toString(), this.args, this.createdAt.toString())
        .joinToString(",")
}
