package hk.zenrotec.gogodriver.data.net.error

/** Unverified driver */
class UnverifiedException : ApiMessageException("unverified")
