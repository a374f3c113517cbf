package hk.zenrotec.gogodriver.data.net.error

/** When the client's wallet does not have enough balance to cover the order.*/
class ClientWalletNoEnoughBalanceException: ApiMessageException("client_wallet_no_enough_balance")
