/*
 * Both formatters step by 1024. DecimalFormat rounds half-even and uses the default locale's
 * decimal separator, so the text may show a comma.
 */
package app.lifecycle

import java.text.DecimalFormat

object SizeFormatter {

    /**
     * A size in MB as text with its unit, in GB from 1024 MB: 512.3 gives "512.3MB", 1280 gives
     * "1.25GB". The sign is dropped, so drift below zero reads "0.0MB".
     */
    @JvmStatic
    fun formatSize(mb: Double): String {
        return if (mb >= 1024) {
            DecimalFormat("0.00").format(mb / 1024) + "GB"
        } else {
            DecimalFormat("0.0").format(mb).replace("-", "") + "MB"
        }
    }

    /**
     * A size in bytes as text with its unit: B, KB, MB or GB, each from 1024 of the unit below.
     */
    @JvmStatic
    fun formatBytes(bytes: Long): String {
        val kb = 1024.0
        // Some traces: 1023 gives "1023B", 1536 gives "1.5KB", and 1610612736 gives "1.50GB". A
        // negative count fails every test and prints as, for example, "-5B".
        return when {
            bytes >= kb * kb * kb -> DecimalFormat("0.00").format(bytes / (kb * kb * kb)) + "GB"
            bytes >= kb * kb -> DecimalFormat("0.0").format(bytes / (kb * kb)) + "MB"
            bytes >= kb -> DecimalFormat("0.0").format(bytes / kb) + "KB"
            else -> bytes.toString() + "B"
        }
    }
}
