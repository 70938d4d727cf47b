package app.whoo.ui.stamp

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class StampSheetsAdapter(fragment: Fragment, private val hasHistory: Boolean, private val stampLength: Int) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        // One page per sheet, plus the history page in front when there is history.
        return if (hasHistory) stampLength + 1 else stampLength
    }

    override fun createFragment(position: Int): Fragment {
        return StampSheetFragment.getInstance(position, hasHistory)
    }

    companion object {
        const val SHEET_COUNT = 7
    }
}
