package hk.zenrotec.gogodriver.data.net.error

/** When a driver does not have a delivery box but the order requires one*/
class NoDeliveryBoxException: ApiMessageException("no_delivery_box")
