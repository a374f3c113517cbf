/*
 * Uploads a signature part and a photo part for one waypoint of the order with this id in a single
 * multipart request, and returns the order the server sends back.
 */
package hk.zenrotec.gogodriver.data.order.source

import hk.zenrotec.gogodriver.data.keyValueToMultipart
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody

internal class UploadTransportEpodResultCoroutine(private val repository: OrderRequestRepository2, private val id: String, private val signaturePart: MultipartBody.Part, private val photoPart: MultipartBody.Part, private val waypointIndex: Int) {

    suspend operator fun invoke(scope: CoroutineScope): CompleteOrder {
        // The index goes as its own text part named waypoint_index, so index 2 is sent as the
        // string "2".
        val waypointIndexPart = keyValueToMultipart("waypoint_index", waypointIndex.toString())
        return repository.api.uploadTransportEpod(
            id,
            signaturePart,
            photoPart,
            waypointIndexPart
        )
    }
}
