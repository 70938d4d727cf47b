/*
 * Carries the single required "params" value for the message list screen through navigation.
 * toBundle and fromBundle form one inverse pair for a Bundle, and toSavedStateHandle and
 * fromSavedStateHandle form another for a SavedStateHandle. All four use the same "params" key, so
 * a value one side of a pair writes is read back by the other. Each method checks at run time
 * whether MessageListFragment.Params is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither.
 */
package app.whoo.ui.message

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Holds the argument as a non-null value, and both factory methods reject a missing or null entry,
 * so an instance always has params set.
 */
data class MessageListFragmentArgs(
    val params: MessageListFragment.Params,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().also {
            // Parcelable is tested first, so a Params type that implements both interfaces is
            // stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(MessageListFragment.Params::class.java)) {
                it.putParcelable("params", this.params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MessageListFragment.Params::class.java)) {
                it.putSerializable("params", this.params as Serializable)
            } else {
                throw UnsupportedOperationException(MessageListFragment.Params::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().also {
            if (Parcelable::class.java.isAssignableFrom(MessageListFragment.Params::class.java)) {
                it.set("params", this.params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MessageListFragment.Params::class.java)) {
                it.set("params", this.params as Serializable)
            } else {
                throw UnsupportedOperationException(MessageListFragment.Params::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageListFragmentArgs {
            // Sets the class loader before reading so that a Parcelable Params from this app's
            // classes can be unmarshalled.
            bundle.setClassLoader(MessageListFragmentArgs::class.java.classLoader)
            val __params : MessageListFragment.Params?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(MessageListFragment.Params::class.java) ||
                                Serializable::class.java.isAssignableFrom(MessageListFragment.Params::class.java)) {
                    // Bundle.get returns the stored object untyped. A value of another type under
                    // the key fails this cast with ClassCastException rather than the
                    // IllegalArgumentException below.
                    __params = bundle.get("params") as MessageListFragment.Params?
                } else {
                    throw UnsupportedOperationException(MessageListFragment.Params::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected in the same way as a missing
                // key; it is not treated as an absent optional argument.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return MessageListFragmentArgs(__params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageListFragmentArgs {
            val __params : MessageListFragment.Params?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(MessageListFragment.Params::class.java) ||
                                Serializable::class.java.isAssignableFrom(MessageListFragment.Params::class.java)) {
                    // Reads the stored object straight from the handle, and a null entry falls
                    // through to the check below.
                    __params = savedStateHandle.get<MessageListFragment.Params?>("params")
                } else {
                    throw UnsupportedOperationException(MessageListFragment.Params::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return MessageListFragmentArgs(__params)
        }
    }
}
