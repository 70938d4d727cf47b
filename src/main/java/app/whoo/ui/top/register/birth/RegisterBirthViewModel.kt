/*
 * Checks a typed birth date by turning it into a yyyyMMdd-style integer and comparing it with
 * today's.
 */
package app.whoo.ui.top.register.birth

import androidx.lifecycle.ViewModel
import app.whoo.extensions.toYyyyMMdd
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class RegisterBirthViewModel @Inject constructor() : ViewModel() {
    companion object {
        private const val BIRTH_DAY_LIMIT = 1500000
    }

    fun isValidBirth(year: String, month: String, day: String) : Boolean {
        try {
            // Month and day are padded to two digits, so "1990", "5", "7" gives 19900507; text
            // that is not numeric or overflows throws and yields false.
            val currentDate = Integer.parseInt(year + month.padStart(2, '0') + day.padStart(2, '0'))
            val todayDate = Integer.parseInt(Date().toYyyyMMdd())

            // Reject future dates and dates more than 150 years ago
            if(currentDate > todayDate) {
                return false
            }
            // 1500000 equals 150 in the year digits of the integer.
            if(todayDate - currentDate > BIRTH_DAY_LIMIT) {
                return false
            }

        } catch (ex: Exception) { return false }
        return true
    }
}
