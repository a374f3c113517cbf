package hk.zenrotec.gogodriver.data.net.error

/** When a driver does not have enough credit when taking an order.*/
class DriverNotEnoughCreditException(
    val currentBalance: String?,
    val extraCreditsRequired: String?,
) : ApiMessageException("driver_not_enough_credit")
