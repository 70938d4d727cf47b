package app.whoo.ui.stamp

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class StampSheetsAdapter(fragment: Fragment, private val hasHistory: Boolean) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        // Seven pages with history (history plus six sheets), six sheets without it.
        return if (hasHistory) SHEET_COUNT else SHEET_COUNT - 1
    }

    override fun createFragment(position: Int): Fragment {
        return StampSheetFragment.getInstance(position, hasHistory)
    }

    companion object {
        const val SHEET_COUNT = 7
    }
}
