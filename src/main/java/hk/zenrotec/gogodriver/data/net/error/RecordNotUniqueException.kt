package hk.zenrotec.gogodriver.data.net.error

/** Record already exists*/
class RecordNotUniqueException: ApiMessageException("record_not_unique")
