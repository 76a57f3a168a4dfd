// Stand-in for the app's own backend server: products and stock records (vitrine), catalogue and
// bookmarks, bank accounts and transactions, reminders, income/expense categories and records, and
// bank-SMS links by device. Each write answers with the item and the `changes` it made.
package stubserver

import com.google.gson.JsonObject
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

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
    val cat = c("expenseCategories").mine(uid, body.o("categoryId")?.s("id") ?: body.s("categoryId") ?: rec.s("categoryId") ?: throw HttpError(400, "categoryId required"))
    rec.s("connectingId")?.let { t -> c("bankTransactions")[t]?.let { save("bankTransactions", it.set("deleted", true)) } }
    val credit = body.s("credit") ?: rec.s("credit") ?: "0"
    val amount = credit.trim().toBigDecimalOrNull()?.toLong() ?: throw HttpError(400, "credit must be a number")
    val photos = (if (body.has("photos")) body.a("photos") else rec.a("photos")).filter { it.isJsonPrimitive }.map { it.asString }
    rec.set("categoryId", cat.s("id")).set("credit", credit).set("description", body.s("description") ?: rec.s("description"))
        .set("photos", photos).set("date", body.s("date") ?: rec.s("date") ?: now()).set("deleted", false).set("connectingId", null)
    // The bank side moves out for an expense and in for an income, whatever sign the record's credit has.
    (body.o("account")?.s("id") ?: body.s("accountId"))?.let {
        val bank = if (cat.s("type") == "expense") -kotlin.math.abs(amount) else kotlin.math.abs(amount)
        rec.set("connectingId", transaction(it, bank, null, rec.s("description"), body.s("paymentType") ?: body.s("transactionType"), rec.s("date")).s("id"))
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
        body.s("amount")?.let { r.set("amount", it.toBigDecimalOrNull() ?: throw HttpError(400, "amount must be a number")) }
        for (k in listOf("unitPrice", "desc", "purchasePrice", "date")) body.get(k)?.let { r.add(k, it) }
        withChanges(save("productRecords", r))
    }
    route("DELETE", "vitrine/record/{id}") { withChanges(save("productRecords", c("productRecords").mine(uid, p("id")).set("deleted", true))) }
    route("GET", "vitrine/catalog") {
        val seller = c("users").items.values.firstOrNull { it.s("phone") == normPhone(q("sellerPhone")) } ?: throw HttpError(404, "no such seller")
        val marks = c("bookmarks").of(uid).map { it.s("productId") }.toSet()
        val products = c("products").of(seller.s("id")!!).filter { !it.b("deleted") && it.b("showInCatalog") }.map { it.deepCopy().set("bookmarkedByVisitor", it.s("id") in marks) }
        json("seller" to json("id" to seller.s("id"), "name" to seller.s("name"), "phone" to seller.s("phone"), "businessTitle" to seller.s("businessTitle"),
            "businessAddress" to seller.s("businessAddress"), "bio" to seller.get("bio"), "photo" to seller.get("photo")), "products" to products)
    }
    route("PUT", "vitrine/products/{id}/bookmark") {
        c("products")[p("id")] ?: throw HttpError(404, "no such product")
        c("bookmarks").save(uid, json("id" to "$uid-${p("id")}", "productId" to p("id")), null); Unit
    }
    route("DELETE", "vitrine/products/{id}/bookmark") { c("bookmarks").items.remove("$uid-${p("id")}"); Unit }

    // Orders from the catalogue: a buyer orders from a seller; the seller accepts (an invoice with the
    // order's id for a partner, its rows as stock records) or rejects. The order path of the app's
    // legacy interface is kept; creating one has no source, so its body here is the buyer's
    // sellerPhone, emptorComment and items [{productId, amount}]. The list (ApiVitrineService's
    // InAppOrder) also reads the comment, totalPrice, the buyer as otherParty {name, businessName, phone} and
    // each item as {product {id, name, unit, isDeleted, images}, rate, price}.
    route("GET", "vitrine/order") { c("orders").since(uid, q("v_gt")) }
    route("POST", "vitrine/order") {
        val seller = c("users").items.values.firstOrNull { it.s("phone") == normPhone(body.s("sellerPhone")) } ?: throw HttpError(404, "no such seller")
        val sid = seller.s("id")!!
        val items = body.a("items").map { it.asJsonObject }.map { i ->
            val prod = c("products")[i.s("productId")]?.takeIf { c("products").owners[it.s("id")] == sid && !it.b("deleted") } ?: throw HttpError(404, "no such product")
            val amount = i.s("amount")?.toBigDecimalOrNull() ?: throw HttpError(400, "amount required")
            val unitPrice = prod.s("unitPrice")?.toLongOrNull() ?: 0L
            json("productId" to prod.s("id"), "amount" to amount, "unitPrice" to unitPrice, "rate" to amount, "price" to unitPrice,
                "product" to json("id" to prod.s("id"), "name" to prod.s("name"), "unit" to prod.s("unit"), "isDeleted" to false, "images" to prod.get("photo")))
        }.ifEmpty { throw HttpError(400, "no items") }
        val order = json("number" to c("orders").of(sid).size + 1L, "emptorName" to user?.s("name"), "emptorPhone" to user?.s("phone"),
            "emptorComment" to (body.s("emptorComment") ?: body.s("description")), "state" to "PENDING", "deleted" to false, "buyerId" to uid,
            "comment" to (body.s("emptorComment") ?: body.s("description")), "totalPrice" to items.sumOf { (it.get("amount").asBigDecimal * it.l("unitPrice").toBigDecimal()).toLong() },
            "items" to items, "localId" to body.s("localId"), "createdAt" to now(),
            "otherParty" to json("name" to user?.s("name"), "businessName" to user?.s("businessTitle"), "phone" to user?.s("phone")))
        c("orders").save(sid, order, null)
        // VOC: the app's type of a catalogue order, whose row opens the order by connectingID; dueAt as the app parses it
        c("events").save(sid, json("title" to "سفارش جدید", "subTitle" to user?.s("name"), "description" to order.s("emptorComment"), "type" to "VOC",
            "creator" to uid, "dueAt" to DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now()),
            "connectingID" to order.s("id")), null)
        order
    }
    route("PATCH", "vitrine/order/{id}") {
        val order = c("orders").mine(uid, p("id"))
        val state = body.s("state")?.uppercase()?.takeIf { it in setOf("PENDING", "ACCEPTED", "REJECTED") } ?: throw HttpError(400, "state must be PENDING, ACCEPTED or REJECTED")
        // the details screen changes an accepted order's state and accepts a rejected one: only a state it already has is refused
        if (order.s("state") == state) throw HttpError(409, "order already $state")
        var bill: JsonObject? = null
        if (state == "ACCEPTED") body.s("partnerId")?.let { pid ->
            val pt = c("partners").mine(uid, pid)
            val rows = order.a("items").map { it.asJsonObject }
            val total = rows.sumOf { (it.get("amount").asBigDecimal * it.l("unitPrice").toBigDecimal()).toLong() }
            bill = save("bills", json("id" to order.s("id"), "partnerID" to pid, "creator" to uid, "credit" to total, "paid" to 0, "deleted" to false,
                "partnerDeleted" to pt.b("deleted"), "bookDeleted" to pt.b("bookDeleted"), "type" to "invoice", "describe" to order.s("emptorComment"),
                "createdAt" to now(), "photo" to null, "photos" to emptyList<String>(), "sms" to false, "connectingId" to null, "localId" to null))
            rows.forEachIndexed { i, r ->
                save("productRecords", json("deleted" to false, "productDeleted" to false, "unitPrice" to r.l("unitPrice"), "amount" to r.get("amount").asBigDecimal.negate(),
                    "desc" to null, "productId" to r.s("productId"), "orderId" to order.s("id"), "createdAt" to now(), "date" to now(), "lineNumber" to i + 1,
                    "discount" to 0, "purchasePrice" to null))
            }
            save("invoices", json("id" to order.s("id"), "number" to c("invoices").of(uid).size + 1L, "deleted" to false, "additionalCost" to 0,
                "additionalCostLabel" to null, "tax" to 0, "profit" to null))
            recalcPartner(pid)
        }
        c("orders").save(uid, order.set("state", state), null)
        withChanges(json("order" to order, "bill" to bill))
    }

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

    // The timeline (notifications inbox): reminders set through it, and a VOC notice to a seller when
    // a catalogue order arrives. The app sends the id of the latest event it holds as v_gt.
    route("GET", "timeline/events") { c("events").of(uid).filter { it.s("id")!! > q("v_gt").orEmpty() }.sortedBy { it.s("id") } }
    route("POST", "timeline/reminder") {
        // the app reads a reminder's text from subTitle; a row with a description only expands, so a reminder has none
        save("events", json("title" to "یادآور", "subTitle" to body.s("description"), "description" to null, "type" to (body.s("type") ?: "RMP"),
            "creator" to uid, "dueAt" to body.s("dueAt"), "connectingID" to body.s("connectingId")))
    }

    route("GET", "reminders") { c("reminders").since(uid, q("v_gt")) }
    route("POST", "reminders") {
        val pt = c("partners").mine(uid, body.s("partnerId") ?: throw HttpError(400, "طرف‌حساب را انتخاب کنید"))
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

    // Bank-SMS links ({id: the SMS id on the device, type, name}) kept per user and device; a link
    // sent again for the same SMS replaces the earlier one.
    route("GET", "bank-sms/devices/{device}/list") { c("bankSms").items.filterKeys { it.startsWith("$uid/${p("device")}/") }.values.toList() }
    route("POST", "bank-sms/devices/{device}/insert") {
        val coll = c("bankSms"); var n = 0
        for (e in bodyEl.takeIf { it.isJsonArray }?.asJsonArray ?: throw HttpError(400, "a list is expected")) {
            val link = e.takeIf { it.isJsonObject }?.asJsonObject ?: throw HttpError(400, "an object is expected")
            val key = "$uid/${p("device")}/${link.s("id") ?: throw HttpError(400, "id required")}"
            if (key !in coll.items) n++
            coll.items[key] = link; coll.owners[key] = uid
        }
        json("inserted" to n)
    }
}
