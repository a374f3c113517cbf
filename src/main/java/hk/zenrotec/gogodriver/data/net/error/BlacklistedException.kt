package hk.zenrotec.gogodriver.data.net.error

/** Blacklisted by client */
class BlacklistedException : ApiMessageException("blacklisted_by_client")
