package hk.zenrotec.gogodriver.data.net.error

/** Driver is expired */
class DriverExpiredException : ApiMessageException("driver_expired")
