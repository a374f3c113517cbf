/*
 * Holds a product, platform and version; toString joins their values with slashes.
 */
package app.version

data class VersionInfo(
    val product: Product,
    val platform: AmendmentOption,
    val version: String
) {
    override fun toString() = "${product.value}/${platform.value}/$version"
}
