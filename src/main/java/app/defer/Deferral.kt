/*
 * A value object wrapping one flag, with shared NO_DEFER and DEFER instances. Equality and hash
 * depend only on the flag, and hashCode and toString include the constant -1, so DEFER prints "-1
 * defer:true".
 */
package app.defer

class Deferral(val deferred: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other is Deferral) {
            return deferred == other.deferred
        }

        return false
    }

    override fun hashCode(): Int {
        return ((-1).hashCode() + 31) * 31 + deferred.hashCode()
    }

    override fun toString(): String =
        String.format(null, "%d defer:%b", -1, deferred)

    companion object {
        val NO_DEFER = Deferral(false)
        val DEFER = Deferral(true)
    }
}
