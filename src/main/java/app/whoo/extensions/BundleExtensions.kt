/*
 * Reads a Parcelable, a list of Parcelables, or a Serializable from a Bundle. On API 33 and above
 * each reader calls the class-typed getter; below that it falls back to the deprecated untyped
 * getter and casts the result to the requested type.
 */
package app.whoo.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

fun <T> Bundle.getParcel(key: String?, mClass: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getParcelable(key, mClass)
    else @Suppress("DEPRECATION", "UNCHECKED_CAST")
    (getParcelable<Parcelable>(key) as T?)
}

fun <T : Parcelable> Bundle.getParcelArrayList(key: String?, mClass: Class<T>): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getParcelableArrayList(key, mClass)
    else @Suppress("DEPRECATION")
    getParcelableArrayList(key)
}

fun <T : Serializable> Bundle.getSerialize(key: String?, klass: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getSerializable(key, klass)
    else @Suppress("DEPRECATION", "UNCHECKED_CAST")
    (getSerializable(key) as? T)
}
