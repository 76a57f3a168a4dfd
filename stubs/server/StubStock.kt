// Stand-in for the app's own backend server: products and stock records (vitrine), catalogue and
// bookmarks, bank accounts and transactions, reminders, income/expense categories and records, and
// bank-SMS links by device. Each write answers with the item and the `changes` it made.
package stubserver

import com.google.gson.JsonObject

private val PRODUCT_FIELDS = listOf("name", "unit", "unitPrice", "desc", "photo", "showInCatalog", "categoryName", "minOrderAmount", "sellUnitPrice", "localId")

private fun Call.latestRecord(productId: String?) =
    c("productRecords").of(uid).filter { it.s("productId") == productId && !it.b("deleted") }.maxByOrNull { it.s("createdAt").orEmpty() + it.s("v") }

private fun Call.withLatest(p: JsonObject) = withChanges(p).set("latestRecord", latestRecord(p.s("id")))

private fun Call.recalcCategory(id: String?) {
    val cat = c("expenseCategories")[id] ?: return
    val recs = c("expenseRecords").of(uid).filter { it.s("categoryId") == id && !it.b("deleted") }
    save("expenseCategories", cat.set("balance", recs.sumOf { it.l("credit") }).set("recordsCount", recs.size)
        .set("lastItemCreatedAt", recs.maxOfOrNull { it.s("createdAt").orEmpty() }))
}

/** Writes an income/expense record; an `account` (or accountId) also books a bank transaction, linked by connectingId. */
private fun Call.writeRecord(old: JsonObject?): JsonObject {
    val rec = old ?: json("createdAt" to now())
    val cat = c("expenseCategories").mine(uid, body.s("categoryId") ?: rec.s("categoryId") ?: throw HttpError(400, "categoryId required"))
    rec.s("connectingId")?.let { t -> c("bankTransactions")[t]?.let { save("bankTransactions", it.set("deleted", true)) } }
    val credit = body.s("credit") ?: rec.s("credit") ?: "0"
    val photos = if (body.has("photos")) body.a("photos").map { it.asString } else rec.a("photos").map { it.asString }
    rec.set("categoryId", cat.s("id")).set("credit", credit).set("description", body.s("description") ?: rec.s("description"))
        .set("photos", photos).set("date", body.s("date") ?: rec.s("date") ?: now()).set("deleted", false).set("connectingId", null)
    (body.o("account")?.s("id") ?: body.s("accountId"))?.let {
        rec.set("connectingId", transaction(it, credit.toBigDecimal().toLong(), null, rec.s("description"), body.s("paymentType") ?: body.s("transactionType"), rec.s("date")).s("id"))
    }
    save("expenseRecords", rec)
    val prev = old?.s("categoryId")
    recalcCategory(cat.s("id")); if (prev != null && prev != cat.s("id")) recalcCategory(prev)
    return withChanges(rec)
}

