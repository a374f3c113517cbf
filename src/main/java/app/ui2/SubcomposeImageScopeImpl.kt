/*
 * Wraps a parent scope with a painter, description and content scale, forwarding every parent
 * member to parentScope. Alignment, alpha, color filter and clipping are fixed values.
 */
package app.ui2

class SubcomposeImageScopeImpl(
    val parentScope: H.v_2,
    val painter: D4.p_2,
    val contentDescription: String?,
    val contentScale: N0.j_2,
) : D4.E_2, H.v_2 by parentScope {

    override fun a(modifier: q0.r_2, alignment: q0.e_2): q0.r_2 {
        return parentScope.a(modifier, alignment)
    }

    /**
     * Only parentScope, painter, contentDescription and contentScale can differ between instances;
     * the other compared terms are constants.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubcomposeImageScopeImpl) return false
        val alignment = q0.c_2.e
        return parentScope == other.parentScope &&
                painter == other.painter &&
                contentDescription == other.contentDescription &&
                alignment == alignment &&
                contentScale == other.contentScale &&
                1.0f.compareTo(1.0f) == 0
    }

    /**
     * The hash mixes the same four fields with constant terms, so objects that are equal under
     * equals hash alike.
     */
    override fun hashCode(): Int {
        var result = parentScope.hashCode() * 31
        result = (painter.hashCode() + result) * 31
        result = (result + (contentDescription?.hashCode() ?: 0)) * 31
        val alignmentHash = 0.0f.hashCode() * 31
        result = (0.0f.hashCode() + alignmentHash + result) * 31
        result = ob.a_2.c((contentScale.hashCode() + result) * 31, 1.0f, 961)
        return true.hashCode() + result
    }

    /**
     * Fixed properties are printed with their constant values so the output lists every scope
     * property.
     */
    override fun toString(): String {
        return "RealSubcomposeAsyncImageScope(" +
                "parentScope=$parentScope, " +
                "painter=$painter, " +
                "contentDescription=$contentDescription, " +
                "alignment=${q0.c_2.e}, " +
                "contentScale=$contentScale, " +
                "alpha=1.0, " +
                "colorFilter=null, " +
                "clipToBounds=true" +
                ")"
    }
}
