// Stand-in for the app's own backend server: books, partners, bills, notes, invoices, cheques and
// cheque-bills, bill attachments and SMS. Each write answers with the item and the `changes` it made.
package stubserver

import com.google.gson.JsonObject

private fun JsonObject.live() = !b("deleted")

internal fun Call.recalcBook(bookId: String?) {
    val book = c("books")[bookId] ?: return
    val ps = c("partners").of(uid).filter { it.s("bookID") == bookId && it.live() }
    save("books", book.set("bookBalance", ps.sumOf { it.l("balance") }).set("positiveBalance", ps.filter { it.l("balance") > 0 }.sumOf { it.l("balance") })
        .set("negativeBalance", ps.filter { it.l("balance") < 0 }.sumOf { it.l("balance") }))
}

/** A partner's balance is the sum of its live bills' credit (as the app's own queries sum it). */
internal fun Call.recalcPartner(partnerId: String?) {
    val p = c("partners")[partnerId] ?: return
    val bills = c("bills").of(uid).filter { it.s("partnerID") == partnerId && it.live() }.map { it.l("credit") }
    save("partners", p.set("balance", bills.sum()).set("positiveBalance", bills.filter { it > 0 }.sum()).set("negativeBalance", bills.filter { it < 0 }.sum()))
    recalcBook(p.s("bookID"))
}

/** Sets a flag (deleted, partnerDeleted, bookDeleted…) on the matching items, saving only those that change. */
internal fun Call.flag(coll: String, key: String, value: Boolean, where: (JsonObject) -> Boolean) =
    c(coll).of(uid).filter { where(it) && it.b(key) != value }.forEach { save(coll, it.set(key, value)) }

private fun Call.newPartner(bookId: String?, name: String?, phone: String?): JsonObject {
    c("books").mine(uid, bookId ?: throw HttpError(400, "bookID required"))
    val observer = phone?.let { ph -> c("users").items.values.firstOrNull { it.s("phone") == normPhone(ph) } }
    return save("partners", json("deleted" to false, "bookDeleted" to false, "balance" to 0, "positiveBalance" to 0, "negativeBalance" to 0,
        "observerId" to observer?.s("id"), "name" to name, "bookID" to bookId, "phone" to phone, "isRegistered" to (observer != null),
        "nationalCode" to null, "zipcode" to null, "address" to null, "createdAt" to now()))
}

private fun Call.bookOf(partnerId: String?) = c("books")[c("partners")[partnerId]?.s("bookID")]

/** Resolves the request's `partner` (an existing one by id, or a new one in a book); the second is the new partner. */
private fun Call.partnerRef(current: String? = null): Pair<JsonObject, JsonObject?> {
    val ref = body.o("partner") ?: json("id" to (body.s("partnerID") ?: body.s("partnerId") ?: current))
    ref.s("id")?.let { return c("partners").mine(uid, it) to null }
    // The onboarding invoice names only the buyer: the partner goes to the user's first book, made if there is none.
    val book = ref.s("bookID") ?: ref.s("bookId") ?: (c("books").of(uid).firstOrNull { !it.b("deleted") } ?: save("books", json("name" to "دفتر من",
        "localId" to null, "creator" to uid, "deleted" to false, "bookBalance" to 0, "positiveBalance" to 0, "negativeBalance" to 0))).s("id")
    val np = newPartner(book, ref.s("name"), ref.s("phone"))
    return np to np
}

private fun Call.quota() {
    if (srv.subscription(uid).l("nRemainingBills") <= 0) throw HttpError(402, "سقف فاکتورهای اشتراک شما پر شده است")
}

