/*
 * Wraps an extra requirement value as one of three boxed kinds: boolean, double or string. Each
 * kind reduces to yes or no through truthy() and can only be compared with its own kind. Equality
 * and hashing depend only on the wrapped value.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonClass

sealed class ExtraRequirementValue {
    /**
     * Each subclass decides what counts as true for its own value.
     */
    abstract fun truthy(): Boolean

    @JsonClass(generateAdapter = true)
    data class ERVBoolean(val v: Boolean) : ExtraRequirementValue(), Comparable<ERVBoolean> {
        override fun equals(other: Any?) = other is ERVBoolean && v == other.v
        override fun hashCode() = v.hashCode()

        override fun truthy(): Boolean {
            return v
        }

        override fun compareTo(other: ERVBoolean): Int {
            return v.compareTo(other.v)
        }

    }

    @JsonClass(generateAdapter = true)
    data class ERVDouble(val v: Double) : ExtraRequirementValue(), Comparable<ERVDouble> {
        /**
         * Against anything that is not an ERVDouble, the right side becomes null, so the result is
         * false.
         */
        override fun equals(other: Any?) = v == (other as? ERVDouble)?.v
        override fun hashCode() = v.hashCode()

        override fun truthy(): Boolean {
            // Zero, negatives and NaN count as false, so 0.5 is true and -1.0 is false.
            return v > 0.0
        }

        override fun compareTo(other: ERVDouble): Int {
            return v.compareTo(other.v)
        }

    }

    @JsonClass(generateAdapter = true)
    data class ERVString(val v: String) : ExtraRequirementValue(), Comparable<ERVString> {
        override fun equals(other: Any?) = v == (other as? ERVString)?.v
        override fun hashCode() = v.hashCode()

        /**
         * True unless v equals false, no, none, 0 or the empty string, ignoring case. For example,
         * "No" gives false and "yes" gives true.
         */
        override fun truthy() = !(listOf("false", "no", "none", "", "0").any { v.compareTo(it, ignoreCase = true) == 0 })
        override fun compareTo(other: ERVString): Int {
            return v.compareTo(other.v)
        }

    }
}
