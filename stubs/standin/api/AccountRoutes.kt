/* Part of the API stand-in (ApiStandIn.kt): the routes of the account: the profile's changes, documents and images, bank codes, insurance companies, document alerts and the order-assignment status. */
package standin.api

import org.json.JSONArray
import org.json.JSONObject

/** The state's "account" section: uploaded images, the document-expiry alert, insurance companies, bank codes, who favourited the driver, the order-assignment status. */
private val Call.account: JSONObject get() = state.getJSONObject("account")

/** One part of a multipart/form-data body: a field's text, or a file's bytes under its file name. */
internal class Part(val name: String, val fileName: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

/** The parts of the body, read by the boundary that the Content-Type header names. */
private fun Call.parts(): List<Part> {
    val boundary = headers["content-type"]?.substringAfter("boundary=", "")?.trim('"').orEmpty()
    if (boundary.isEmpty()) return emptyList()
    return String(bytes, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { chunk ->
        val head = chunk.substringBefore("\r\n\r\n", "")
        val name = Regex("(?<!file)name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
        Part(name, fileName, chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
    }
}

/** A field as the driver's profile holds it: the sent value, waiting for review. */
private fun pending(value: String?) = JSONObject().put("value", value ?: "").put("status", "pending")

/** Copies an uploaded document's fields into the driver's profile, as pending, so that the next profile read shows them. */
private fun Call.keepInProfile(image: JSONObject, fields: Map<String, String>) {
    fun group(key: String) = driver.optJSONObject(key) ?: JSONObject().put("id", 1).also { driver.put(key, it) }
    when (image.getString("type")) {
        "profile_photo" -> driver.put("profile_photo", image)
        "license_photo" -> { driver.put("driver_license", pending(fields["driver_license"])); driver.put("license_expiry", pending(fields["license_expiry"])) }
        "business_license" -> group("business_license").put("license_plate_value_date", pending(fields["license_plate_value_date"]))
        "vehicle_insurance" -> group("vehicle_registration").apply { for (key in fields.keys) put(key, pending(fields[key])) }
        "bank_info" -> group("bank_account_information").apply { for (key in fields.keys) put(key, pending(fields[key])) }
        "address_proof" -> driver.put("address_proof", pending(fields["address"]))
    }
}

/** The driver's own id in a path, else 404. */
private fun Call.ownId(): Boolean = params["id"] == driver.opt("id").toString()

internal val accountRoutes: List<Route> = listOf(
    // The profile's changes (language, living regions, remove net, notifications) go into the signed-in driver.
    Route("PUT", "d2/user/profile") {
        val changes = json().optJSONObject("driver") ?: return@Route error(422, "No profile sent")
        for (key in changes.keys()) {
            if (key == "remove_net") driver.optJSONObject("vehicle_information")?.put(key, changes.get(key))
            else driver.put(key, changes.get(key))
        }
        ok()
    },
    // A document or photo: the image is kept (its size) and listed with its fields, as pending.
    Route("POST", "d2/user/images") {
        val parts = parts()
        val type = parts.firstOrNull { it.name == "type" }?.text ?: return@Route error(422, "No document type sent")
        val photo = parts.firstOrNull { it.fileName != null }
        val fields = parts.filter { it.fileName == null && it.name != "type" }.associate { it.name to it.text }
        val images = account.getJSONArray("images")
        val id = "image-${images.length() + 1}"
        val urls = JSONObject()
        for (size in listOf("large", "medium", "small", "square_medium", "square_small")) urls.put(size, "https://localhost/images/$id/$size.jpg")
        val image = JSONObject().put("id", id).put("type", type).put("status", "pending").put("urls", if (photo != null) urls else JSONObject.NULL)
        images.put(JSONObject(image.toString()).put("fields", JSONObject(fields)).put("bytes", photo?.bytes?.size ?: 0))
        keepInProfile(image, fields)
        ok(image)
    },
    Route("GET", "d2/user/images/last") {
        val last = account.getJSONArray("images").objects().lastOrNull { it.getString("type") == query["type"] }
            ?: return@Route error(404, "No image of this type")
        ok(JSONObject(last.toString()).apply { remove("fields"); remove("bytes") })
    },
    Route("GET", "d2/drivers/{id}/document_expiry_alert") {
        if (!ownId()) error(404, "Not found") else ok(JSONObject().put("show_alert", account.optBoolean("document_expiry_alert")))
    },
    // The driver has seen the alert: it is not shown again.
    Route("PUT", "d2/drivers/{id}/document_expiry_alert") {
        if (!ownId()) return@Route error(404, "Not found")
        account.put("document_expiry_alert", false)
        ok(JSONObject().put("show_alert", false))
    },
    Route("GET", "d2/user/insurance_companies.json") { ok(JSONObject().put("data", account.getJSONArray("insurance_companies"))) },
    Route("GET", "d2/info/bank/codes.json") { ok(account.getJSONArray("bank_codes")) },
    // The order-assignment status (the driver's status, targets, today's figures, the operating hours), for an order-assignment
    // driver ("oa_driver"); others are refused, as the landing expects. A change of status is kept.
    Route("GET", "d2/drivers/oa_status") { if (!driver.optBoolean("oa_driver")) error(403, "Not an order-assignment driver") else ok(account.getJSONObject("oa_status")) },
    Route("PUT", "d2/drivers/oa_status") {
        val status = json().optString("status")
        if (!driver.optBoolean("oa_driver")) error(403, "Not an order-assignment driver")
        else if (status.isEmpty()) error(422, "No status") else ok(account.getJSONObject("oa_status").put("oa_status", status))
    },
    Route("GET", "d2/drivers/{id}/favourited_by") {
        if (!ownId()) error(404, "Not found") else ok(account.optJSONObject("favourited_by") ?: JSONObject().put("business", JSONArray()).put("user", JSONArray()))
    },
)
