// Stand-in for the app's own backend server (and its config, AI and report hosts): a small working
// server for tests and local runs. It keeps its data in memory. Not the real service.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import kotlin.concurrent.thread
import java.time.Instant

val gson = GsonBuilder().serializeNulls().create()

class HttpError(val code: Int, message: String) : RuntimeException(message)

/** A reply that is not JSON (PDF, file bytes, HTML). */
class Raw(val code: Int, val type: String, val bytes: ByteArray)

fun json(vararg kv: Pair<String, Any?>): JsonObject = JsonObject().apply { kv.forEach { (k, v) -> add(k, el(v)) } }
fun el(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray().apply { v.forEach { add(el(it)) } }
    else -> gson.toJsonTree(v)
}
fun JsonObject.s(k: String): String? = get(k)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
fun JsonObject.l(k: String): Long = s(k)?.trim()?.toBigDecimalOrNull()?.toLong() ?: 0L
fun JsonObject.b(k: String): Boolean = s(k)?.toBoolean() ?: false
fun JsonObject.o(k: String): JsonObject? = get(k)?.takeIf { it.isJsonObject }?.asJsonObject
fun JsonObject.a(k: String): List<JsonElement> = get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.toList() ?: emptyList()
fun JsonObject.set(k: String, v: Any?): JsonObject = apply { add(k, el(v)) }
/** A date as the app reads it (unnamed/IsoDateTime.kt): UTC, exactly three millisecond digits, Z. */
fun iso(t: Instant): String = isoFormat.format(t)
private val isoFormat = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC)
fun now(): String = iso(Instant.now())

