/*
 * Lists the kinds of driver documents as five fixed constants.
 */
package hk.zenrotec.gogodriver.data.driver

enum class DocumentType {
    DRIVER_LICENSE,
    BANK_ACCOUNT,
    VEHICLE_INSURANCE,
    VEHICLE_LICENSE,
    ADDRESS_PROOF,

}
