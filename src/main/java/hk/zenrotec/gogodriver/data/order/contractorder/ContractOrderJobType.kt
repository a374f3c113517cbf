/*
 * Job types a contract order can have; parcels store them by name.
 */
package hk.zenrotec.gogodriver.data.order.contractorder

enum class ContractOrderJobType {
    MONTHLY,
    HOURLY,
    LONG_TERM,
    DAILY
}
