// Stand-in for the app's own backend server: users and login (OTP), profile, places and jobs,
// config files, subscription (every payment path answers unpaid), referral, announcements,
// onboarding status and the AI unit suggestion.
package stubserver

import java.util.UUID
import kotlin.random.Random

private val PROVINCES = listOf(
    json("id" to 1, "name" to "تهران", "cities" to listOf(json("id" to 101, "name" to "تهران", "slug" to "tehran"), json("id" to 102, "name" to "شهریار", "slug" to "shahriar"))),
    json("id" to 2, "name" to "اصفهان", "cities" to listOf(json("id" to 201, "name" to "اصفهان", "slug" to "isfahan"), json("id" to 202, "name" to "کاشان", "slug" to "kashan"))),
    json("id" to 3, "name" to "فارس", "cities" to listOf(json("id" to 301, "name" to "شیراز", "slug" to "shiraz"))),
)
// Job categories, each with its jobs (the app's job picker shows a chip per category and lists its jobs).
private val JOBS = listOf(json("id" to 1, "name" to "فروش", "jobs" to listOf(json("id" to 11, "name" to "خرده‌فروشی"), json("id" to 12, "name" to "عمده‌فروشی"))),
    json("id" to 2, "name" to "خدمات و تولید", "jobs" to listOf(json("id" to 21, "name" to "خدمات"), json("id" to 22, "name" to "تولیدی"))))
private val UNITS = mapOf("عدد" to listOf("گوشی", "کتاب", "لامپ", "کفش", "phone", "book"), "کیلوگرم" to listOf("برنج", "شکر", "گوشت", "میوه", "rice", "sugar"),
    "لیتر" to listOf("روغن", "شیر", "آب", "oil", "milk"), "متر" to listOf("پارچه", "کابل", "لوله", "cable", "fabric"), "بسته" to listOf("پک", "بسته", "pack"))

internal fun StubServer.issueTokens(uid: String, newUser: Boolean): com.google.gson.JsonObject {
    val access = UUID.randomUUID().toString().replace("-", ""); val refresh = UUID.randomUUID().toString().replace("-", "")
    val exp = System.currentTimeMillis() / 1000 + accessTtlSeconds
    tokens[access] = uid to exp; refreshTokens[refresh] = uid
    val u = store.c("users")[uid]!!
    return json("accessToken" to access, "accessTokenTTL" to accessTtlSeconds, "accessTokenExpireDate" to exp, "expiresIn" to accessTtlSeconds,
        "refreshToken" to refresh, "refreshTokenExpireDate" to iso(java.time.Instant.now().plusSeconds(90L * 86400)),
        "role" to u.s("role"), "tokenID" to refresh, "userID" to uid, "isNewUser" to newUser)
}

private fun Call.issueCode(phone: String) {
    val code = Random.nextInt(10000, 100000).toString()
    srv.codes[phone] = code; srv.onCode?.invoke(phone, code)
}

private fun Call.checkCode(phone: String) {
    val code = body.s("code") ?: throw HttpError(400, "code required")
    if (srv.codes[phone] != code) throw HttpError(422, "کد وارد شده اشتباه است")
    srv.codes.remove(phone)
}

/** Partners that others keep under this phone now point at the user. */
private fun Call.linkPartners(phone: String?, id: String) =
    c("partners").items.values.filter { phone != null && normPhone(it.s("phone")) == phone }.forEach { pt ->
        c("partners").save(c("partners").owners[pt.s("id")]!!, pt.set("isRegistered", true).set("observerId", id), null)
    }

private fun Call.newUser(phone: String?, role: String): com.google.gson.JsonObject {
    val id = srv.store.newId()
    val u = c("users").save(id, json("id" to id, "phone" to phone, "role" to role, "name" to (body.s("name") ?: ""), "cardOwner" to null, "cardNumber" to null,
        "job" to null, "bankName" to null, "businessTitle" to null, "businessAddress" to null, "iban" to null, "hasCatalog" to false,
        "stories" to emptyList<Any>(), "bio" to emptyList<Any>(), "photo" to null, "city" to null, "logo" to null, "signature" to null,
        "stamp" to null, "createdAt" to now()), null)
    user = u
    linkPartners(phone, id)
    for ((n, t) in listOf("سایر درآمدها" to "income", "سایر هزینه‌ها" to "expense"))
        save("expenseCategories", json("userId" to u.s("id"), "name" to n, "icon" to "other", "type" to t, "isDefault" to true,
            "lastItemCreatedAt" to null, "balance" to 0, "recordsCount" to 0, "archived" to false, "deleted" to false))
    return u
}

