/*
 * Offers one navigation action, to the maps destination, which carries no arguments.
 */
package app.whoo.ui.whoocolor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

public class WhooColorChangeFragmentDirections private constructor() {
  public companion object {
    public fun actionToMaps(): NavDirections = ActionOnlyNavDirections(R.id.action_to_maps)
  }
}
