package hk.zenrotec.gogodriver.data.net.error

/** Driver has insufficient funds for the premium service.*/
class InSufficientFundPremiumServiceException : ApiMessageException("driver_insufficient_fund_premium_service")
