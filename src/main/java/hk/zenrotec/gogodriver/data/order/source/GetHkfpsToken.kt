/*
 * Exchanges a token for an HKFPS QR code image from the API.
 */
package hk.zenrotec.gogodriver.data.order.source

 suspend fun OrderRequestRepository2.getHkfpsToken(token:String): String{
        return  api.getHkfpsQrToken(token).image
    }
