// Stand-in for the app's own backend server and its report server: shared partners, bills and
// cheques (what other users' books hold about the caller), reports computed from the stored data,
// PDF downloads (a small real PDF written from the data), config files and plans.
package stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream

internal fun defaultConfig(): MutableMap<String, JsonElement> = mutableMapOf(
    "android.json" to json("callCenter" to "02100000000", "supportPhone" to "02100000000", "smsPhone" to "3000000", "supportSms" to true,
        "supportRubika" to false, "supportWhatsup" to true, "supportEitaa" to false, "supportOnlineChat" to false, "onlineChatConfigTtl" to 3600,
        "supportPhoneAvailable" to true, "vitrineLink" to "https://shop.example/vitrine/", "showReview" to false, "downloadLink" to "https://shop.example/app",
        "minBillLimit" to 20, "showContactSupportBtnInHome" to false, "smsWalletEnabled" to false, "smsWalletPaymentLinkTemplate" to null,
        "sharedPartnerAvailable" to true, "sharedPartnerNotAvailableTitle" to null, "sharedPartnerNotAvailableMessage" to null,
        "isServerAvailable" to true, "serverNotAvailableErrorTitle" to null, "serverNotAvailableErrorMessage" to null, "tutorialsEnabled" to true,
        "arcaptchaSecret" to null, "arcaptchaEnabled" to false, "latestVersion" to "4.28.1"),
    "smsTemplates.json" to el(listOf(json("id" to "sample-bank", "bankName" to "Sample Bank", "addresses" to listOf("+98100000"),
        "patterns" to listOf(json("isDeposit" to "واریز|\\+", "isWithdraw" to "برداشت|-", "amountMatcher" to "(?:مبلغ|واریز|برداشت)[:\\s]*[\\d,]+", "ignore" to "رمز"))))),
    // The app (version code 208) is the newest listed, so it counts as up to date.
    "versionTtl.json" to el(listOf(json("versionCode" to 208, "versionName" to "4.28.1", "versionTtl" to null, "changeLog" to emptyList<String>()))),
    "tutorials.json" to el(listOf(json("id" to 1, "title" to "ثبت سند", "description" to "ثبت اولین سند", "videoUrl" to "https://video.example/1"),
        json("id" to 2, "title" to "فاکتور", "description" to "صدور فاکتور", "videoUrl" to "https://video.example/2"))),
)

internal fun defaultPlans() = mutableListOf(
    json("id" to "plan-30", "index" to 0, "isHidden" to false, "name" to "یک ماهه", "price" to 990000, "durationDays" to 30, "isFeatured" to false,
        "description" to null, "priceBeforeDiscount" to 990000, "image" to null, "status" to true, "divide" to 1.0),
    json("id" to "plan-365", "index" to 1, "isHidden" to false, "name" to "یک ساله", "price" to 7900000, "durationDays" to 365, "isFeatured" to true,
        "description" to null, "priceBeforeDiscount" to 11880000, "image" to null, "status" to true, "divide" to 12.0),
)

/** The partner records other users keep for the caller's phone. */
private fun Call.sharedPartners(): List<JsonObject> {
    val phone = user?.s("phone") ?: return emptyList()
    val archived = c("sharedArchive").of(uid).mapNotNull { it.s("writerId") }.toSet()
    val seen = c("sharedVisits").of(uid).associate { it.s("partnerId") to it.s("seenV").orEmpty() }
    return c("partners").items.values.filter { normPhone(it.s("phone")) == phone && it.s("bookID") != null && !it.b("deleted") && !it.b("bookDeleted") }
        .mapNotNull { p ->
            val writer = c("users")[c("partners").owners[p.s("id")]]?.takeIf { it.s("id") != uid } ?: return@mapNotNull null
            val book = c("books")[p.s("bookID")]
            val lastV = c("bills").of(writer.s("id")!!).filter { it.s("partnerID") == p.s("id") }.maxOfOrNull { it.s("v")!! }
            val lastAt = c("bills").of(writer.s("id")!!).filter { it.s("partnerID") == p.s("id") && !it.b("deleted") }.maxOfOrNull { it.s("createdAt").orEmpty() }
            p.deepCopy().set("creator", writer.s("id")).set("latestBillCreatedAt", lastAt).set("isArchivedByObserver", writer.s("id") in archived)
                .set("hasNewItems", lastV != null && lastV > (seen[p.s("id")] ?: ""))
                .set("user", json("id" to writer.s("id"), "name" to writer.s("name"), "phone" to writer.s("phone"), "businessTitle" to writer.s("businessTitle"), "photo" to writer.get("photo")))
                .set("book", json("id" to book?.s("id"), "name" to book?.s("name")))
        }
}

