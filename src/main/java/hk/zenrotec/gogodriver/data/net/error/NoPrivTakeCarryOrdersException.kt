package hk.zenrotec.gogodriver.data.net.error

/** When driver does not have privilege to take carry orders.*/
class NoPrivTakeCarryOrdersException : ApiMessageException("no_priv_take_carry_orders")
