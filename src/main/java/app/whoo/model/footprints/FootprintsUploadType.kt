/*
 * Upload kinds carrying string values; find matches a string exactly and returns null when nothing
 * matches.
 */
package app.whoo.model.footprints

enum class FootprintsUploadType(val value: String) {
    First("first"),
    Latest("latest"),
    History("history");

    companion object {
        fun find(value: String): FootprintsUploadType? = values().firstOrNull { it.value == value }
    }
}
