/*
 * Context helpers for checking runtime location and notification permissions, testing whether GPS
 * is on, converting pixels to dp, resolving theme attributes and building rounded background
 * drawables. The permission helpers build on each other: getLocationPermission and
 * isCompletedLocationSettingForAppUse combine the single checks, which vary by API level because
 * background location is a separate permission only from API 29 and notification permission only
 * from API 33. The resource-ID form of createBackgroundDrawable resolves colors and dimensions,
 * then delegates to the color-value form.
 */
package app.whoo.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.location.LocationManager
import android.os.Build
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * An empty list yields true, because all() holds vacuously.
 */
fun Context.hasPermission(permissions: List<String>): Boolean {
    return permissions.all { hasPermission(it) }
}

fun Context.isCompletedLocationSettingForAppUse(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // From API 29 background location is a separate grant, so the app also needs it here;
        // below that, GPS plus the foreground grants suffice.
        isGpsEnabled() && isLocationPermissionGranted() && isAccessBackgroundLocationPermissionGranted()
    } else {
        isGpsEnabled() && isLocationPermissionGranted()
    }
}

fun Context.isGpsEnabled(): Boolean {
    val locationManager = ContextCompat.getSystemService(this, LocationManager::class.java)
    // A missing LocationManager counts as disabled rather than throwing.
    return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
}

fun Context.isAccessBackgroundLocationPermissionGranted(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

fun Context.isBackgroundLocationPermissionGranted(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) isAccessBackgroundLocationPermissionGranted() else isLocationPermissionGranted()


/**
 * Both fine and coarse must be granted; coarse alone returns false.
 */
fun Context.isLocationPermissionGranted(): Boolean {
    val permissions = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }

    return true
}

fun Context.convertPxToDp(px: Float): Float {
    // For example, 300 px on a display with density 2.0 gives 150 dp.
    return px / resources.displayMetrics.density
}

fun Context.getLocationPermission(): LocationPermission? {
    // Below API 29 this is the same as the foreground check, so any foreground grant there is
    // reported as ALLOW_ALL_THE_TIME.
    val hasAlwaysPermission = isBackgroundLocationPermissionGranted()
    val hasForegroundPermission = isLocationPermissionGranted()

    // Returns null when the foreground permission check fails, whatever the background state.
    return if (hasAlwaysPermission && hasForegroundPermission) {
        LocationPermission.ALLOW_ALL_THE_TIME
    } else if (hasForegroundPermission) {
        LocationPermission.ALLOW_ONLY_WHILE_USING_THE_APP
    } else {
        null
    }
}

fun Context.getLocationPrecision(): LocationPrecision? {
    // Fine is checked first, so it wins when both are granted; null means neither.
    return if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
        LocationPrecision.FINE
    } else if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
        LocationPrecision.COARSE
    } else {
        null
    }
}

fun Context.isNotificationPermissionGranted(): Boolean {
    // Below API 33 notifications need no runtime permission, so the function returns true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val permissions = listOf(Manifest.permission.POST_NOTIFICATIONS)

        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
    }

    return true
}

fun Context.createBackgroundDrawable(
    strokeWidth: Int? = null,
    @ColorRes strokeColorResId: Int? = null,
    @ColorRes solidColorResId: Int? = null,
    @DimenRes cornerRadiusRedId: Int
): GradientDrawable {
    // Colors are looked up only when an ID is given; a null ID leaves that color unset. This form
    // never draws a dashed stroke.
    val strokeColor = strokeColorResId?.let(::getColor)
    val solidColor = solidColorResId?.let(::getColor)
    return createBackgroundDrawable(
        strokeWidth = strokeWidth,
        strokeColor = strokeColor,
        solidColor = solidColor,
        cornerRadius = resources.getDimension(cornerRadiusRedId)
    )
}

fun Context.createBackgroundDrawable(
    strokeWidth: Int? = null,
    @ColorInt strokeColor: Int? = null,
    @ColorInt solidColor: Int? = null,
    dashWidth: Float? = null,
    dashGap: Float? = null,
    cornerRadius: Float
): GradientDrawable {
    val backgroundDrawable = GradientDrawable()
    backgroundDrawable.cornerRadius = cornerRadius

    // A stroke is drawn only when both width and color are given, and it is dashed only when both
    // dash width and gap are also given.
    if (strokeWidth != null && strokeColor != null) {
        if (dashWidth != null && dashGap != null) {
            backgroundDrawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
        } else {
            backgroundDrawable.setStroke(strokeWidth, strokeColor)
        }
    }

    if (solidColor != null) {
        backgroundDrawable.setColor(solidColor)
    }

    return backgroundDrawable
}

fun Context.themeResolveAttribute(@AttrRes attr: Int): TypedValue {
    val typedValue = TypedValue()
    // Passing true resolves references, so an attribute pointing to another resource yields the
    // final value.
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue
}

fun Context.createSelectorFromGradientDrawable(
    @ColorRes enableColorResId: Int,
    @ColorRes disableColorResId: Int,
    @DimenRes cornerRadiusRedId: Int
): StateListDrawable {
    val enableDrawable = GradientDrawable().apply {
        cornerRadius = resources.getDimension(cornerRadiusRedId)
        setColor(getColor(enableColorResId))
    }

    val disableDrawable = GradientDrawable().apply {
        cornerRadius = resources.getDimension(cornerRadiusRedId)
        setColor(getColor(disableColorResId))
    }

    return StateListDrawable().apply {
        // A negative attribute means the state must be absent, so the two entries cover selected
        // and not selected.
        addState(intArrayOf(android.R.attr.state_selected), enableDrawable)
        addState(intArrayOf(-android.R.attr.state_selected), disableDrawable)
    }
}
