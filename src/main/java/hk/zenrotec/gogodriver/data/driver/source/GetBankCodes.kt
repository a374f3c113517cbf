package hk.zenrotec.gogodriver.data.driver.source

// Fetches the bank codes once and serves them from the cache afterwards.
suspend fun DriverRepository2.getBankCodes() =
    bankCodesCache ?: api.getBankCodes().also { bankCodesCache = it }
