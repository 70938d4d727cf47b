/*
 * Offers one navigation action without arguments, to the feature list, through a companion
 * factory; the private constructor blocks instantiation.
 */
package app.whoo.ui.premium

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

class SuperWhooSubscriptionCompletedFragmentDirections private constructor() {
  companion object {
    fun actionToSuperWhooFeatureList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_super_whoo_feature_list)
  }
}
