/*
 * Typed wrapper for the login password screen's arguments, whose one required entry is
 * mail_address. It can be read from a Bundle or SavedStateHandle, written back to either, or
 * assembled through Builder; each path keeps the value in a private map and rejects a missing or
 * null address with IllegalArgumentException.
 */
package app.whoo.ui.account;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InputLoginPasswordFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private InputLoginPasswordFragmentArgs() {
  }

  /**
   * Copies entries into this object's own map, so later changes to a Builder do not alter an
   * instance already built.
   */
  private InputLoginPasswordFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static InputLoginPasswordFragmentArgs fromBundle(Bundle bundle) {
    InputLoginPasswordFragmentArgs __result = new InputLoginPasswordFragmentArgs();
    // Sets the class loader before any read so values are unparcelled with this app's classes; the
    // bundle itself must not be null.
    bundle.setClassLoader(InputLoginPasswordFragmentArgs.class.getClassLoader());
    // Two separate failures: an absent key and a key mapped to null both throw, with different
    // messages.
    if (bundle.containsKey("mail_address")) {
      String mailAddress;
      mailAddress = bundle.getString("mail_address");
      if (mailAddress == null) {
        throw new IllegalArgumentException("Argument \"mail_address\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mail_address", mailAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"mail_address\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Applies the same two checks as fromBundle, reading the value from a SavedStateHandle.
   */
  public static InputLoginPasswordFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    InputLoginPasswordFragmentArgs __result = new InputLoginPasswordFragmentArgs();
    if (savedStateHandle.contains("mail_address")) {
      String mailAddress;
      // The typed get returns whatever object is stored; a non-String value fails at this
      // assignment with ClassCastException.
      mailAddress = savedStateHandle.get("mail_address");
      if (mailAddress == null) {
        throw new IllegalArgumentException("Argument \"mail_address\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mail_address", mailAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"mail_address\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getMailAddress() {
    return (String) arguments.get("mail_address");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is present after every construction path, so the result can be read back by
    // fromBundle.
    if (arguments.containsKey("mail_address")) {
      __result.putString("mail_address", (String) arguments.get("mail_address"));
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mail_address")) {
      __result.set("mail_address", (String) arguments.get("mail_address"));
    }
    return __result;
  }

  /**
   * Compares key presence and the address value only; unlike the directions class there is no
   * action id here.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    InputLoginPasswordFragmentArgs that = (InputLoginPasswordFragmentArgs) object;
    if (arguments.containsKey("mail_address") != that.arguments.containsKey("mail_address")) {
      return false;
    }
    if (getMailAddress() != null ? !getMailAddress().equals(that.getMailAddress()) : that.getMailAddress() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: address "a" (hash 97) gives 31*1+97 = 128.
    result = 31 * result + (getMailAddress() != null ? getMailAddress().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InputLoginPasswordFragmentArgs{"
        + "mailAddress=" + getMailAddress()
        + "}";
  }

  /**
   * Mutable staging area for building or copying argument sets; build() snapshots its map into a
   * new instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(InputLoginPasswordFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starting from a plain address enforces the same non-null rule as the factory methods.
     */
    public Builder(String mailAddress) {
      if (mailAddress == null) {
        throw new IllegalArgumentException("Argument \"mail_address\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mail_address", mailAddress);
    }

    public InputLoginPasswordFragmentArgs build() {
      InputLoginPasswordFragmentArgs result = new InputLoginPasswordFragmentArgs(arguments);
      return result;
    }

    public Builder setMailAddress(String mailAddress) {
      if (mailAddress == null) {
        throw new IllegalArgumentException("Argument \"mail_address\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mail_address", mailAddress);
      return this;
    }

    public String getMailAddress() {
      return (String) arguments.get("mail_address");
    }
  }
}