private fun Call.userByPhone(phone: String) = c("users").items.values.firstOrNull { it.s("phone") == phone }

internal fun StubServer.profile(u: com.google.gson.JsonObject) = u.deepCopy().apply { remove("v") }

/** The first file of a multipart body, with its content type; a plain body as it is. */
internal fun Call.filePart(): Pair<String, ByteArray> {
    val boundary = contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return contentType to raw
    val text = String(raw, Charsets.ISO_8859_1)
    val start = text.indexOf("--$boundary").takeIf { it >= 0 } ?: return contentType to raw
    val headEnd = text.indexOf("\r\n\r\n", start).takeIf { it >= 0 } ?: return contentType to raw
    val end = text.indexOf("\r\n--$boundary", headEnd).takeIf { it >= 0 } ?: text.length
    val type = Regex("(?i)content-type:\\s*([^\r\n]+)").find(text.substring(start, headEnd))?.groupValues?.get(1) ?: "application/octet-stream"
    return type to raw.copyOfRange(headEnd + 4, end)
}

private fun Call.upload(field: String): Any {
    val name = srv.store.newId() + "-" + field
    srv.store.files[name] = filePart()
    val u = c("users").mine(uid, uid).set(field, json("name" to name, "url" to srv.baseUrl + "files/" + name))
    return srv.profile(c("users").save(uid, u, null))
}

/** A user who never paid still has a last subscription event, the limited plan they started on (the app reads it unconditionally). */
internal fun StubServer.subscription(uid: String): com.google.gson.JsonObject {
    val used = store.c("bills").of(uid).count { it.s("type") != "note" }
    return json("id" to "sub-$uid", "userID" to uid, "limited" to true, "isLimited" to true, "exp" to 0, "nInitBills" to billQuota,
        "nRemainingBills" to maxOf(0, billQuota - used), "lastUnlimitedSubscription" to json("id" to "sub-$uid", "userID" to uid, "event" to "newLimited", "operatorName" to "", "eventDate" to (store.c("users")[uid]?.s("createdAt") ?: now()),
            "durationDays" to 0, "comment" to null), "lastPurchaseDate" to null, "smsRemainder" to 0)
}

