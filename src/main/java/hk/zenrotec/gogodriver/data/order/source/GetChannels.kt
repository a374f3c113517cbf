/*
 * Returns the channel list from the API unchanged; any error reaches the caller.
 */
package hk.zenrotec.gogodriver.data.order.source

 suspend fun OrderRequestRepository2.getChannels(): List<String> {
        return api.getChannels()
    }
