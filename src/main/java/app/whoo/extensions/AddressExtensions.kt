/*
 * Shortens a geocoded Japanese address line to its area part. For Japan results it strips the
 * leading country name and postal code, turns minus signs into hyphens, and finds where the
 * street-number part starts, cutting the line there. It can optionally also cut the area-name
 * prefix. Other addresses come back as the raw first line.
 */
package app.whoo.extensions

import android.location.Address

fun Address.getMaskingAddress(isTrim: Boolean = false): String {
    val addressString: String = getAddressLine(0)
    if (countryCode == "JP" && addressString != "日本" && isJapan()) {
        val postCodeOffset = countryName + (if (!postalCode.isNullOrEmpty())"、〒${postalCode} " else "")
        // If the line is no longer than the country and postal prefix, nothing remains, so the
        // country name alone is returned.
        if (addressString.length <= postCodeOffset.length) return "日本"

        // 国名と郵便番号をOffsetする
        val addressStringOffset = addressString.drop(postCodeOffset.length)
        val replacedAddressLineString = addressStringOffset.replace("−", "-")

        val adminArea = adminArea ?: ""
        val subAdminArea = subAdminArea ?: ""
        val locality = locality ?: ""
        val subLocality = subLocality ?: ""
        val thoroughfare = thoroughfare ?: ""
        val subThoroughfare = if (!subThoroughfare.isNullOrEmpty()) subThoroughfare else ""
        val premises = if (!premises.isNullOrEmpty() && subThoroughfare.isNotEmpty()) "-${premises}" else if (!premises.isNullOrEmpty()) premises else ""
        var thoroughfareString = subThoroughfare + premises

        if (thoroughfareString.isEmpty()) {
            thoroughfareString = thoroughfare
        } else {
            thoroughfareString = thoroughfareString.replace("−", "-")
        }

        val featureNameString = if(this.premises == featureName || this.subThoroughfare == featureName) "" else " $featureName"
        val cityString = adminArea + subAdminArea + locality + subLocality
        val streetString = subThoroughfare + premises + featureNameString
        isLettersOrDigits(featureNameString)

        // An empty thoroughfareString matches at index 0. This leaves an empty result and triggers
        // the fallback below.
        val trimStartIndex = replacedAddressLineString.indexOf(thoroughfareString)
        if (trimStartIndex == -1) return addressString // 見つからない場合は元のaddressStringを返す。その他は加工したAddressを返す。

        // Keeps the first trimStartIndex characters. For example, 'AB1-2-3' with
        // thoroughfareString '1-2' gives 'AB'.
        val replacedAddressLineStringkWithBracket = replacedAddressLineString.dropLast(replacedAddressLineString.drop(trimStartIndex).length)
        // Drops as many leading characters as the joined area names have. This removes the area
        // names when the line starts with them.
        val replacedAddressLineStringWithoutBracket = replacedAddressLineStringkWithBracket.drop(cityString.length)

        val trimmedAddress = if (isTrim) replacedAddressLineStringWithoutBracket else replacedAddressLineStringkWithBracket
        return if (trimmedAddress.isEmpty()) adminArea + subAdminArea + locality + subLocality + thoroughfare else trimmedAddress
    } else {
        return addressString
    }
}

/** True when [text], spaces aside, is made of letters and digits only. */
private fun isLettersOrDigits(text: String): Boolean =
    text.filterNot { it.isWhitespace() }.all { it.isLetterOrDigit() }
