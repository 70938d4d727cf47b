/*
 * Carries the five string arguments for a best-friend destination and converts them to and from a
 * Bundle or a SavedStateHandle. The two writers store each property under a key spelled like the
 * property, and the two companion readers look up those same keys, so toBundle output reads back
 * through fromBundle and toSavedStateHandle output reads back through fromSavedStateHandle. Every
 * argument is required and non-null. A reader throws IllegalArgumentException when a key is absent
 * or holds null, and it checks the keys in declaration order, so the first bad key is the one
 * reported.
 */
package app.whoo.ui.mypage.bestfriend

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, equality, hashCode and copy cover all five strings. Implementing NavArgs lets
 * the navigation library's navArgs delegate build an instance from a fragment's arguments Bundle.
 */
data class BestFriendFragmentArgs(
    val myName: String,
    val friendName: String,
    val myThumbUrl: String,
    val friendThumbUrl: String,
    val whooId: String
) : NavArgs {
    @Suppress("CAST_NULL_TO_NON_NULL_TYPE")
    fun toBundle(): Bundle {
        // These key strings must match the ones fromBundle looks up. Renaming a key on only one
        // side makes fromBundle throw the "missing" error.
        val result = Bundle()
        result.putString("myName", this.myName)
        result.putString("friendName", this.friendName)
        result.putString("myThumbUrl", this.myThumbUrl)
        result.putString("friendThumbUrl", this.friendThumbUrl)
        result.putString("whooId", this.whooId)
        return result
    }

    @Suppress("CAST_NULL_TO_NON_NULL_TYPE")
    fun toSavedStateHandle(): SavedStateHandle {
        // The handle stores the same five keys as toBundle, so fromSavedStateHandle can read them
        // back with identical names.
        val result = SavedStateHandle()
        result.set("myName", this.myName)
        result.set("friendName", this.friendName)
        result.set("myThumbUrl", this.myThumbUrl)
        result.set("friendThumbUrl", this.friendThumbUrl)
        result.set("whooId", this.whooId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BestFriendFragmentArgs {
            // The bundle is pointed at this class's class loader before any read, so values
            // unparcelled from it resolve against the app's classes.
            bundle.classLoader = BestFriendFragmentArgs::class.java.classLoader
            // getString returns null both for an absent key and for a stored null. The containsKey
            // check is what separates the two cases, and each case gets its own message. The same
            // pattern repeats for each of the four arguments below.
            val __myName : String?
            if (bundle.containsKey("myName")) {
                __myName = bundle.getString("myName")
                if (__myName == null) {
                    throw IllegalArgumentException("Argument \"myName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"myName\" is missing and does not have an android:defaultValue")
            }
            val __friendName : String?
            if (bundle.containsKey("friendName")) {
                __friendName = bundle.getString("friendName")
                if (__friendName == null) {
                    throw IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"friendName\" is missing and does not have an android:defaultValue")
            }
            val __myThumbUrl : String?
            if (bundle.containsKey("myThumbUrl")) {
                __myThumbUrl = bundle.getString("myThumbUrl")
                if (__myThumbUrl == null) {
                    throw IllegalArgumentException("Argument \"myThumbUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"myThumbUrl\" is missing and does not have an android:defaultValue")
            }
            val __friendThumbUrl : String?
            if (bundle.containsKey("friendThumbUrl")) {
                __friendThumbUrl = bundle.getString("friendThumbUrl")
                if (__friendThumbUrl == null) {
                    throw IllegalArgumentException("Argument \"friendThumbUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"friendThumbUrl\" is missing and does not have an android:defaultValue")
            }
            val __whooId : String?
            if (bundle.containsKey("whooId")) {
                __whooId = bundle.getString("whooId")
                if (__whooId == null) {
                    throw IllegalArgumentException("Argument \"whooId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"whooId\" is missing and does not have an android:defaultValue")
            }
            // Each local was either assigned a non-null string or the method already threw, so the
            // compiler smart-casts these String? values to the String constructor parameters.
            return BestFriendFragmentArgs(__myName, __friendName, __myThumbUrl, __friendThumbUrl,
                    __whooId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BestFriendFragmentArgs {
            // This mirrors fromBundle but sets no class loader. For example, a handle with
            // "myName" set to null throws the non-null message, while a handle with no "myName"
            // entry throws the missing message.
            val __myName : String?
            if (savedStateHandle.contains("myName")) {
                __myName = savedStateHandle["myName"]
                if (__myName == null) {
                    throw IllegalArgumentException("Argument \"myName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"myName\" is missing and does not have an android:defaultValue")
            }
            val __friendName : String?
            if (savedStateHandle.contains("friendName")) {
                __friendName = savedStateHandle["friendName"]
                if (__friendName == null) {
                    throw IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"friendName\" is missing and does not have an android:defaultValue")
            }
            val __myThumbUrl : String?
            if (savedStateHandle.contains("myThumbUrl")) {
                __myThumbUrl = savedStateHandle["myThumbUrl"]
                if (__myThumbUrl == null) {
                    throw IllegalArgumentException("Argument \"myThumbUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"myThumbUrl\" is missing and does not have an android:defaultValue")
            }
            val __friendThumbUrl : String?
            if (savedStateHandle.contains("friendThumbUrl")) {
                __friendThumbUrl = savedStateHandle["friendThumbUrl"]
                if (__friendThumbUrl == null) {
                    throw IllegalArgumentException("Argument \"friendThumbUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"friendThumbUrl\" is missing and does not have an android:defaultValue")
            }
            val __whooId : String?
            if (savedStateHandle.contains("whooId")) {
                __whooId = savedStateHandle["whooId"]
                if (__whooId == null) {
                    throw IllegalArgumentException("Argument \"whooId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"whooId\" is missing and does not have an android:defaultValue")
            }
            return BestFriendFragmentArgs(__myName, __friendName, __myThumbUrl, __friendThumbUrl,
                    __whooId)
        }
    }
}
