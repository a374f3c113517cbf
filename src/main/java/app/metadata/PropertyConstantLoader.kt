/*
 * Looks up a member's constant in a ConstantsContainer: kind 0 reads defaultValues, and any other
 * kind reads propertyConstants. The companion holds one instance of each.
 */
package app.metadata

class PropertyConstantLoader(
    private val kind: Int
) : (ConstantsContainer, MemberSignature) -> Any? {
    override operator fun invoke(container: ConstantsContainer, key: MemberSignature): Any? = when (kind) {
        0 -> container.defaultValues[key]
        else -> container.propertyConstants[key]
    }
    companion object {
        val fromDefaultValues = PropertyConstantLoader(0)
        val fromPropertyConstants = PropertyConstantLoader(1)
    }
}