private fun Call.sharedPartner(id: String) = sharedPartners().firstOrNull { it.s("id") == id } ?: throw HttpError(404, "no such shared partner")

private fun Call.sharedBill(b: JsonObject, partner: JsonObject): JsonObject {
    val writer = partner.s("creator")!!
    val items = c("productRecords").of(writer).filter { it.s("orderId") == b.s("id") && !it.b("deleted") }.sortedBy { it.l("lineNumber") }.map { r ->
        val prod = c("products")[r.s("productId")]
        r.deepCopy().set("name", prod?.s("name")).set("unit", prod?.s("unit")).set("productID", r.s("productId")).set("creatorId", writer)
            .set("type", if (r.get("amount").asBigDecimal.signum() < 0) "output" else "input").set("product", prod)
    }
    val cheque = c("chequeBills").of(writer).firstOrNull { it.s("billId") == b.s("id") && !it.b("deleted") }?.let { c("cheques")[it.s("chequeId")] }
    return b.deepCopy().set("isEdited", false).set("updatedAt", b.s("createdAt")).set("number", c("invoices")[b.s("id")]?.l("number") ?: 0)
        .set("history", emptyList<Any>()).set("items", items).set("invoice", c("invoices")[b.s("id")]).set("partner", partner).set("cheque", cheque)
}

internal fun Call.ownBill(b: JsonObject) = sharedBill(b, c("partners")[b.s("partnerID")]!!.deepCopy().set("creator", uid))

private fun Call.sharedBills(partner: JsonObject) = c("bills").of(partner.s("creator")!!)
    .filter { it.s("partnerID") == partner.s("id") && !it.b("deleted") }.map { sharedBill(it, partner) }

private fun Call.sharedCheques(): List<JsonObject> = sharedPartners().flatMap { p ->
    c("chequeBills").of(p.s("creator")!!).filter { it.s("partnerId") == p.s("id") && !it.b("deleted") }.mapNotNull { cb ->
        val chq = c("cheques")[cb.s("chequeId")]?.takeIf { !it.b("deleted") } ?: return@mapNotNull null
        val bill = c("bills")[cb.s("billId")]?.takeIf { !it.b("deleted") } ?: return@mapNotNull null
        chq.deepCopy().set("userId", p.s("creator")).set("bill", sharedBill(bill, p))
    }
}

/** Filters (`filter` JSON: field → value, or {"$gt","$lt"} for ranges), searches, orders and pages a list as the paging DTOs read it. */
private fun Call.filtered(all: List<JsonObject>): List<JsonObject> {
    val filter = q("filter")?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() } ?: JsonObject()
    val search = q("search").orEmpty().trim()
    var list = all.filter { item ->
        filter.entrySet().all { (k, v) ->
            val key = if (k == "archived") "isArchivedByObserver" else k
            val have = item.s(key)
            when {
                !item.has(key) || v.isJsonNull -> true // a filter on a field these items lack is ignored
                v.isJsonObject -> v.asJsonObject.let { r -> (r.s("\$gt")?.let { (have ?: "") > it } ?: true) && (r.s("\$lt")?.let { (have ?: "") < it } ?: true) }
                v.isJsonArray -> v.asJsonArray.isEmpty || v.asJsonArray.any { it.isJsonPrimitive && it.asString.equals(have, true) }
                else -> v.asString.equals(have, true)
            }
        } && (search.isEmpty() || listOf("name", "describe", "serialNumber", "phone").any { item.s(it)?.contains(search, true) == true } ||
            item.o("user")?.s("name")?.contains(search, true) == true)
    }
    q("orderBy")?.takeIf { it.isNotBlank() }?.let { ob ->
        list = list.sortedBy { it.s(ob)?.let { s -> s.toBigDecimalOrNull()?.let { n -> "%030.6f".format(n + 1e15.toBigDecimal()) } ?: s } ?: "" }
        if (q("order")?.lowercase() == "desc") list = list.reversed()
    }
    return list
}

private fun Call.page(all: List<JsonObject>): JsonObject {
    val list = filtered(all)
    val size = q("pageSize")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
    val page = maxOf(1, q("page")?.toIntOrNull() ?: 1)
    return json("items" to list.drop((page - 1) * size).take(size), "total" to list.size, "page" to page, "pageSize" to size)
}

/** The report range, read from {"range":{"$gt","$lt"}}, {"$gt","$lt"} or {"from","to"}. */
private fun Call.inRange(date: String?): Boolean {
    val r = body.o("range") ?: body
    val from = r.s("\$gt") ?: r.s("from"); val to = r.s("\$lt") ?: r.s("to")
    val d = date ?: return true
    return (from == null || d >= from) && (to == null || d <= to)
}

