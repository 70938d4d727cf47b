/*
 * Lists subscription offers by base plan ID; from maps an ID by exact match, and any other string
 * gives UNKNOWN.
 */
package app.whoo.ui.premium

enum class SuperWhooSubscriptionOffer(val basePlanId: String) {

  SUPER_WHOO_MONTHLY("super-whoo-monthly"),
  SUPER_WHOO_YEARLY("super-whoo-yearly"),
  UNKNOWN("");

  companion object {

    fun from(basePlanId: String): SuperWhooSubscriptionOffer {
      return when (basePlanId) {
        SUPER_WHOO_MONTHLY.basePlanId -> SUPER_WHOO_MONTHLY
        SUPER_WHOO_YEARLY.basePlanId -> SUPER_WHOO_YEARLY
        else -> UNKNOWN
      }
    }
  }
}
