/*
 * Turns each LoadState from the mail-address validation flow into UI changes on the
 * InputMailAddressFragment that started it. Any state other than Loaded or Error counts as in
 * progress, so next is disabled and the indicator is shown. Loaded with no errors saves the
 * address and navigates on. Otherwise the first error, or the exception message, is shown in an
 * alert, and both end states re-enable next and hide the indicator.
 */
package app.whoo.ui.account

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import app.whoo.R
import app.whoo.api.response.Errors
import app.whoo.extensions.navigate
import app.whoo.model.LoadState

import kotlinx.coroutines.flow.FlowCollector

internal class MailAddressValidationCollector : FlowCollector<LoadState<Errors>> {

    private val fragment: InputMailAddressFragment
    /**
     * Captured when next was tapped, so the stored address is exactly the one that was validated,
     * even if the field is edited afterwards.
     */
    private val mailAddress: String

    constructor(
            fragment: InputMailAddressFragment,
            mailAddress: String
    ) : super() {
        this.fragment = fragment
        this.mailAddress = mailAddress
    }

    override suspend fun emit(value: LoadState<Errors>) {
        when (value) {
            is LoadState.Loaded -> {
                // - Buttons
                fragment.binding.buttonNext.isEnabled = true

                // - Indicator
                fragment.binding.indicator.isInvisible = true
                val errors = value.value.errors
                // Both a null list and an empty list count as success.
                if (errors.isNullOrEmpty()) {
                    fragment.createAccountViewModel.setMailAddress(mailAddress)
                    fragment.navigate(InputMailAddressFragmentDirections.actionInputNameMailAddressToNext())
                } else {
                    val firstError = errors.first()
                    // Only the first error is shown; any later errors in the list are not
                    // displayed.
                    fragment.mainActivityFunctions?.showAlertDialog(R.string.error_title, firstError)
                }
            }
            is LoadState.Error -> {
                // - Buttons
                fragment.binding.buttonNext.isEnabled = true

                // - Indicator
                fragment.binding.indicator.isInvisible = true

                // - AlertDialog
                fragment.mainActivityFunctions?.showAlertDialog(R.string.error_title, value.t.message ?: fragment.getString(R.string.unexpected_error_msg))
            }
            else -> {
                // - Buttons
                fragment.binding.buttonNext.isEnabled = false

                // - Indicator
                fragment.binding.indicator.isVisible = true
            }
        }
    }
}