private fun Call.report(extra: JsonObject, items: List<JsonObject>): JsonObject {
    val r = body.o("range") ?: json("\$gt" to body.s("from"), "\$lt" to body.s("to"))
    return json("range" to r, "currency" to "irt", "unit" to "rial", "createdAt" to now(), "createdBy" to user?.let { srv.profile(it) }, "description" to body.s("description"), "items" to items)
        .also { o -> extra.entrySet().forEach { (k, v) -> o.add(k, v) } }
}

private fun Call.billsReport(filter: (JsonObject) -> Boolean, head: JsonObject): JsonObject {
    val bills = c("bills").of(uid).filter { !it.b("deleted") && filter(it) }.sortedBy { it.s("createdAt") }
    var running = bills.filter { !inRange(it.s("createdAt")) && it.s("createdAt").orEmpty() < (body.o("range")?.s("\$gt") ?: body.s("from") ?: "") }.sumOf { it.l("credit") }
    val start = running
    val items = bills.filter { inRange(it.s("createdAt")) }.map { b ->
        running += b.l("credit")
        b.deepCopy().set("partnerName", c("partners")[b.s("partnerID")]?.s("name")).set("runningBalance", running)
    }
    return report(head.set("openingBalance", start).set("closingBalance", running)
        .set("positiveSum", items.filter { it.l("credit") > 0 }.sumOf { it.l("credit") }).set("negativeSum", items.filter { it.l("credit") < 0 }.sumOf { it.l("credit") }), items)
}

/** A one-font, text-only PDF (PDF 1.4) of the given lines; characters outside Latin-1 print as '?'. */
fun simplePdf(title: String, lines: List<String>): ByteArray {
    val esc = { s: String -> s.map { ch -> if (ch.code in 32..255) ch else '?' }.joinToString("").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") }
    val pages = (listOf(title, "") + lines).chunked(50)
    val objs = ArrayList<String>()
    objs += "<< /Type /Catalog /Pages 2 0 R >>"
    objs += "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${4 + it * 2} 0 R" }}] /Count ${pages.size} >>"
    objs += "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"
    for (pg in pages) {
        val text = pg.joinToString("\n") { "(${esc(it)}) Tj T*" }
        val stream = "BT /F1 11 Tf 14 TL 40 800 Td\n$text\nET"
        objs += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents ${objs.size + 2} 0 R >>"
        objs += "<< /Length ${stream.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$stream\nendstream"
    }
    val out = ByteArrayOutputStream(); val offs = ArrayList<Int>()
    out.write("%PDF-1.4\n".toByteArray())
    objs.forEachIndexed { i, o -> offs += out.size(); out.write("${i + 1} 0 obj\n$o\nendobj\n".toByteArray(Charsets.ISO_8859_1)) }
    val xref = out.size()
    out.write(("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n" + offs.joinToString("") { "%010d 00000 n \n".format(it) } +
        "trailer\n<< /Size ${objs.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n").toByteArray(Charsets.ISO_8859_1))
    return out.toByteArray()
}

/** The PDF of one JSON value: its scalar fields, then one line per item of its lists. */
fun jsonPdf(title: String, data: JsonElement): ByteArray {
    val lines = ArrayList<String>()
    fun walk(e: JsonElement, prefix: String) {
        when {
            e.isJsonObject -> e.asJsonObject.entrySet().forEach { (k, v) ->
                if (v.isJsonPrimitive) lines += "$prefix$k: ${v.asString}" else if (!v.isJsonNull) { lines += "$prefix$k:"; walk(v, "$prefix  ") } }
            e.isJsonArray -> e.asJsonArray.forEachIndexed { i, v ->
                if (v.isJsonObject) lines += "$prefix${i + 1}. " + v.asJsonObject.entrySet().filter { it.value.isJsonPrimitive }.joinToString("  ") { "${it.key}=${it.value.asString}" }
                else lines += "$prefix${i + 1}. $v" }
            e.isJsonPrimitive -> lines += prefix + e.asString
        }
    }
    walk(data, "")
    return simplePdf(title, lines)
}

