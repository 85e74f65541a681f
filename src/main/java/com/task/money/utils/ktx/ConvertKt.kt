/*
 * Null-aware Boolean comparison, uppercase hex encoding of byte arrays, and string-to-number
 * parsing that falls back to a caller-supplied default.
 */
package com.task.money.utils.ktx

private val HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3',
        '4', '5', '6', '7',
        '8', '9', 'A', 'B',
        'C', 'D', 'E', 'F'
)

/**
 * A null receiver never equals value, so it yields true.
 */
fun Boolean?.isNotEqual(value: Boolean): Boolean {
    return this != value
}


fun ByteArray?.toHexString(): String? {
    if (this == null || this.isEmpty()) {
        return null
    }
    // Each byte becomes two hex chars. The high nibble is shifted with ushr and then masked, so a
    // negative byte such as 0xAB (-85) still gives 'A' then 'B'.
    val res = CharArray(this.size shl 1)
    var i = 0
    var j = 0
    while (i < this.size) {
        res[j++] = HEX_DIGITS[(this[i].toInt()).ushr(4) and 0x0f]
        res[j++] = HEX_DIGITS[this[i].toInt() and 0x0f]
        i++
    }

    return String(res)
}


fun String.parseIntOrDefault(default: Int): Int {
    return this.toIntOrNull() ?: default
}

fun String.parseLongOrDefault(default: Long): Long {
    return this.toLongOrNull() ?: default
}

fun String.parseDoubleOrDefault(default: Double): Double {
    return this.toDoubleOrNull() ?: default
}

fun String.parseFloatOrDefault(default: Float): Float {
    return this.toFloatOrNull() ?: default
}

fun String.parseNumberOrDefault(default: Float): Any {
    return this.toFloatOrNull() ?: default
}
