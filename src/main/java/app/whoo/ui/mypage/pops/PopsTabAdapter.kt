/*
 * Supplies two pages to a ViewPager2: position 0 is a `LeaderBoardListFragment` and position 1 is
 * a `YourPopsListFragment`.
 */
package app.whoo.ui.mypage.pops

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.whoo.ui.mypage.pops.leaderboard.LeaderBoardListFragment
import app.whoo.ui.mypage.pops.yourpops.YourPopsListFragment

class PopsTabAdapter (fragment: Fragment) : FragmentStateAdapter(fragment) {
    companion object {
        const val SHEET_COUNT = 2
    }

    override fun getItemCount(): Int = SHEET_COUNT

    override fun createFragment(position: Int): Fragment = when(position) {
        0-> LeaderBoardListFragment()
        // Any other position falls back to the leaderboard page, although with `SHEET_COUNT` at 2
        // only positions 0 and 1 are requested.
        1-> YourPopsListFragment()
        else -> LeaderBoardListFragment()
    }
}
