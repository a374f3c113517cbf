package hk.zenrotec.gogodriver.data.net.error

/** UnsupportedRegion: Region not supported for this order */
class UnsupportedRegionException : ApiMessageException("unsupported_region")
