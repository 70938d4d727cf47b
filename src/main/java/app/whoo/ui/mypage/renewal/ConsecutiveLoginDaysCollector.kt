/*
 * Writes each consecutive-login-day count into the fragment's text view, formatted through the
 * mypage_whoo_open string resource with the count as its argument.
 */
package app.whoo.ui.mypage.renewal

import app.whoo.R

import kotlinx.coroutines.flow.FlowCollector

internal class ConsecutiveLoginDaysCollector(private val fragment: MyPageFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.consecutiveLoginDays.text = fragment.getString(R.string.mypage_whoo_open, value)
    }
}
