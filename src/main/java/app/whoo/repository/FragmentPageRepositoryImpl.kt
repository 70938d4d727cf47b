/*
 * Keeps an in-memory stack of page names with optional details. The two-argument setCurrentPage
 * pushes an entry, the no-argument one pops the newest, and getPages returns a copy.
 */
package app.whoo.repository

import timber.log.Timber
import javax.inject.Inject

class FragmentPageRepositoryImpl @Inject constructor() : FragmentPageRepository {
    private var pageList = mutableListOf<Pair<String,String?>>()

    override fun setCurrentPage(pageName: String, detail: Int?) {
        try {
            // The detail is stored as its decimal string, so 5 becomes "5", and null stays null.
            val detailString = detail?.toString()
            pageList.add(Pair(pageName,detailString))

        } catch (e: Exception) {
            Timber.e("debug/error: " + e.message)
        }
    }

    override fun setCurrentPage() {
        try {
            // Pops from a copy and then swaps the copy in, so lists already returned to callers do
            // not change; popping an empty stack leaves it empty.
            val pageList = this.getPages().toMutableList()
            if (pageList.isNotEmpty()) {
                pageList.removeLast()
            }
            this.pageList = pageList
        } catch (e: Exception) {
            Timber.e("debug/error: " + e.message)
        }
    }

    override fun getPages(): List<Pair<String, String?>> {
        return try {
            // Returns a copy, so callers cannot change the stored list.
            pageList.toMutableList()
        } catch (e: Exception) {
            Timber.e("debug/error: " + e.message)
            mutableListOf()
        }
    }
}
