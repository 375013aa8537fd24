package com.mellania.QKSMS.common.util.sorting5

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.images.runOrNull

val Context.versionCode: Int
    get() {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        return packageInfo.versionCode
    }

/**
 * Falls back to opaque black when runOrNull gives null, so callers always get a usable
 * color int.
 */
fun Context.getColorCompat(colorRes: Int) =
        runOrNull { ContextCompat.getColor(this, colorRes) } ?: Color.BLACK

fun Context.getColorStateListCompat(colorStateListRes: Int) =
        runOrNull { ContextCompat.getColorStateList(this, colorStateListRes) }
                ?: ColorStateList.valueOf(Color.BLACK)

fun Context.resolveThemeColor(attributeId: Int, default: Int = 0): Int {
    val typedValue = TypedValue()
    // With resolveRefs true, references are followed and resourceId holds the final color resource
    // id.
    return if (theme.resolveAttribute(attributeId, typedValue, true)) {
        getColorCompat(typedValue.resourceId)
    } else {
        default
    }
}

fun Context.resolveThemeColorStateList(attributeId: Int, default: Int = 0): ColorStateList {
    val typedValue = TypedValue()
    // Unlike resolveThemeColor, default here is a resource id and still goes through the lookup,
    // so the result is never null.
    val resourceId = if (theme.resolveAttribute(attributeId, typedValue, true)) {
        typedValue.resourceId
    } else {
        default
    }
    return getColorStateListCompat(resourceId)
}

/**
 * Resolves a theme boolean based on the passed in attribute id.
 */
fun Context.resolveThemeBoolean(attributeId: Int, default: Boolean = false): Boolean {
    val typedValue = TypedValue()
    return if (theme.resolveAttribute(attributeId, typedValue, true)) {
        // A theme boolean is stored in data, and any non-zero value counts as true.
        typedValue.data != 0
    } else {
        default
    }
}

/**
 * Resolves a theme attribute based on the passed in attribute id and returns its resource id. If you wish for
 * the color, use [Context.resolveThemeColor]
 */
fun Context.resolveThemeAttribute(attributeId: Int, default: Int = 0): Int {
    val typedValue = TypedValue()
    return if (theme.resolveAttribute(attributeId, typedValue, true)) {
        typedValue.resourceId
    } else {
        default
    }
}

/**
 * Makes a toast from the context
 */
fun Context.makeToast(@StringRes res: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, res, duration).show()
}

/**
 * Checks whether the application with the given package name is installed and enabled
 */
fun Context.isInstalled(packageName: String): Boolean {
    // A null result, including for an absent package, maps to false.
    return runOrNull(false) {
        val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        applicationInfo.enabled
    } ?: false
}
