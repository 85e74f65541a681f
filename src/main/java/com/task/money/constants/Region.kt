/*
 * Chooses the supported lowercase country codes for the current build flavor and resolves the
 * user's stored country against them.
 */
package com.task.money.constants

import com.task.money.utils.AppPrefs

object Region {
    /**
     * Computed once on first use of Region; every shown branch returns a non-empty list, so
     * codes[0] below has an element.
     */
    val codes = when (AdUnitConfig.getFlavor()) {
        Flavor.ONION -> {
            listOf("id", "in", "vn", "ph", "th", "my")
        }

        Flavor.COCO -> {
            listOf("id")
        }

        Flavor.CHERRY -> {
            listOf("in")
        }

        Flavor.BERRY -> {
            listOf("id", "in")
        }

        Flavor.CHALO -> {
            listOf("in")
        }
    }


    // Falls back to the first supported code when the user's country is not supported
    val countryCode: String
        get() {
            // Lowercased before matching, so a stored "ID" matches "id"; under COCO a stored "in"
            // misses and returns "id".
            AppPrefs.userCountry.lowercase()
                .let {
                    if (codes.contains(it)) {
                        return it
                    }
                }
            return codes[0]
        }

}
