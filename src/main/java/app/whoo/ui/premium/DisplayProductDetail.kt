/*
 * Turns a store price, given in micros with a currency code and symbol, into monthly and annual
 * figures for display. Each subclass shows the store's own formatted string for its billing period
 * and derives the other period from the micros: the annual plan spreads its price over twelve
 * months, and the monthly plan multiplies by twelve. Derived amounts get the currency symbol in
 * front, as whole numbers for yen and with two decimals otherwise.
 */
package app.whoo.ui.premium

import android.content.Context

import java.math.BigDecimal
import java.math.RoundingMode

sealed class DisplayProductDetail private constructor(private val priceCurrencyCode: String) {
  companion object {
    private const val ISO_4217_CODE_JPY = "JPY"
  }

  abstract val monthlyPrice: BigDecimal
  abstract val annualPrice: BigDecimal
  abstract val formattedMonthlyPrice: String
  abstract val formattedAnnualPrice: String

  protected fun isJapaneseYen() = priceCurrencyCode == ISO_4217_CODE_JPY

  data class SuperWhooAnnualProductDetail(
    private val formattedPrice: String,
    private val currencySymbol: String,
    private val priceCurrencyCode: String,
    private val priceAmountMicros: Long,
  ) : DisplayProductDetail(priceCurrencyCode) {
    /**
     * Rounds micros to whole units half-even first, then divides by 12, rounding up at two
     * decimals: 59_990_000 micros gives 60, then 5.00.
     */
    override val monthlyPrice: BigDecimal
      get() =
        BigDecimal
          .valueOf(priceAmountMicros)
          .divide(BigDecimal.valueOf(1_000_000), RoundingMode.HALF_EVEN)
          .divide(
            BigDecimal.valueOf(12),
            2,
            RoundingMode.CEILING,
          )
    /**
     * Long division drops any fraction of a unit before wrapping.
     */
    override val annualPrice: BigDecimal
      get() = BigDecimal.valueOf(priceAmountMicros / 1_000_000)

    override val formattedMonthlyPrice: String
      get() =
        if (isJapaneseYen()) {
          // Yen shows no decimals: toLong drops the fraction, so 300.00 prints as 300, grouped per
          // the default locale.
          String.format("%,d", monthlyPrice.toLong()).let { currencySymbol + it }
        } else {
          String.format("%,.2f", monthlyPrice.toFloat()).let { currencySymbol + it }
        }

    override val formattedAnnualPrice: String
      get() = formattedPrice

    /** The yearly price as the store formats it. */
    fun getFormattedPrice(): String = formattedAnnualPrice

    /** The yearly price spread over a month. */
    fun getFormattedPriceNoCharge(): String = formattedMonthlyPrice

    /** The amount charged once a year. */
    fun getFormattedPriceChargeOnly(): String = formattedAnnualPrice

    /** Empty: this detail holds no monthly plan price to compare with. */
    fun getFormattedPercentOff(): String = ""
  }

  data class SuperWhooMonthlyProductDetail(
    private val formattedPrice: String,
    private val currencySymbol: String,
    private val priceCurrencyCode: String,
    private val priceAmountMicros: Long,
  ) : DisplayProductDetail(priceCurrencyCode) {
    override val monthlyPrice: BigDecimal
      get() = BigDecimal.valueOf(priceAmountMicros / 1_000000)
    /**
     * Multiplies micros by 12 before dividing, so cents are kept: 4_990_000 gives 59.88, rounded
     * up at two decimals.
     */
    override val annualPrice: BigDecimal
      get() =
        BigDecimal.valueOf(priceAmountMicros * 12).divide(
          BigDecimal.valueOf(1_000000),
          2,
          RoundingMode.CEILING,
        )
    override val formattedMonthlyPrice: String
      get() = formattedPrice

    /** The monthly price as the store formats it. */
    fun getFormattedPrice(context: Context): String = formattedMonthlyPrice
    override val formattedAnnualPrice: String
      get() =
        if (isJapaneseYen()) {
          String.format("%,d", annualPrice.toLong()).let { currencySymbol + it }
        } else {
          String.format("%,.2f", annualPrice.toFloat()).let { currencySymbol + it }
        }
  }
}