/** Drops what an earlier version of the bill made (transactions, cheque links, stock records). */
private fun Call.unlink(billId: String) {
    flag("bankTransactions", "deleted", true) { it.s("connectingId") == billId }
    flag("productRecords", "deleted", true) { it.s("orderId") == billId }
    c("chequeBills").of(uid).filter { it.s("billId") == billId && it.live() }.forEach { cb ->
        save("chequeBills", cb.set("deleted", true))
        c("cheques")[cb.s("chequeId")]?.takeIf { it.s("createdBy") == billId }?.let { save("cheques", it.set("deleted", true)) }
    }
}

/** A bank transaction the server makes itself; it carries its own id as localId (the app's rows need one). */
internal fun Call.transaction(accountId: String, credit: Long, connectingId: String?, describe: String?, type: String?, date: String?): JsonObject {
    val acc = c("bankAccounts").mine(uid, accountId)
    return save("bankTransactions", json("deleted" to false, "accountDeleted" to acc.b("deleted"), "createdAt" to (date ?: now()), "date" to date,
        "describe" to describe, "paymentType" to (type ?: "other"), "accountId" to accountId, "credit" to credit, "photo" to null,
        "attachments" to emptyList<String>(), "connectingId" to connectingId, "localId" to null)).let { it.set("localId", it.s("id")) }
}

/** Creates or updates a bill or invoice from the request body, with its payment parts. */
private fun Call.writeBill(old: JsonObject?, type: String): JsonObject {
    if (old == null) quota()
    val (partner, np) = partnerRef(old?.s("partnerID"))
    val oldPartner = old?.s("partnerID")
    val bill = old ?: JsonObject()
    old?.s("id")?.let { unlink(it) }
    val photos = body.a("photos").filter { it.isJsonPrimitive }.map { it.asString }
    val credit = body.l("credit"); val paid = body.l("paid"); val date = body.s("date")
    bill.set("partnerID", partner.s("id")).set("creator", uid).set("credit", credit).set("paid", paid).set("deleted", false)
        .set("partnerDeleted", partner.b("deleted")).set("bookDeleted", bookOf(partner.s("id"))?.b("deleted") ?: false).set("type", type)
        .set("describe", body.s("describe")).set("createdAt", date ?: old?.s("createdAt") ?: now()).set("photo", photos.firstOrNull())
        .set("photos", photos).set("sms", old?.b("sms") ?: false).set("connectingId", null).set("localId", body.s("localId") ?: old?.s("localId"))
    save("bills", bill)
    val billId = bill.s("id")!!
    val out = bill.deepCopy()
    var newAccount: JsonObject? = null
    body.o("newBankAccount")?.let { newAccount = save("bankAccounts", json("name" to it.s("name"), "type" to 1, "describe" to it.s("describe"), "deleted" to false, "localId" to it.s("localId"))) }
    val accountId = body.o("account")?.s("id") ?: newAccount?.s("id")
    // The bank side has the app's sign: a bill's credit is already it ("got money" +, "gave money" -), while an invoice's
    // paid has the invoice's (a sale -, a purchase +), so a sale's payment is a deposit and a purchase's a withdrawal.
    val transactions = listOfNotNull(accountId?.let { transaction(it, if (type == "invoice") -paid else credit, billId, body.s("describe"), body.s("transactionType"), date) })
    body.o("cheque")?.let { chq -> cheque(chq, billId, partner.s("id")!!, if (type == "invoice") paid else credit) }
    if (type == "invoice") out.add("invoiceItems", el(invoiceItems(billId, out)))
    recalcPartner(partner.s("id"))
    if (oldPartner != null && oldPartner != partner.s("id")) recalcPartner(oldPartner)
    return out.set("transactions", transactions).set("newPartner", np?.let { c("partners")[it.s("id")] }).set("newAccount", newAccount)
}

