/*
 * Not-modified error with only an xRequestId; errorMessage stays null, so hasMessage returns
 * false.
 */
package hk.zenrotec.gogodriver.data.net.error

class NotModifiedException(xRequestId: String? = null) : ApiDefaultException(xRequestId = xRequestId)
