package app.whoo.ui.premium

import app.whoo.billing.BillingDataSource

/**
 * Kinds of purchase error the subscribe screen reacts to, by the response code carried in
 * [BillingDataSource.PurchasesError.Message]. PAYMENT_PENDING_ERROR has a code of its own, outside
 * the billing library's response codes.
 */
enum class PurchasesErrorType(val responseCode: Int) {
    PAYMENT_PENDING_ERROR(-100),
}

fun BillingDataSource.PurchasesError.Message.isErrorType(type: PurchasesErrorType): Boolean =
    responseCode == type.responseCode