/** Saves the cheque sent with a bill (new, or an existing one by id) and links it to the bill. */
private fun Call.cheque(chq: JsonObject, billId: String, partnerId: String, credit: Long) {
    val existing = chq.s("id")?.let { c("cheques")[it] }
    val cheque = existing ?: json("createdBy" to billId, "deleted" to false)
    for (k in listOf("serialNumber", "sayadiId", "bankId", "issuerNationalCode", "receiverNationalCode", "issueDate", "dueDate"))
        if (existing == null || chq.has(k)) cheque.add(k, chq.get(k) ?: el(null))
    cheque.set("deleted", false).set("status", chq.s("status") ?: cheque.s("status") ?: "PENDING").set("photos", chq.a("photos").filter { !it.isJsonNull })
        .set("credit", chq.s("credit")?.toLongOrNull() ?: kotlin.math.abs(credit))
    save("cheques", cheque)
    save("chequeBills", json("id" to "${cheque.s("id")}-$billId", "chequeId" to cheque.s("id"), "billId" to billId, "partnerId" to partnerId, "deleted" to false))
}

/** An invoice's rows become stock records (orderId = the bill); new items first become products. */
private fun Call.invoiceItems(billId: String, bill: JsonObject): List<JsonObject> {
    val newProducts = body.a("newItems").map { it.asJsonObject }.map { ni ->
        val prod = save("products", json("deleted" to false, "name" to ni.s("name"), "unit" to (ni.s("unit") ?: "عدد"), "desc" to ni.s("desc"),
            "photo" to emptyList<String>(), "showInCatalog" to false, "categoryName" to null, "minOrderAmount" to null, "unitPrice" to (ni.s("unitPrice") ?: ni.s("rate"))?.toLongOrNull()))
        // New items may come as count/rate/priority (the app's NewInvoiceItemDto) or as amount/unitPrice/lineNumber.
        ni.deepCopy().set("productId", prod.s("id")).set("amount", ni.get("amount") ?: ni.get("count")).set("unitPrice", ni.s("unitPrice") ?: ni.s("rate"))
            .set("lineNumber", ni.s("lineNumber") ?: ni.s("priority"))
    }
    val rows = (body.a("invoiceItems").map { it.asJsonObject } + newProducts).mapIndexed { i, it ->
        c("products").mine(uid, it.s("productId") ?: throw HttpError(400, "productId required"))
        save("productRecords", json("deleted" to false, "productDeleted" to false, "unitPrice" to it.l("unitPrice"), "amount" to (it.get("amount") ?: el(0)),
            "desc" to it.s("desc"), "productId" to it.s("productId"), "orderId" to billId, "createdAt" to now(), "date" to body.s("date"),
            "lineNumber" to (it.s("lineNumber")?.toIntOrNull() ?: (i + 1)), "discount" to it.l("discount"), "purchasePrice" to it.s("purchasePrice")?.toLongOrNull()))
    }
    val profit = rows.sumOf { r -> r.s("purchasePrice")?.toLongOrNull()?.let { pp -> ((r.l("unitPrice") - pp).toBigDecimal() * r.get("amount").asBigDecimal.abs()).toLong() - r.l("discount") } ?: 0L }
    val inv = c("invoices")[billId] ?: json("id" to billId, "number" to c("invoices").of(uid).size + 1L)
    save("invoices", inv.set("deleted", false).set("additionalCost", body.l("additionalCost")).set("additionalCostLabel", body.s("additionalCostLabel"))
        .set("tax", body.l("tax")).set("profit", profit))
    bill.set("invoice", inv).set("newProducts", newProducts.map { c("products")[it.s("productId")] })
    return rows
}

private fun Call.deleteBill(id: String): JsonObject {
    val bill = c("bills").mine(uid, id)
    save("bills", bill.set("deleted", true))
    unlink(id)
    c("invoices")[id]?.let { save("invoices", it.set("deleted", true)) }
    recalcPartner(bill.s("partnerID"))
    return bill.deepCopy().set("transactions", emptyList<Any>()).set("newPartner", null).set("newAccount", null)
}

