/*
 * Declares recording a page with optional detail, a no-argument variant, and reading the recorded
 * pages.
 */
package app.whoo.repository

import kotlin.Pair

interface FragmentPageRepository {
    fun setCurrentPage(pageName: String, detail: Int?)
    fun setCurrentPage()
    fun getPages(): List<Pair<String, String?>>
}