internal fun StubServer.moreRoutes() {
    route("GET", "sharedPartners") { page(sharedPartners()) }
    route("GET", "sharedPartners/summary") {
        val all = sharedPartners(); val known = c("sharedVisits").of(uid).map { it.s("partnerId") }.toSet()
        val fresh = all.filter { it.s("id") !in known }
        json("totalCount" to all.size, "updatedCount" to all.count { it.b("hasNewItems") && it.s("id") in known }, "newCount" to fresh.size, "newUsers" to fresh.map { it.get("user") })
    }
    route("POST", "sharedPartners/events/visitList") { sharedPartners().forEach { p -> c("sharedVisits").items.putIfAbsent("$uid-${p.s("id")}", json("id" to "$uid-${p.s("id")}", "partnerId" to p.s("id"), "seenV" to "", "createdAt" to now()).also { c("sharedVisits").owners["$uid-${p.s("id")}"] = uid }) }; Unit }
    route("POST", "sharedPartners/{p}/events/visitBillsList") {
        val p = sharedPartner(p("p"))
        val v = c("bills").of(p.s("creator")!!).filter { it.s("partnerID") == p.s("id") }.maxOfOrNull { it.s("v")!! }.orEmpty()
        val old = c("sharedVisits")["$uid-${p.s("id")}"]
        c("sharedVisits").save(uid, json("id" to "$uid-${p.s("id")}", "partnerId" to p.s("id"), "seenV" to v, "createdAt" to (old?.s("createdAt") ?: now()), "visitedAt" to now()), null); Unit
    }
    route("POST", "sharedPartners/events/visitChequeList") { c("sharedVisits").save(uid, json("id" to "$uid-cheques", "partnerId" to null, "seenV" to srv.store.nextV()), null); Unit }
    route("GET", "sharedPartners/{p}/bills/summary") {
        val sp = sharedPartner(p("p")); val bills = sharedBills(sp); val credits = bills.map { it.l("credit") }
        json("id" to sp.s("id"), "balance" to credits.sum(), "count" to bills.size, "totalBalance" to credits.sumOf { kotlin.math.abs(it) },
            "positiveBalance" to credits.filter { it > 0 }.sum(), "negativeBalance" to credits.filter { it < 0 }.sum(), "positiveCount" to credits.count { it > 0 },
            "negativeCount" to credits.count { it < 0 }, "deleted" to sp.b("deleted"), "isArchivedByObserver" to sp.b("isArchivedByObserver"), "user" to sp.get("user"))
    }
    route("GET", "sharedPartners/{p}/bills") { page(sharedBills(sharedPartner(p("p")))) }
    route("GET", "sharedPartners/{p}/bills/{b}") { sharedBills(sharedPartner(p("p"))).firstOrNull { it.s("id") == p("b") } ?: throw HttpError(404, "no such bill") }
    for ((path, arch) in listOf("sharedPartners/{w}/archive" to true, "sharedPartners/{w}/unArchive" to false)) route("PATCH", path) {
        if (sharedPartners().none { it.s("creator") == p("w") }) throw HttpError(404, "no such writer")
        if (arch) c("sharedArchive").save(uid, json("id" to "$uid-${p("w")}", "writerId" to p("w"), "createdAt" to now()), null) else c("sharedArchive").items.remove("$uid-${p("w")}"); Unit
    }
    route("GET", "shared/cheques") { page(sharedCheques()) }
    route("GET", "shared/cheques/summary") {
        val list = filtered(sharedCheques()).map { it.o("bill")!!.l("credit") }
        json("positiveCount" to list.count { it > 0 }, "negativeCount" to list.count { it < 0 }, "positiveSum" to list.filter { it > 0 }.sum(), "negativeSum" to list.filter { it < 0 }.sum())
    }
    route("GET", "shared/cheques/updates") {
        val seen = c("sharedVisits")["$uid-cheques"]?.s("seenV").orEmpty()
        val all = sharedCheques()
        json("totalCount" to all.size, "newCount" to all.count { it.s("v")!! > seen })
    }
    route("GET", "shared/cheques/{id}") { sharedCheques().firstOrNull { it.s("id") == p("id") } ?: throw HttpError(404, "no such cheque") }

    // Reports (JSON) from the stored data.
    route("POST", "reports/v2/books/{b}/bills") { bookBillsReport(p("b")) }
    route("POST", "reports/v2/partners/{p}/bills") { partnerBillsReport(p("p")) }
    route("POST", "reports/books/{b}/partners") { partnersReport(p("b")) }
    route("POST", "reports/products") { inventoryReport() }
    route("POST", "reports/products/{id}/records") { productRecordsReport(p("id")) }
    route("POST", "reports/accounts/{a}/transactions") { transactionsReport(p("a")) }

    // PDF downloads (report server). The app posts the report (or invoice) data it fetched; a body
    // with no items but the report's id (bookId, partnerId, productId, accountId) gets the report
    // computed here first.
    val pdfs: List<Triple<String, String, Call.(String?) -> JsonObject?>> = listOf(
        Triple("reports/v2/book/bills", "Book bills report") { id -> id?.let { bookBillsReport(it) } },
        Triple("reports/v2/partner/bills", "Partner bills report") { id -> id?.let { partnerBillsReport(it) } },
        Triple("reports/book/partners", "Book partners report") { id -> id?.let { partnersReport(it) } },
        Triple("reports/inventory", "Inventory report") { _ -> inventoryReport() },
        Triple("reports/productRecords", "Product records report") { id -> id?.let { productRecordsReport(it) } },
        Triple("reports/accountTransactions", "Account transactions report") { id -> id?.let { transactionsReport(it) } },
        Triple("reports/invoiceV2", "Invoice") { _ -> null },
        Triple("reports/shared/invoiceV2", "Shared invoice") { _ -> null })
    for ((path, title, compute) in pdfs) route("POST", path) {
        val id = listOf("bookId", "partnerId", "productId", "accountId").firstNotNullOfOrNull { body.s(it) }
        val data = if (bodyEl.isJsonObject && !body.has("items")) compute(id) ?: bodyEl else bodyEl
        Raw(200, "application/pdf", jsonPdf(title, data))
    }
}

