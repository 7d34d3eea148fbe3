/*
 * Three-part version number packed into one Int, with each part held to 0..255 by the init check.
 */
package app.version

/**
 * 版本号检测
 */
class Version(
    public val major: Int,
    public val minor: Int,
    public val patch: Int
) : Comparable<Version> {
    /**
     * Each part takes 8 bits, so 1.6.21 packs to 65536 + 1536 + 21 = 67093. Comparing packed
     * values therefore orders by major, then minor, then patch.
     */
    val packed = (major shl 16) + (minor shl 8) + patch

    override fun compareTo(other: Version): Int {
        return this.packed - other.packed
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            !is Version -> false
            else -> this.packed == other.packed
        }
    }

    override fun hashCode(): Int {
        return packed
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {
        val CURRENT: Version = Version(1, 6, 21)
    }

    init {
        require(
            major in 0..255
                      && minor in 0..255
                      && patch in 0..255
        ) { "Version components are out of range: $major.$minor.$patch" }
    }
}
