/*
 * Stand-in for the content pages' server (Contentful's content delivery API), which can't be had here: HTTPS on port
 * 443 of the loopback address that the project's hosts file (stubs/standin/hosts) gives the client's fixed host
 * (cdn.contentful.com), answering the paths that the Contentful client in the build calls for the app's content
 * pages: the space (spaces/{space}), and the locales, content types, entries and assets of an environment
 * (spaces/{space}/environments/{environment}/{type}, with the query's content_type, sys.id and fields.* filters,
 * skip and limit), in the JSON shape that the client reads. Its content is the `content` section of the API
 * stand-in's data file: the locale, the content types by id with their names, and the entries (id, type, fields;
 * an entry's accountType, where it has one, is the account type it is for). A path it doesn't know answers 404.
 */
package standin.content

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.json.JSONArray
import org.json.JSONObject
import standin.api.ApiStandIn
import standin.api.objects
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class ContentStandIn @JvmOverloads constructor(private val content: JSONObject, host: String = HOST, port: Int = 443) : AutoCloseable {
    /** Each request, as "GET path?query". */
    val asked: MutableList<String> = CopyOnWriteArrayList()
    private val server = HttpsServer.create(InetSocketAddress(ApiStandIn.addressOf(host), port), 0)

    init {
        server.httpsConfigurator = HttpsConfigurator(ApiStandIn.serverContext())
        server.createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        val uri = exchange.requestURI
        asked.add("${exchange.requestMethod} ${uri.rawPath}${uri.rawQuery?.let { "?$it" } ?: ""}")
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        // The space's id may be empty (the app's setting), so the path is read by its fixed segments.
        val path = uri.rawPath.trim('/').split('/')
        val reply = when {
            path.size == 2 && path[0] == "spaces" -> JSONObject().put("sys", sys("Space", path[1])).put("name", "Content pages")
                .put("locales", JSONArray().put(locale()))
            path.size == 5 && path[0] == "spaces" && path[2] == "environments" -> when (path[4]) {
                "locales" -> array(listOf(locale()), query)
                "content_types" -> array(types().filter { query["sys.id"] == null || it.getJSONObject("sys").getString("id") == query["sys.id"] }, query)
                "entries" -> array(entries(query), query)
                "assets" -> array(emptyList(), query)
                else -> null
            }
            else -> null
        }
        val out = (reply ?: JSONObject().put("sys", JSONObject().put("type", "Error").put("id", "NotFound"))
            .put("message", "The resource could not be found.")).toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/vnd.contentful.delivery.v1+json")
        exchange.sendResponseHeaders(if (reply != null) 200 else 404, out.size.toLong())
        exchange.responseBody.write(out)
    }

    private val localeCode: String get() = content.optString("locale", "en-US")

    private fun locale() = JSONObject().put("sys", sys("Locale", localeCode)).put("code", localeCode).put("name", localeCode)
        .put("default", true).put("fallbackCode", JSONObject.NULL)

    /** The content types, each with the fields that its entries have. */
    private fun types(): List<JSONObject> {
        val names = content.optJSONObject("types") ?: JSONObject()
        return names.keys().asSequence().toList().map { id ->
            val fields = JSONArray()
            entryList().filter { it.getString("type") == id }.flatMap { it.getJSONObject("fields").keys().asSequence().toList() }.distinct().forEach {
                fields.put(JSONObject().put("id", it).put("name", it).put("type", if (it == "markdown") "Boolean" else "Text")
                    .put("localized", false).put("required", false).put("disabled", false).put("omitted", false))
            }
            JSONObject().put("sys", sys("ContentType", id)).put("name", names.getString(id)).put("displayField", "title").put("fields", fields)
        }
    }

    private fun entryList(): List<JSONObject> = content.optJSONArray("entries")?.objects().orEmpty()

    /** The entries that the query's content type, id and field filters select, in the client's shape. */
    private fun entries(query: Map<String, String>): List<JSONObject> = entryList().filter { entry ->
        val fields = entry.getJSONObject("fields")
        (query["content_type"] == null || query["content_type"] == entry.getString("type")) &&
            (query["sys.id"] == null || query["sys.id"] == entry.getString("id")) &&
            query.filterKeys { it.startsWith("fields.") }.all { (key, value) ->
                when (val field = fields.opt(key.removePrefix("fields."))) {
                    is JSONArray -> (0 until field.length()).any { field.get(it).toString() == value }
                    else -> field?.toString() == value
                }
            }
    }.map { entry ->
        JSONObject().put("sys", sys("Entry", entry.getString("id")).put("locale", localeCode)
            .put("contentType", JSONObject().put("sys", JSONObject().put("type", "Link").put("linkType", "ContentType").put("id", entry.getString("type")))))
            .put("fields", entry.getJSONObject("fields"))
    }

    private fun array(items: List<JSONObject>, query: Map<String, String>): JSONObject {
        val skip = query["skip"]?.toIntOrNull() ?: 0
        val limit = query["limit"]?.toIntOrNull() ?: 100
        return JSONObject().put("sys", JSONObject().put("type", "Array")).put("total", items.size).put("skip", skip).put("limit", limit)
            .put("items", JSONArray(items.drop(skip).take(limit))).put("includes", JSONObject())
    }

    private fun sys(type: String, id: String) = JSONObject().put("type", type).put("id", id).put("revision", 1)
        .put("createdAt", "2026-12-01T00:00:00.000Z").put("updatedAt", "2026-12-01T00:00:00.000Z")

    override fun close() = server.stop(0)

    companion object {
        /** The host that the app's Contentful client calls (the client builder's default endpoint). */
        const val HOST = "cdn.contentful.com"
    }
}