private fun Call.bookBillsReport(bookId: String): JsonObject {
    val book = c("books").mine(uid, bookId); val pids = c("partners").of(uid).filter { it.s("bookID") == book.s("id") }.map { it.s("id") }.toSet()
    return billsReport({ it.s("partnerID") in pids }, json("book" to book))
}

private fun Call.partnerBillsReport(partnerId: String): JsonObject {
    val pt = c("partners").mine(uid, partnerId)
    return billsReport({ it.s("partnerID") == pt.s("id") }, json("partner" to pt, "book" to c("books")[pt.s("bookID")]))
}

private fun Call.partnersReport(bookId: String): JsonObject {
    val book = c("books").mine(uid, bookId)
    val items = c("partners").of(uid).filter { it.s("bookID") == book.s("id") && !it.b("deleted") }.map { pt ->
        val bills = c("bills").of(uid).filter { it.s("partnerID") == pt.s("id") && !it.b("deleted") && inRange(it.s("createdAt")) }
        json("partnerId" to pt.s("id"), "name" to pt.s("name"), "phone" to pt.s("phone"), "avatar" to null, "balance" to bills.sumOf { it.l("credit") }, "billsCount" to bills.size)
    }
    return report(json("book" to json("id" to book.s("id"), "name" to book.s("name"), "balance" to items.sumOf { it.l("balance") })), items)
}

private fun Call.inventoryReport(): JsonObject {
    val items = c("products").of(uid).filter { !it.b("deleted") }.map { pr ->
        val recs = c("productRecords").of(uid).filter { it.s("productId") == pr.s("id") && !it.b("deleted") && inRange(it.s("date") ?: it.s("createdAt")) }
        val stock = recs.fold(java.math.BigDecimal.ZERO) { a, r -> a + r.get("amount").asBigDecimal }
        json("productId" to pr.s("id"), "name" to pr.s("name"), "unit" to pr.s("unit"), "stock" to stock, "recordsCount" to recs.size,
            "value" to recs.sumOf { (it.get("amount").asBigDecimal * it.l("unitPrice").toBigDecimal()).toLong() })
    }
    return report(JsonObject(), items)
}

private fun Call.productRecordsReport(productId: String): JsonObject {
    val pr = c("products").mine(uid, productId)
    var stock = java.math.BigDecimal.ZERO
    val items = c("productRecords").of(uid).filter { it.s("productId") == pr.s("id") && !it.b("deleted") }.sortedBy { it.s("date") ?: it.s("createdAt") }
        .map { r -> stock += r.get("amount").asBigDecimal; r.deepCopy().set("stock", stock) }.filter { inRange(it.s("date") ?: it.s("createdAt")) }
    return report(json("product" to pr), items)
}

private fun Call.transactionsReport(accountId: String): JsonObject {
    val acc = c("bankAccounts").mine(uid, accountId)
    val items = c("bankTransactions").of(uid).filter { it.s("accountId") == acc.s("id") && !it.b("deleted") && inRange(it.s("date") ?: it.s("createdAt")) }
        .sortedBy { it.s("date") ?: it.s("createdAt") }
    return report(json("account" to acc, "balance" to items.sumOf { it.l("credit") }, "positiveSum" to items.filter { it.l("credit") > 0 }.sumOf { it.l("credit") },
        "negativeSum" to items.filter { it.l("credit") < 0 }.sumOf { it.l("credit") }), items)
}
