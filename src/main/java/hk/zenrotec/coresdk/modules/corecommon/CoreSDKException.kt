package hk.zenrotec.coresdk.modules.corecommon

/**
 * Exception type for Core SDK operations.
 */
internal class CoreSDKException(message: String) : Throwable(message)
