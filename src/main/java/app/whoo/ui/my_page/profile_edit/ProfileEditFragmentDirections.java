/*
 * Supplies the two navigation actions that lead away from the profile edit screen. Each is an
 * ActionOnlyNavDirections that carries only an action id and no arguments.
 */
package app.whoo.ui.my_page.profile_edit;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.whoo.R;

public class ProfileEditFragmentDirections {
  private ProfileEditFragmentDirections() {
  }

  @NonNull
  public static NavDirections moveToEditUserName() {
    return new ActionOnlyNavDirections(R.id.move_to_edit_user_name);
  }

  @NonNull
  public static NavDirections moveToEditWhooId() {
    return new ActionOnlyNavDirections(R.id.move_to_edit_whoo_id);
  }
}
