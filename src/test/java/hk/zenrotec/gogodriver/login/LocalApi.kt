package hk.zenrotec.gogodriver.login

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * The app's API where its settings put it (hong_kong_base_url, https://localhost/: this machine, port 443), for tests:
 * answers each path in [replies] with 200 and its body, any other with 404, and records each request as "METHOD path?query body".
 * Its certificate is for localhost; [trust] makes the JVM trust it and must run before the application builds its HTTP client.
 */
class LocalApi(replies: Map<String, String>) : AutoCloseable {
    val asked = CopyOnWriteArrayList<String>()
    private val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0).apply {
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, PASS.toCharArray()) } }
        httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance("SunX509").apply { init(keys, PASS.toCharArray()) }.keyManagers, null, null) })
        createContext("/") { ex ->
            asked.add("${ex.requestMethod} ${ex.requestURI} ${ex.requestBody.readBytes().toString(Charsets.UTF_8)}")
            val reply = replies[ex.requestURI.path]
            val bytes = (reply ?: "{}").toByteArray()
            ex.sendResponseHeaders(if (reply != null) 200 else 404, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    override fun close() = server.stop(0)

    companion object {
        private const val PASS = "changeit"
        private val store: File by lazy {
            File.createTempFile("localhost", ".p12").apply {
                delete(); deleteOnExit()
                ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "localhost",
                    "-keyalg", "EC", "-dname", "CN=localhost", "-ext", "san=dns:localhost", "-validity", "2", "-storetype", "PKCS12",
                    "-keystore", path, "-storepass", PASS).redirectErrorStream(true).start().apply { inputStream.readBytes() }.waitFor()
            }
        }

        @JvmStatic fun trust() = mapOf("" to store.path, "Password" to PASS, "Type" to "PKCS12").forEach { (k, v) -> System.setProperty("javax.net.ssl.trustStore$k", v) }
        @JvmStatic fun forget() = listOf("", "Password", "Type").forEach { System.clearProperty("javax.net.ssl.trustStore$it") }
    }
}
