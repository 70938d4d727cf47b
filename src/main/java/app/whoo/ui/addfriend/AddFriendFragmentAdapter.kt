/*
 * Supplies two pager pages: ApplyingFragment at position 0 and OnHoldFragment at position 1.
 */
package app.whoo.ui.addfriend

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class AddFriendFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    companion object {
        const val SHEET_COUNT = 2
    }

    override fun getItemCount(): Int = SHEET_COUNT

    override fun createFragment(position: Int): Fragment {
        // Any other position falls back to ApplyingFragment.
        return when (position) {
            0 -> ApplyingFragment()
            1 -> OnHoldFragment()
            else -> ApplyingFragment()
        }
    }
}
