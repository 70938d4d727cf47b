/*
 * Sources a footprint may come from, each with its stored string.
 */
package app.whoo.database.entity

enum class FootprintsSource(val source: String) {
    ZENLY("zenly"),
    WHOO("whoo");
}