private fun Call.sendSms(to: String?, text: String): Unit {
    if (to.isNullOrBlank()) throw HttpError(400, "partner has no phone")
    c("smsOutbox").save(uid, json("to" to to, "text" to text, "createdAt" to now()), null)
}

internal fun StubServer.ledgerRoutes() {
    route("GET", "books") { c("books").since(uid, q("v_gt")) }
    route("POST", "books") {
        withChanges(save("books", json("name" to body.s("name"), "localId" to body.s("localId"), "creator" to uid, "deleted" to false,
            "bookBalance" to 0, "positiveBalance" to 0, "negativeBalance" to 0)))
    }
    route("PATCH", "books/{id}") { withChanges(save("books", c("books").mine(uid, p("id")).set("name", body.s("name")))) }
    for ((m, path, del) in listOf(Triple("DELETE", "books/{id}", true), Triple("POST", "books/{id}/restore", false))) route(m, path) {
        val book = save("books", c("books").mine(uid, p("id")).set("deleted", del))
        flag("partners", "bookDeleted", del) { it.s("bookID") == p("id") }
        val pids = c("partners").of(uid).filter { it.s("bookID") == p("id") }.mapNotNull { it.s("id") }.toSet()
        flag("bills", "bookDeleted", del) { it.s("partnerID") in pids }
        flag("reminders", "bookDeleted", del) { it.s("partnerId") in pids }
        withChanges(book)
    }

    route("GET", "partners") { c("partners").since(uid, q("v_gt")) }
    route("GET", "partners/{id}") {
        val p = c("partners").mine(uid, p("id"))
        val bills = c("bills").of(uid).filter { it.s("partnerID") == p.s("id") && it.live() && it.s("type") != "note" }
        val obs = c("users")[p.s("observerId")]
        val visit = obs?.let { c("sharedVisits")["${it.s("id")}-${p.s("id")}"] }
        p.deepCopy().set("billsCount", bills.size).set("positiveBillsCount", bills.count { it.l("credit") > 0 }).set("negativeBillsCount", bills.count { it.l("credit") < 0 })
            .set("latestBillCreatedAt", bills.maxOfOrNull { it.s("createdAt").orEmpty() })
            .set("observer", obs?.let { json("id" to it.s("id"), "name" to it.s("name"), "phone" to it.s("phone"), "role" to it.s("role"), "businessTitle" to it.s("businessTitle"), "photo" to it.get("photo")) })
            .set("observedAt", visit?.let { it.s("createdAt") }).set("latestVisitByObserverAt", visit?.s("visitedAt"))
            .set("archivedByObserverAt", obs?.let { c("sharedArchive")["${it.s("id")}-$uid"]?.s("createdAt") })
    }
    route("POST", "partners") {
        val np = newPartner(body.s("bookID") ?: body.s("bookId"), body.s("name") ?: body.s("fullName"), body.s("phone") ?: body.s("phoneNumber"))
        for (k in listOf("nationalCode", "zipcode", "address", "localId")) body.get(k)?.let { np.add(k, it) }
        body.get("zipCode")?.let { np.add("zipcode", it) }
        withChanges(save("partners", np))
    }
    route("PATCH", "partners/{id}") {
        val p = c("partners").mine(uid, p("id"))
        // The app's partner bodies may name fields fullName, phoneNumber and zipCode.
        for ((k, v) in body.entrySet()) if (k !in setOf("id", "v", "bookID", "bookId", "balance", "deleted"))
            p.add(mapOf("fullName" to "name", "phoneNumber" to "phone", "zipCode" to "zipcode")[k] ?: k, v)
        withChanges(save("partners", p))
    }
    route("PATCH", "movePartner/{id}") {
        val p = c("partners").mine(uid, p("id")); val from = p.s("bookID")
        val to = c("books").mine(uid, body.s("bookId") ?: body.s("bookID") ?: throw HttpError(400, "bookId required"))
        save("partners", p.set("bookID", to.s("id")).set("bookDeleted", to.b("deleted")))
        flag("bills", "bookDeleted", to.b("deleted")) { it.s("partnerID") == p.s("id") }
        recalcBook(from); recalcBook(to.s("id"))
        withChanges(p)
    }
    for ((m, path, del) in listOf(Triple("DELETE", "partners/{id}", true), Triple("POST", "partners/{id}/restore", false))) route(m, path) {
        val p = save("partners", c("partners").mine(uid, p("id")).set("deleted", del))
        flag("bills", "partnerDeleted", del) { it.s("partnerID") == p.s("id") }
        flag("reminders", "partnerDeleted", del) { it.s("partnerId") == p.s("id") }
        recalcBook(p.s("bookID"))
        withChanges(p)
    }
    route("POST", "partners/{id}/sendBalanceSms") {
        val p = c("partners").mine(uid, p("id"))
        sendSms(p.s("phone"), "مانده حساب ${p.s("name")} نزد ${user?.s("businessTitle") ?: user?.s("name")}: ${p.l("balance")} ریال")
    }

    route("GET", "bills") {
        val idGt = q("id_gt")?.takeIf { it.isNotBlank() && it != "null" }
        c("bills").since(uid, q("v_gt")).filter { idGt == null || it.s("id")!! > idGt }
    }
    route("POST", "bills") { withChanges(writeBill(null, "bill")) }
    route("PATCH", "bills/{id}") { withChanges(writeBill(c("bills").mine(uid, p("id")), c("bills").mine(uid, p("id")).s("type") ?: "bill")) }
    route("DELETE", "bills/{id}") { withChanges(deleteBill(p("id"))) }
    route("GET", "invoices") { c("invoices").since(uid, q("v_gt")) }
    route("POST", "invoices") { withChanges(writeBill(null, "invoice")) }
    route("PATCH", "invoices/{id}") { withChanges(writeBill(c("bills").mine(uid, p("id")), "invoice")) }
    route("DELETE", "invoices/{id}") { withChanges(deleteBill(p("id"))) }
    route("POST", "bills/addNote") {
        val (partner, _) = partnerRef()
        val note = save("bills", json("partnerID" to partner.s("id"), "creator" to uid, "credit" to 0, "paid" to 0, "deleted" to false, "partnerDeleted" to false,
            "bookDeleted" to false, "type" to "note", "describe" to (body.s("describe") ?: body.s("description") ?: body.s("text")), "createdAt" to (body.s("date") ?: body.s("createdAt") ?: now()),
            "photo" to null, "photos" to emptyList<String>(), "sms" to false, "connectingId" to null, "localId" to body.s("localId")))
        withChanges(note)
    }
    route("POST", "bills/updateNote") {
        val note = c("bills").mine(uid, body.s("id") ?: body.s("billId") ?: body.s("noteID") ?: throw HttpError(400, "id required"))
        if (note.s("type") != "note") throw HttpError(400, "not a note")
        (body.s("describe") ?: body.s("description") ?: body.s("text"))?.let { note.set("describe", it) }
        (body.s("date") ?: body.s("createdAt"))?.let { note.set("createdAt", it) }
        withChanges(save("bills", note))
    }
    route("POST", "sendBillSms") {
        val bill = c("bills").mine(uid, body.s("billId") ?: throw HttpError(400, "billId required"))
        val p = c("partners")[bill.s("partnerID")]
        sendSms(p?.s("phone"), "${if (bill.s("type") == "invoice") "فاکتور" else "سند"} ${bill.l("credit")} ریال - ${bill.s("describe").orEmpty()}")
        save("bills", bill.set("sms", true)); Unit
    }
    // One bill or invoice in full (rows, invoice, partner, cheque), which the app merges into its PDF request.
    route("GET", "partners/{p}/bills/{b}") {
        val bill = c("bills").mine(uid, p("b")).takeIf { it.s("partnerID") == p("p") } ?: throw HttpError(404, "no such bill for this partner")
        ownBill(bill)
    }

    // Attachments: pre-signed style links to this server's own file store.
    route("GET", "bill/putAttachmentLink") { val n = srv.store.newId(); json("name" to n, "url" to srv.baseUrl + "files/" + n) }
    // The app names an upload "<name>.<extension>" (name as putAttachmentLink gave it) and asks for it so.
    route("GET", "bill/attachmentLink/{name}", auth = false) {
        val name = p("name").substringBeforeLast(".")
        if (name !in srv.store.files) throw HttpError(404, "no such file")
        json("url" to srv.baseUrl + "files/" + name)
    }
    route("PUT", "files/{name}", auth = false) { srv.store.files[p("name")] = contentType to raw; Unit }
    route("GET", "files/{name}", auth = false) {
        val (t, bytes) = srv.store.files[p("name")] ?: throw HttpError(404, "no such file")
        Raw(200, t.ifEmpty { "application/octet-stream" }, bytes)
    }

    route("GET", "cheques") { c("cheques").since(uid, q("v_gt")) }
    route("GET", "cheque-bills") { c("chequeBills").since(uid, q("v_gt")) }
    route("PATCH", "cheques/{id}") {
        val chq = c("cheques").mine(uid, p("id"))
        for (k in listOf("serialNumber", "sayadiId", "issuerNationalCode", "receiverNationalCode", "bankId", "dueDate", "issueDate", "photos")) body.get(k)?.let { chq.add(k, it) }
        withChanges(save("cheques", chq))
    }
    route("POST", "cheques/{id}/change-status") {
        val chq = c("cheques").mine(uid, p("id"))
        val status = body.s("status")?.uppercase() ?: throw HttpError(400, "status required")
        val links = c("chequeBills").of(uid).filter { it.s("chequeId") == chq.s("id") && it.live() }
        // An earlier deposit or spend of this cheque is undone before the new status applies.
        flag("bankTransactions", "deleted", true) { it.s("chequeId") == chq.s("id") }
        links.filter { c("bills")[it.s("billId")]?.s("fromCheque") == chq.s("id") }.forEach { deleteBill(it.s("billId")!!) }
        when (status) {
            // A deposit is linked to the cheque's bill, as bank transactions are to bills.
            "CLEARED" -> body.o("account")?.s("id")?.let {
                save("bankTransactions", transaction(it, chq.l("credit"), links.firstOrNull()?.s("billId"), "cheque ${chq.s("serialNumber").orEmpty()}", "cheque", now()).set("chequeId", chq.s("id")))
            }
            "SPENT" -> {
                val partnerId = body.s("partnerId") ?: throw HttpError(400, "طرف‌حساب را انتخاب کنید")
                val pt = c("partners").mine(uid, partnerId)
                val bill = save("bills", json("partnerID" to partnerId, "creator" to uid, "credit" to -chq.l("credit"), "paid" to 0, "deleted" to false,
                    "partnerDeleted" to pt.b("deleted"), "bookDeleted" to pt.b("bookDeleted"), "type" to "bill", "describe" to "cheque ${chq.s("serialNumber").orEmpty()}",
                    "createdAt" to now(), "photo" to null, "photos" to emptyList<String>(), "sms" to false, "connectingId" to null, "localId" to null, "fromCheque" to chq.s("id")))
                save("chequeBills", json("id" to "${chq.s("id")}-${bill.s("id")}", "chequeId" to chq.s("id"), "billId" to bill.s("id"), "partnerId" to partnerId, "deleted" to false))
                body.s("receiverNationalCode")?.let { chq.set("receiverNationalCode", it) }
                recalcPartner(partnerId)
            }
            "PENDING", "BOUNCED" -> {}
            else -> throw HttpError(400, "unknown status $status")
        }
        withChanges(save("cheques", chq.set("status", status)))
    }
}