internal fun StubServer.authRoutes() {
    route("POST", "users/code", auth = false) {
        val phone = normPhone(body.s("phone")).ifEmpty { throw HttpError(400, "phone required") }
        issueCode(phone)
        json("next" to if (userByPhone(phone) == null) "register" else "login", "digits" to 5, "exp" to 120)
    }
    route("POST", "users/register", auth = false) {
        val phone = normPhone(body.s("phone")); checkCode(phone)
        if (userByPhone(phone) != null) throw HttpError(409, "user exists")
        srv.issueTokens(newUser(phone, "user").s("id")!!, true)
    }
    route("POST", "users/login", auth = false) {
        val phone = normPhone(body.s("phone")); checkCode(phone)
        srv.issueTokens((userByPhone(phone) ?: throw HttpError(404, "no such user")).s("id")!!, false)
    }
    route("POST", "users/guestRegister", auth = false) { srv.issueTokens(newUser(null, "guest").s("id")!!, true) }
    route("POST", "users/guestCode") {
        val phone = normPhone(body.s("phone")).ifEmpty { throw HttpError(400, "phone required") }
        if (userByPhone(phone) != null) throw HttpError(409, "phone already registered")
        issueCode(phone)
        json("next" to "register", "digits" to 5, "exp" to 120)
    }
    route("POST", "users/guestLogin") {
        val phone = normPhone(body.s("phone")); checkCode(phone)
        val u = c("users").mine(uid, uid).set("phone", phone).set("role", "user")
        body.s("name")?.let { u.set("name", it) }
        c("users").save(uid, u, null); linkPartners(phone, uid)
        srv.issueTokens(uid, false)
    }
    route("POST", "users/refreshToken", auth = false) {
        val uid = srv.refreshTokens[body.s("refreshToken")] ?: throw HttpError(401, "invalid refresh token")
        val t = srv.issueTokens(uid, false)
        json("accessToken" to t.s("accessToken"), "accessTokenTTL" to srv.accessTtlSeconds)
    }
    route("POST", "users/logout") {
        srv.tokens.entries.removeIf { it.value.first == uid }; srv.refreshTokens.values.removeIf { it == uid }; Unit
    }
    route("GET", "users/my-profile") { srv.profile(c("users").mine(uid, uid)) }
    route("PATCH", "users/my-profile") {
        val u = c("users").mine(uid, uid)
        for ((k, v) in body.entrySet()) when (k) {
            "jobId" -> u.set("job", JOBS.firstNotNullOfOrNull { cat -> cat.a("jobs").map { it.asJsonObject }.firstOrNull { it.s("id") == v.takeUnless { it.isJsonNull }?.asString }
                ?.deepCopy()?.set("category", json("id" to cat.s("id")?.toInt(), "name" to cat.s("name")))?.set("selected", true) })
            "cityId" -> u.set("city", PROVINCES.firstNotNullOfOrNull { p -> p.a("cities").map { it.asJsonObject }.firstOrNull { it.s("id") == v.takeUnless { it.isJsonNull }?.asString }
                ?.deepCopy()?.set("province", json("id" to p.s("id")?.toInt(), "name" to p.s("name"))) })
            "id", "phone", "role", "v" -> {}
            else -> u.add(k, v)
        }
        srv.profile(c("users").save(uid, u, null))
    }
    // For each kind the app names with the version it holds: the newest version here and how many items are newer.
    route("POST", "users/activity-status") {
        body.entrySet().filter { it.key in Changes.KEYS || it.key == "notifications" }.map { (k, v) ->
            val newer = c(k).since(uid, v.takeUnless { it.isJsonNull }?.asString)
            json("key" to k, "v" to (c(k).of(uid).maxOfOrNull { it.s("v")!! } ?: v.takeUnless { it.isJsonNull }?.asString ?: ""), "updates" to newer.size)
        }
    }
    route("PATCH", "users/updateBankCard") {
        val u = c("users").mine(uid, uid).set("cardNumber", body.s("cardNumber")).set("cardOwner", body.s("cardOwner"))
        srv.profile(c("users").save(uid, u, null))
    }
    route("POST", "nps-feedbacks") { c("feedbacks").save(uid, json("value" to body.l("value"), "text" to body.s("text"), "createdAt" to now()), null) }
    route("POST", "timeline/setNotificationConfig") { c("users").save(uid, c("users").mine(uid, uid).set("notificationConfig", bodyEl), null); Unit }
    for (f in listOf("Photo", "Logo", "Signature", "Stamp")) {
        route("POST", "users/upload$f") { upload(f.lowercase()) }
        route("DELETE", "users/delete$f") { srv.profile(c("users").save(uid, c("users").mine(uid, uid).set(f.lowercase(), null), null)) }
    }
    route("GET", "users/{idOrPhone}") {
        val key = p("idOrPhone")
        val u = c("users")[key] ?: userByPhone(normPhone(key)) ?: throw HttpError(404, "no such user")
        srv.profile(u).apply { listOf("cardNumber", "iban", "notificationConfig").forEach { remove(it) } }
    }
    route("GET", "provinces") { PROVINCES.map { json("id" to it.s("id")?.toInt(), "name" to it.s("name")) } }
    route("GET", "provinces/{id}/cities") { PROVINCES.firstOrNull { it.s("id") == p("id") }?.a("cities") ?: throw HttpError(404, "no such province") }
    route("GET", "jobs") { JOBS }

    // Config files the app fetches from its config host, served here at the same file names.
    for (f in listOf("android.json", "smsTemplates.json", "versionTtl.json", "tutorials.json"))
        route("GET", f, auth = false) { srv.config[f] }

    // Subscription: quota and plans from the store; no payment is ever completed here.
    route("GET", "payment/quota") {
        // The subscription quota counts days (paid days held, and the most one may hold); no payment completes here, so none are held.
        json("subscription" to json("current" to 0, "max" to 730), "sms" to json("current" to 0, "max" to 0))
    }
    route("GET", "payment/subscription-plans") { srv.plans }
    route("GET", "bazaar/plans") { srv.plans }
    route("GET", "subscription") { srv.subscription(uid) }
    route("GET", "subscription/refer") { srv.plans.first().deepCopy().set("hidden", false).set("iId", "").set("mId", "").set("bId", "") }
    route("GET", "inClub/{phone}") {
        val u = userByPhone(normPhone(p("phone"))) ?: throw HttpError(404, "not in club")
        json("name" to u.s("name"), "phone" to u.s("phone"), "registeredAt" to u.s("createdAt"))
    }
    route("POST", "idpay/createTransaction") {
        srv.plans.firstOrNull { it.s("id") == body.s("planID") } ?: throw HttpError(404, "no such plan")
        json("link" to srv.baseUrl + "payment/result?status=unpaid")
    }
    route("GET", "payment/result", auth = false) { Raw(200, "text/html; charset=utf-8", "<html><body>Payment not completed (unpaid).</body></html>".toByteArray()) }
    for (p in listOf("bazaar/createTransaction", "bazaar/verifyTransaction", "myket/verifyTransaction", "myket/createTransaction"))
        route("POST", p) { throw HttpError(402, "unpaid") }

    route("GET", "referral/config") { json("expireAfterDays" to 30, "giftDays" to 7) }
    route("GET", "referral/invites") { c("referrals").of(uid) }
    route("POST", "referral/invites") {
        // A friend not yet registered is invited (status not-registered); a user already registered or invited is refused.
        val phone = normPhone(body.s("phone") ?: body.s("inviteePhone"))
        if (userByPhone(phone) != null) throw HttpError(409, "این شماره قبلاً ثبت‌نام کرده است")
        if (c("referrals").items.values.any { it.s("inviteePhone") == phone }) throw HttpError(409, "این شماره قبلاً دعوت شده است")
        json("data" to save("referrals", json("referrerId" to uid, "inviteeId" to null, "inviteePhone" to phone, "status" to "not-registered", "createdAt" to now(), "updatedAt" to now())), "message" to "دعوتنامه با موفقیت ارسال شد")
    }
    // The support chat's Chatwoot inbox and the user's identity hash (HMAC-SHA256 of the user id with the inbox secret).
    route("GET", "chatwoot/config") {
        val mac = javax.crypto.Mac.getInstance("HmacSHA256").apply { init(javax.crypto.spec.SecretKeySpec("stub-inbox-secret".toByteArray(), "HmacSHA256")) }
        json("baseUrl" to srv.baseUrl + "chatwoot/", "websiteToken" to "stub-website-token", "identifierHash" to mac.doFinal(uid.toByteArray()).joinToString("") { "%02x".format(it) })
    }
    // That inbox's widget API (Chatwoot's host): a config call without a contact token makes a new contact with its
    // tokens; the messages call lists the messages of the contact the token names.
    route("POST", "chatwoot/api/v1/widget/config", auth = false) {
        if (q("website_token") != "stub-website-token") throw HttpError(404, "no such inbox")
        val contact = c("chatwootContacts").items.values.firstOrNull { it.s("auth_token") == headers["X-Auth-Token"] }
            ?: c("chatwootContacts").save("", json("auth_token" to UUID.randomUUID().toString(), "pubsub_token" to UUID.randomUUID().toString(), "last_seen_at" to 0, "messages" to emptyList<Any>()), null)
        json("website_channel_config" to json("website_token" to q("website_token")), "contact" to json("auth_token" to contact.s("auth_token"), "pubsub_token" to contact.s("pubsub_token")))
    }
    // The widget page the chat activity opens: a plain page naming the contact and conversation (cw_conversation) it opened for.
    route("GET", "chatwoot/widget", auth = false) {
        if (q("website_token") != "stub-website-token") throw HttpError(404, "no such inbox")
        val contact = c("chatwootContacts").items.values.firstOrNull { it.s("auth_token") == q("cw_conversation") }
        Raw(200, "text/html; charset=utf-8", "<html><body>Support chat opened for contact ${contact?.s("id") ?: "new"}, conversation ${q("cw_conversation") ?: "new"}.</body></html>".toByteArray())
    }
    route("GET", "chatwoot/api/v1/widget/messages", auth = false) {
        val contact = c("chatwootContacts").items.values.firstOrNull { it.s("auth_token") == headers["X-Auth-Token"] } ?: throw HttpError(401, "unknown contact")
        json("meta" to json("contact_last_seen_at" to contact.l("last_seen_at")), "payload" to contact.a("messages"))
    }
    route("GET", "announcements/available") {
        val t = now()
        c("announcements").items.values.filter { a -> uid !in a.a("seenBy").map { it.asString } && a.s("startsAt")!! <= t && t < a.s("expiresAt")!! }
            .map { it.deepCopy().apply { remove("seenBy") } }
    }
    route("POST", "announcements/{id}/seen") {
        val a = c("announcements")[p("id")] ?: throw HttpError(404, "no such announcement")
        if (uid !in a.a("seenBy").map { it.asString }) a.set("seenBy", a.a("seenBy").map { it.asString } + uid).set("seenCount", a.l("seenCount") + 1); Unit
    }
    route("GET", "onboarding/status") { json("hasInvoice" to c("bills").of(uid).any { it.s("type") == "invoice" }) }

    route("POST", "models/unit/suggest", auth = false) {
        val input = body.s("input").orEmpty().lowercase()
        val mine = user?.let { u -> c("products").of(u.s("id")!!).filter { input.isNotEmpty() && it.s("name").orEmpty().lowercase().let { n -> n.contains(input) || input.contains(n) } }.mapNotNull { it.s("unit") } } ?: emptyList()
        val scores = UNITS.mapValues { (_, words) -> if (words.any { input.contains(it) }) 0.8f else 0.05f }.toMutableMap()
        mine.forEach { scores[it] = (scores[it] ?: 0f) + 0.9f }
        scores.entries.sortedByDescending { it.value }.map { json("category" to it.key, "score" to minOf(1f, it.value)) }
    }
    route("POST", "models/unit/human-feedbacks", auth = false) { c("unitFeedbacks").items[srv.store.newId()] = body; Unit }
    route("POST", "predict", auth = false) { UNITS.keys.map { u -> json("category" to u, "score" to if (UNITS[u]!!.any { body.s("input").orEmpty().contains(it) }) 0.8 else 0.05) } }

    // Stories: a user's own, kept in their profile's "stories" (oldest first); each other user's first visit is counted.
    route("POST", "stories") {
        val content = body.s("content")?.trim().orEmpty().ifEmpty { throw HttpError(400, "content required") }
        val color = body.s("backgroundColor").orEmpty().ifEmpty { throw HttpError(400, "backgroundColor required") }
        val story = json("id" to srv.store.newId(), "content" to content, "backgroundColor" to color, "visitCount" to 0, "createdAt" to now(), "visitedByVisitor" to false)
        val u = c("users").mine(uid, uid)
        setStories(u, u.a("stories") + story)
        story
    }
    route("DELETE", "stories/{id}") {
        val u = storyOwner(p("id")).takeIf { it.s("id") == uid } ?: throw HttpError(404, "no such story")
        setStories(u, u.a("stories").filter { it.asJsonObject.s("id") != p("id") }); Unit
    }
    route("POST", "stories/{id}/visit") {
        val owner = storyOwner(p("id"))
        if (owner.s("id") != uid && c("storyVisits").items.values.none { it.s("storyId") == p("id") && it.s("visitorId") == uid }) {
            c("storyVisits").save(owner.s("id")!!, json("storyId" to p("id"), "visitorId" to uid, "visitedAt" to now()), null)
            setStories(owner, owner.a("stories").map { it.asJsonObject.let { s -> if (s.s("id") == p("id")) s.deepCopy().set("visitCount", s.l("visitCount") + 1) else s } })
        }; Unit
    }
    route("GET", "stories/{id}/visitors") {
        storyOwner(p("id")).takeIf { it.s("id") == uid } ?: throw HttpError(404, "no such story")
        c("storyVisits").items.values.filter { it.s("storyId") == p("id") }.map { v ->
            val who = c("users")[v.s("visitorId")]
            json("id" to who?.s("id"), "name" to who?.s("name"), "phone" to who?.s("phone"), "visitedAt" to v.s("visitedAt"))
        }
    }
}

private fun Call.storyOwner(id: String) =
    c("users").items.values.firstOrNull { u -> u.a("stories").any { it.asJsonObject.s("id") == id } } ?: throw HttpError(404, "no such story")

private fun Call.setStories(u: com.google.gson.JsonObject, stories: List<Any>) = c("users").save(u.s("id")!!, u.set("stories", stories), null)