internal fun StubServer.stockRoutes() {
    route("GET", "vitrine/product") { c("products").since(uid, q("v_gt")) }
    route("POST", "vitrine/product") {
        val p = json("deleted" to false, "photo" to emptyList<String>(), "showInCatalog" to false)
        PRODUCT_FIELDS.forEach { k -> body.get(k)?.let { p.add(k, it) } }
        if (p.s("name").isNullOrBlank()) throw HttpError(400, "name required")
        withLatest(save("products", p))
    }
    route("PATCH", "vitrine/product/{id}") {
        val p = c("products").mine(uid, p("id"))
        PRODUCT_FIELDS.forEach { k -> body.get(k)?.let { p.add(k, it) } }
        withLatest(save("products", p))
    }
    for ((m, path, del) in listOf(Triple("DELETE", "vitrine/product/{id}", true), Triple("POST", "vitrine/products/{id}/restore", false))) route(m, path) {
        val p = save("products", c("products").mine(uid, p("id")).set("deleted", del))
        flag("productRecords", "productDeleted", del) { it.s("productId") == p.s("id") }
        withChanges(p)
    }
    route("GET", "vitrine/record") { c("productRecords").since(uid, q("v_gt")) }
    route("POST", "vitrine/record") {
        val prod = c("products").mine(uid, body.s("productId") ?: throw HttpError(400, "productId required"))
        withChanges(save("productRecords", json("deleted" to false, "productDeleted" to prod.b("deleted"), "unitPrice" to body.l("unitPrice"),
            "amount" to (body.s("amount")?.toBigDecimalOrNull() ?: throw HttpError(400, "amount required")), "desc" to body.s("desc"),
            "productId" to prod.s("id"), "orderId" to null, "createdAt" to now(), "date" to (body.s("date") ?: now()), "lineNumber" to 0,
            "discount" to 0, "purchasePrice" to body.s("purchasePrice")?.toLongOrNull(), "localId" to body.s("localId"))))
    }
    route("PATCH", "vitrine/record/{id}") {
        val r = c("productRecords").mine(uid, p("id"))
        body.s("amount")?.let { r.set("amount", it.toBigDecimal()) }
        for (k in listOf("unitPrice", "desc", "purchasePrice", "date")) body.get(k)?.let { r.add(k, it) }
        withChanges(save("productRecords", r))
    }
    route("DELETE", "vitrine/record/{id}") { withChanges(save("productRecords", c("productRecords").mine(uid, p("id")).set("deleted", true))) }
    route("GET", "vitrine/catalog") {
        val seller = c("users").items.values.firstOrNull { it.s("phone") == normPhone(q("sellerPhone")) } ?: throw HttpError(404, "no such seller")
        val marks = c("bookmarks").of(uid).map { it.s("productId") }.toSet()
        val products = c("products").of(seller.s("id")!!).filter { !it.b("deleted") && it.b("showInCatalog") }.map { it.deepCopy().set("bookmarked", it.s("id") in marks) }
        json("seller" to json("id" to seller.s("id"), "name" to seller.s("name"), "phone" to seller.s("phone"), "businessTitle" to seller.s("businessTitle"),
            "businessAddress" to seller.s("businessAddress"), "bio" to seller.get("bio"), "photo" to seller.get("photo")), "products" to products)
    }
    route("PUT", "vitrine/products/{id}/bookmark") {
        c("products")[p("id")] ?: throw HttpError(404, "no such product")
        c("bookmarks").save(uid, json("id" to "$uid-${p("id")}", "productId" to p("id")), null); Unit
    }
    route("DELETE", "vitrine/products/{id}/bookmark") { c("bookmarks").items.remove("$uid-${p("id")}"); Unit }

    route("GET", "bank/account") { c("bankAccounts").since(uid, q("v_gt")) }
    route("POST", "bank/account") {
        withChanges(save("bankAccounts", json("name" to (body.s("name") ?: throw HttpError(400, "name required")), "type" to (body.get("type") ?: el(1)),
            "describe" to body.s("describe"), "deleted" to false, "localId" to body.s("localId"))))
    }
    route("PATCH", "bank/account/{id}") {
        val a = c("bankAccounts").mine(uid, p("id"))
        for (k in listOf("name", "describe", "type")) body.get(k)?.let { a.add(k, it) }
        withChanges(save("bankAccounts", a))
    }
    for ((m, path, del) in listOf(Triple("DELETE", "bank/account/{id}", true), Triple("POST", "bank/accounts/{id}/restore", false))) route(m, path) {
        val a = save("bankAccounts", c("bankAccounts").mine(uid, p("id")).set("deleted", del))
        flag("bankTransactions", "accountDeleted", del) { it.s("accountId") == a.s("id") }
        withChanges(a)
    }
    route("GET", "bank/transaction") { c("bankTransactions").since(uid, q("v_gt")) }
    route("POST", "bank/transaction") {
        val t = transaction(body.s("accountId") ?: throw HttpError(400, "accountId required"), body.l("credit"), null, body.s("describe"),
            body.s("paymentType"), body.s("date") ?: body.s("createdAt"))
        t.set("localId", body.s("localId")).set("attachments", body.get("attachments") ?: el(emptyList<String>()))
        withChanges(save("bankTransactions", t.set("photo", body.a("attachments").firstOrNull()?.asString)))
    }
    route("PATCH", "bank/transaction/{id}") {
        val t = c("bankTransactions").mine(uid, p("id"))
        body.s("accountId")?.let { t.set("accountId", c("bankAccounts").mine(uid, it).s("id")) }
        body.s("credit")?.let { t.set("credit", body.l("credit")) }
        for (k in listOf("describe", "paymentType", "createdAt", "date", "photo", "attachments")) body.get(k)?.let { t.add(k, it) }
        withChanges(save("bankTransactions", t))
    }
    route("DELETE", "bank/transaction/{id}") { withChanges(save("bankTransactions", c("bankTransactions").mine(uid, p("id")).set("deleted", true))) }

    route("GET", "reminders") { c("reminders").since(uid, q("v_gt")) }
    route("POST", "reminders") {
        val pt = c("partners").mine(uid, body.s("partnerId") ?: throw HttpError(400, "partnerId required"))
        withChanges(save("reminders", json("partnerId" to pt.s("id"), "dueAt" to body.s("dueAt"), "deleted" to false, "partnerDeleted" to pt.b("deleted"),
            "bookDeleted" to pt.b("bookDeleted"), "description" to body.s("description").orEmpty())))
    }
    route("PUT", "reminders/{id}") {
        val r = c("reminders").mine(uid, p("id"))
        for (k in listOf("dueAt", "description")) body.get(k)?.let { r.add(k, it) }
        withChanges(save("reminders", r))
    }
    route("DELETE", "reminders/{id}") { withChanges(save("reminders", c("reminders").mine(uid, p("id")).set("deleted", true))) }

    // Income/expense. The app's record and clone APIs have no source; these paths follow the category ones.
    route("GET", "expense/categories") { c("expenseCategories").since(uid, q("v_gt")) }
    route("POST", "expense/categories") {
        val type = body.s("type")?.lowercase()?.takeIf { it == "income" || it == "expense" } ?: throw HttpError(400, "type must be income or expense")
        withChanges(save("expenseCategories", json("userId" to uid, "name" to body.s("name"), "icon" to body.s("icon"), "type" to type, "isDefault" to false,
            "lastItemCreatedAt" to null, "balance" to 0, "recordsCount" to 0, "archived" to false, "deleted" to false)))
    }
    route("PATCH", "expense/categories/{id}") {
        val cat = c("expenseCategories").mine(uid, p("id"))
        for (k in listOf("name", "icon", "archived")) body.get(k)?.let { cat.add(k, it) }
        withChanges(save("expenseCategories", cat))
    }
    route("PATCH", "expense/categories/{id}/archive") {
        val cat = c("expenseCategories").mine(uid, p("id"))
        if (cat.b("isDefault")) throw HttpError(400, "a default category is not archived")
        withChanges(save("expenseCategories", cat.set("archived", true)))
    }
    route("PATCH", "expense/categories/{id}/unarchive") { withChanges(save("expenseCategories", c("expenseCategories").mine(uid, p("id")).set("archived", false))) }
    route("GET", "expense/records") {
        c("expenseRecords").since(uid, q("v_gt")).filter { r -> q("categoryId")?.let { it == r.s("categoryId") } ?: true }
    }
    route("POST", "expense/records") { writeRecord(null) }
    route("PATCH", "expense/records/{id}") { writeRecord(c("expenseRecords").mine(uid, p("id"))) }
    route("DELETE", "expense/records/{id}") {
        val rec = save("expenseRecords", c("expenseRecords").mine(uid, p("id")).set("deleted", true))
        rec.s("connectingId")?.let { t -> c("bankTransactions")[t]?.let { save("bankTransactions", it.set("deleted", true)) } }
        recalcCategory(rec.s("categoryId"))
        withChanges(rec)
    }

    // Bank SMS kept per device; an SMS already held (same id, or same body and date) is not inserted twice.
    route("GET", "bank-sms/devices/{device}/list") { c("bankSms").of(uid).filter { it.s("deviceId") == p("device") } }
    route("POST", "bank-sms/devices/{device}/insert") {
        val held = c("bankSms").of(uid).filter { it.s("deviceId") == p("device") }
        var n = 0
        for (e in bodyEl.takeIf { it.isJsonArray }?.asJsonArray ?: throw HttpError(400, "a list is expected")) {
            val sms = e.asJsonObject.deepCopy().set("deviceId", p("device"))
            val same = held.firstOrNull { h -> (sms.s("id") != null && h.s("id") == sms.s("id")) || (sms.s("id") == null && h.s("body") == sms.s("body") && h.s("date") == sms.s("date")) }
            if (same != null) { sms.entrySet().forEach { (k, v) -> same.add(k, v) }; c("bankSms").save(uid, same, null) }
            else { sms.remove("id"); if (e.asJsonObject.s("id") != null) sms.set("id", e.asJsonObject.s("id")); c("bankSms").save(uid, sms, null); n++ }
        }
        json("inserted" to n)
    }
}
