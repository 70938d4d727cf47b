/*
 * Holds the optional shareData argument for the message room list screen and converts it to and
 * from a Bundle or a SavedStateHandle under the single key "shareData". The writers pick the
 * Parcelable or Serializable form by checking at runtime which interface ShareData implements. The
 * readers return null when the key is absent, and throw only when ShareData implements neither
 * interface.
 */
package app.whoo.ui.message

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.whoo.model.ShareData
import java.io.Serializable

data class MessageRoomListFragmentArgs(
    val shareData: ShareData? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable; if it implements neither, nothing is written and fromBundle later reads the
        // missing key as null.
        if (Parcelable::class.java.isAssignableFrom(ShareData::class.java)) {
            result.putParcelable("shareData", this.shareData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShareData::class.java)) {
            result.putSerializable("shareData", this.shareData as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ShareData::class.java)) {
            // This uses the same Parcelable-first choice as toBundle, so fromSavedStateHandle sees
            // the same key in either container.
            result.set("shareData", this.shareData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShareData::class.java)) {
            result.set("shareData", this.shareData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): app.whoo.ui.message.MessageRoomListFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal the app's own
            // ShareData class.
            bundle.classLoader = app.whoo.ui.message.MessageRoomListFragmentArgs::class.java.classLoader
            val __shareData : ShareData?
            if (bundle.containsKey("shareData")) {
                if (Parcelable::class.java.isAssignableFrom(ShareData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ShareData::class.java)) {
                    __shareData = bundle.get("shareData") as ShareData?
                } else {
                    // This is reached only when ShareData implements neither interface, the same
                    // case in which toBundle writes no key.
                    throw UnsupportedOperationException(ShareData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __shareData = null
            }
            return MessageRoomListFragmentArgs(__shareData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                app.whoo.ui.message.MessageRoomListFragmentArgs {
            val __shareData : ShareData?
            if (savedStateHandle.contains("shareData")) {
                if (Parcelable::class.java.isAssignableFrom(ShareData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ShareData::class.java)) {
                    // A missing key is already handled above, so null here means that null was
                    // stored explicitly.
                    __shareData = savedStateHandle.get<ShareData?>("shareData")
                } else {
                    throw UnsupportedOperationException(ShareData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __shareData = null
            }
            return MessageRoomListFragmentArgs(__shareData)
        }
    }
}
