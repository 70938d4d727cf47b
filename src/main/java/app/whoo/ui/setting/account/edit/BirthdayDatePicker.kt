/*
 * Opens a spinner-style date dialog seeded from three text views and writes the chosen year, month
 * and day back into them as plain numbers, then runs the optional callback.
 */
package app.whoo.ui.setting.account.edit

import android.app.DatePickerDialog
import android.graphics.Color
import android.widget.TextView
import app.whoo.R
import java.time.LocalDate

object BirthdayDatePicker {
    fun showDatePicker(
        yearText: TextView,
        monthText: TextView,
        dayText: TextView,
        onDateSet: (() -> Unit)? = null
    ) {
        val today = LocalDate.now()
        // Each field that is empty or not numeric falls back to today's value on its own; for
        // example, a blank day with month "4" and year "1990" opens on today's day of April 1990.
        val selectedDay = dayText.text.toString().toIntOrNull() ?: today.dayOfMonth
        val selectedMonth = monthText.text.toString().toIntOrNull() ?: today.monthValue
        val selectedYear = yearText.text.toString().toIntOrNull() ?: today.year
        val dateSetlistener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            yearText.text = year.toString()
            // The listener's month is zero-based, so 0 (January) is written as "1".
            monthText.text = (monthOfYear + 1).toString()
            dayText.text = dayOfMonth.toString()
            onDateSet?.invoke()
        }

        // The dialog's month is zero-based
        DatePickerDialog(
            yearText.rootView.context, R.style.DatePickerDialog_Spinner, dateSetlistener,
            selectedYear,
            selectedMonth - 1,
            selectedDay
        ).run {
            show()
            // The buttons exist only once the dialog is shown, so their colors are set after
            // show().
            getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
            getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
        }
    }
}
