package hk.zenrotec.gogodriver.data.net.error

/** When driver does not have privilege to take night orders.*/
class NoPrivTakeNightOrdersException : ApiMessageException("no_priv_take_night_orders")
