/*
 * Formats each creation date string as the year from characters 0–3 and the month from characters
 * 5–6 with the leading zero trimmed, so "04" becomes "4", followed by a second message. Input
 * under 7 characters throws.
 */
package app.whoo.ui.mypage.renewal

import app.whoo.R

import kotlinx.coroutines.flow.FlowCollector

internal class StartDayCollector(private val fragment: MyPageFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.binding.startDay.text =
            fragment.getString(R.string.mypage_whoo_message, value.substring(0, 4), value.substring(5, 7).trimStart('0')) +
            fragment.getString(R.string.mypage_whoo_message2)
    }
}
