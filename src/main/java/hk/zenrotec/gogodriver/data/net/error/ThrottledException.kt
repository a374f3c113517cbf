package hk.zenrotec.gogodriver.data.net.error

/** Too many requests */
class ThrottledException(xRequestId: String? = null) : ApiDefaultException(xRequestId = xRequestId)