/** One kind of stored item (books, partners, bills…), each a JSON object with id, v and its owner. */
class Coll(val name: String, private val store: Store) {
    val items = LinkedHashMap<String, JsonObject>()
    val owners = HashMap<String, String>()
    operator fun get(id: String?): JsonObject? = id?.let { items[it] }
    fun of(uid: String): List<JsonObject> = items.values.filter { owners[it.s("id")] == uid }
    fun mine(uid: String, id: String): JsonObject = get(id)?.takeIf { owners[id] == uid } ?: throw HttpError(404, "$name $id not found")
    /** Gives the item a new version and stores it; the caller's change list records it. */
    fun save(uid: String, o: JsonObject, ch: Changes?): JsonObject {
        val id = o.s("id") ?: store.newId().also { o.set("id", it) }
        o.set("v", store.nextV())
        items[id] = o; owners.putIfAbsent(id, uid)
        ch?.add(name, o)
        return o
    }
    /** Items of the user with a version after vGt (the sync's `v_gt`), oldest first. */
    fun since(uid: String, vGt: String?): List<JsonObject> {
        val after = vKey(vGt)
        return of(uid).filter { vKey(it.s("v")) > after }.sortedBy { vKey(it.s("v")) }
    }
    private fun vKey(v: String?): String = v?.takeIf { it.isNotBlank() && it.length <= 24 && it.all { c -> c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F' } }?.lowercase()?.padStart(24, '0') ?: "0".repeat(24)
}

/** The changes one write made, keyed as the app's ApiChangesResponseDto reads them. */
class Changes {
    private val map = LinkedHashMap<String, LinkedHashMap<String, JsonObject>>()
    fun add(coll: String, o: JsonObject) { if (coll in KEYS) map.getOrPut(coll) { LinkedHashMap() }[o.s("id")!!] = o }
    fun json(): JsonObject = JsonObject().apply { map.forEach { (k, v) -> add(k, el(v.values.toList())) } }
    companion object {
        val KEYS = setOf("books", "partners", "bills", "bankAccounts", "bankTransactions", "products", "productRecords",
            "invoices", "cheques", "chequeBills", "reminders", "expenseCategories", "expenseRecords")
    }
}

class Store {
    private var seq = 0L
    private val colls = HashMap<String, Coll>()
    fun newId(): String = "%08x%016x".format(System.currentTimeMillis() / 1000, ++seq)
    /** A version is an id too: the app reads when a row changed (e.g. its archive date) from it. */
    fun nextV(): String = newId()
    fun c(name: String): Coll = colls.getOrPut(name) { Coll(name, this) }
    val files = HashMap<String, Pair<String, ByteArray>>()
}

/** One request: path parameters, query, body, and the signed-in user (null on public routes). */
class Call(val srv: StubServer, val method: String, val params: Map<String, String>, val query: Map<String, String>,
           val raw: ByteArray, val contentType: String, var user: JsonObject?, val headers: Map<String, String> = emptyMap()) {
    val ch = Changes()
    val body: JsonObject by lazy { bodyEl.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject() }
    val bodyEl: JsonElement by lazy { runCatching { JsonParser.parseString(String(raw, Charsets.UTF_8)) }.getOrNull()?.takeUnless { it.isJsonNull } ?: JsonObject() }
    val uid: String get() = user?.s("id") ?: throw HttpError(401, "unauthorized")
    fun p(k: String): String = params.getValue(k)
    fun q(k: String): String? = query[k]
    fun c(name: String): Coll = srv.store.c(name)
    fun save(coll: String, o: JsonObject): JsonObject = c(coll).save(uid, o, ch)
    /** The item with the request's changes attached when `includeChanges` is not false. */
    fun withChanges(o: JsonObject): JsonObject =
        if (q("includeChanges") == "false") o else o.deepCopy().set("changes", ch.json())
}

private val REASONS = mapOf(200 to "OK", 400 to "Bad Request", 401 to "Unauthorized", 402 to "Payment Required", 404 to "Not Found",
    405 to "Method Not Allowed", 409 to "Conflict", 422 to "Unprocessable Entity", 500 to "Internal Server Error")

private class Route(val method: String, val parts: List<String>, val auth: Boolean, val h: Call.() -> Any?)

class StubServer {
    val store = Store()
    private val routes = ArrayList<Route>()
    private var sock: ServerSocket? = null
    private val clients = HashSet<Socket>()
    /** Seconds an access token lives; tests may shorten it to exercise users/refreshToken. */
    var accessTtlSeconds = 3600L
    /** Bills a limited (unpaid) subscription may create. */
    var billQuota = 50
    /** The four config files the app fetches (android.json …); tests may replace them. */
    val config: MutableMap<String, JsonElement> = defaultConfig()
    /** Subscription plans offered (none can be paid for here). */
    val plans: MutableList<JsonObject> = defaultPlans()
    /** Called with (phone, code) whenever a login code is issued; the command-line start prints it. */
    var onCode: ((String, String) -> Unit)? = null
    internal val codes = HashMap<String, String>()
    internal val tokens = HashMap<String, Pair<String, Long>>()
    internal val refreshTokens = HashMap<String, String>()

    val port: Int get() = sock?.localPort ?: throw IllegalStateException("not started")
    /** Ends with "/", as the app's server address must. */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** The last login code issued to this phone (no SMS is sent). */
    fun lastCodeFor(phone: String): String? = synchronized(this) { codes[normPhone(phone)] }

    init { authRoutes(); ledgerRoutes(); stockRoutes(); moreRoutes() }

    internal fun route(method: String, pattern: String, auth: Boolean = true, h: Call.() -> Any?) {
        routes += Route(method, pattern.trim('/').split('/'), auth, h)
    }

    /** Publishes an announcement to every user for the given days (what the operators would post). */
    fun announce(title: String, body: String, link: String? = null, buttonLabel: String? = null, imageUrl: String? = null, days: Long = 7): JsonObject = synchronized(this) {
        val t = java.time.Instant.now()
        store.c("announcements").save("", json("title" to title, "body" to body, "link" to link, "buttonLabel" to buttonLabel, "imageUrl" to imageUrl,
            "recipientCount" to store.c("users").items.size, "seenCount" to 0, "isBroadcast" to true, "createdAt" to iso(t), "startsAt" to iso(t),
            "expiresAt" to iso(t.plusSeconds(days * 86400)), "seenAt" to null, "seenBy" to emptyList<String>()), null)
    }

    fun start(port: Int = 0): StubServer {
        val ss = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
        sock = ss
        thread(isDaemon = true, name = "stub-server-accept") {
            while (!ss.isClosed) {
                val c = runCatching { ss.accept() }.getOrNull() ?: break
                // a connection accepted while stop() runs is closed, not served after the stop
                synchronized(clients) { if (ss.isClosed) runCatching { c.close() } else clients += c }
                thread(isDaemon = true, name = "stub-server-conn") { runCatching { serve(c) }; synchronized(clients) { clients -= c }; runCatching { c.close() } }
            }
        }
        return this
    }

    fun stop() {
        sock?.close(); sock = null
        synchronized(clients) { clients.forEach { runCatching { it.close() } }; clients.clear() }
    }

    /**
     * One connection: HTTP/1.1 requests with Content-Length or chunked bodies, kept alive. A small
     * reader of its own rather than the JDK's HttpServer, which refuses the raw JSON ("{…}") the app
     * puts into some query strings.
     */
    private fun serve(c: Socket) {
        val inp = BufferedInputStream(c.getInputStream()); val out = BufferedOutputStream(c.getOutputStream())
        while (true) {
            val line = readLine(inp) ?: return
            if (line.isBlank()) continue
            val parts = line.split(' ')
            val headers = java.util.TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
            while (true) {
                val h = readLine(inp) ?: return
                if (h.isEmpty()) break
                h.indexOf(':').takeIf { it > 0 }?.let { headers[h.substring(0, it).trim()] = h.substring(it + 1).trim() }
            }
            if (headers["Expect"].equals("100-continue", true)) { out.write("HTTP/1.1 100 Continue\r\n\r\n".toByteArray()); out.flush() }
            val body = if (headers["Transfer-Encoding"]?.contains("chunked", true) == true) {
                val buf = ByteArrayOutputStream()
                while (true) {
                    val n = readLine(inp)?.substringBefore(';')?.trim()?.toInt(16) ?: return
                    if (n == 0) { while (readLine(inp)?.isNotEmpty() == true) {}; break }
                    buf.write(inp.readNBytes(n)); readLine(inp)
                }
                buf.toByteArray()
            } else inp.readNBytes(headers["Content-Length"]?.toIntOrNull() ?: 0)
            val (status, type, bytes) = handle(parts[0], parts.getOrElse(1) { "/" }, headers, body)
            val head = "HTTP/1.1 $status ${REASONS[status] ?: "Status"}\r\nContent-Type: $type\r\nContent-Length: ${bytes.size}\r\n" +
                "Date: ${java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC))}\r\n\r\n"
            out.write(head.toByteArray(Charsets.ISO_8859_1))
            if (parts[0] != "HEAD") out.write(bytes)
            out.flush()
            if (headers["Connection"].equals("close", true)) return
        }
    }

    private fun readLine(inp: BufferedInputStream): String? {
        val b = ByteArrayOutputStream()
        while (true) {
            val ch = inp.read()
            if (ch < 0) return if (b.size() == 0) null else b.toString(Charsets.ISO_8859_1)
            if (ch == '\n'.code) return b.toString(Charsets.ISO_8859_1).trimEnd('\r')
            b.write(ch)
        }
    }

    private fun handle(method: String, target: String, headers: Map<String, String>, raw: ByteArray): Triple<Int, String, ByteArray> {
        // A '+' stays a plus (OkHttp writes spaces as %20), so JSON filters with "+03:30" dates survive.
        val dec = { t: String -> runCatching { URLDecoder.decode(t.replace("+", "%2B"), "UTF-8") }.getOrDefault(t) }
        val path = target.substringBefore('?').substringAfter("://").let { if (target.contains("://")) "/" + it.substringAfter('/', "") else it }
        val segs = path.split('/').filter { it.isNotEmpty() }.map(dec)
        val query = target.substringAfter('?', "").split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            dec(if (i < 0) it else it.substring(0, i)) to if (i < 0) "" else dec(it.substring(i + 1))
        }
        var status = 200; var type = "application/json; charset=utf-8"; var out: ByteArray
        try {
            var matched: Pair<Route, Map<String, String>>? = null; var pathKnown = false
            for (r in routes) {
                if (r.parts.size != segs.size) continue
                val ps = HashMap<String, String>()
                if (r.parts.indices.all { i -> r.parts[i].let { if (it.startsWith("{")) { ps[it.trim('{', '}')] = segs[i]; true } else it == segs[i] } }) {
                    pathKnown = true
                    if (r.method == method) { matched = r to ps; break }
                }
            }
            val (r, ps) = matched ?: throw HttpError(if (pathKnown) 405 else 404, "no route $method $path")
            val result = synchronized(this) {
                val user = if (r.auth) userFor(headers["Authorization"]) else optionalUser(headers["Authorization"])
                Call(this, method, ps, query, raw, headers["Content-Type"] ?: "", user, headers).let { r.h(it) }
            }
            when (result) {
                is Raw -> { status = result.code; type = result.type; out = result.bytes }
                is Unit, null -> out = ByteArray(0)
                else -> out = gson.toJson(el(result)).toByteArray()
            }
        } catch (e: HttpError) {
            status = e.code; out = gson.toJson(json("statusCode" to e.code, "message" to e.message)).toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            status = 500; out = gson.toJson(json("statusCode" to 500, "message" to e.toString())).toByteArray()
        }
        return Triple(status, type, out)
    }

    private fun optionalUser(auth: String?): JsonObject? = runCatching { userFor(auth) }.getOrNull()

    private fun userFor(auth: String?): JsonObject {
        val tok = auth?.removePrefix("Bearer")?.trim() ?: throw HttpError(401, "missing token")
        val (uid, exp) = tokens[tok] ?: throw HttpError(401, "invalid token")
        if (System.currentTimeMillis() / 1000 >= exp) throw HttpError(401, "token expired")
        return store.c("users")[uid] ?: throw HttpError(401, "unknown user")
    }
}

fun normPhone(p: String?): String {
    val d = p.orEmpty().filter { it.isDigit() }
    return when { d.startsWith("98") -> "+$d"; d.startsWith("0") -> "+98" + d.drop(1); d.isEmpty() -> ""; else -> "+98$d" }
}

/** Starts the server from a command: `java -cp target/classes:… stubserver.StubServerKt [port]`. */
fun main(args: Array<String>) {
    val srv = StubServer().start(args.firstOrNull()?.toIntOrNull() ?: 0)
    srv.onCode = { phone, code -> println("login code for $phone: $code") }
    println(srv.baseUrl)
    Thread.currentThread().join()
}
