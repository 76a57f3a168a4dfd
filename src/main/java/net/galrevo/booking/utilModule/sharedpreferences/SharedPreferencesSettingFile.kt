/*
 * Stores the app's account, subscription, sync-cursor, support-channel and feature-flag settings
 * in Android SharedPreferences and reads them back with fixed defaults. Most values go to the file
 * named by R.string.settings_file. Book currency flags live in a second file named BOOK_CURRENCY,
 * keyed by book id, and bank SMS template data lives in a third file named SMS_TEMPLATES_PREF. Job
 * title, city, bio, SMS templates and the version TTL list are kept as Gson JSON strings and
 * parsed again on each read. Most writes use apply, so the in-memory value changes at once and the
 * disk write happens later. Passing null to putString removes the key, so the matching getter then
 * returns its default.
 */
package net.galrevo.booking.utilModule.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import java.time.LocalDateTime
import kotlin.jvm.JvmStatic
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import unnamed.VersionTtlResponseDto
import unnamed.BankSmsTemplate
import unnamed.BioItem
import unnamed.City
import unnamed.JobTitle
import com.google.gson.JsonSyntaxException
import com.google.gson.Gson
import unnamed.LastUnlimitedSubscription
import unnamed.PayeeDetails
import unnamed.ProfileParameter2
import unnamed.SharedPreferenceLiveData
import unnamed.SubscriptionWithLatestPlan
import unnamed.formatIsoDateTime
import org.bson.types.ObjectId as EntityId

/**
 * Most values live in the file named by R.string.settings_file. Setters built on
 * App.instance?. do nothing when there is no app. Getters using App.instance!! throw in
 * that case.
 */
object SharedPreferencesSettingFile {

    /**
     * These are keys into the settings file. Several methods below write or read the same strings
     * as literals rather than through these constants, for example "card_owner", "sms_remainder"
     * and "download_link". Changing a constant's value therefore also means changing those literal
     * uses, or the two sides will address different entries.
     */
    const val ACCESS_TOKEN: String = "access_token"
    const val ACCOUNT_BANK_TITLE: String = "bank_title"
    const val ACCOUNT_BIO: String = "account_bio"
    const val ACCOUNT_BUSINESS_ADDRESS: String = "account_businessAddress"
    const val ACCOUNT_BUSINESS_NAME: String = "account_business_name"
    const val ACCOUNT_CITY_PROVINCE: String = "city_province"
    const val ACCOUNT_IBAN: String = "account_iban"
    const val ACCOUNT_JOB_TITLE: String = "account_jobTitle"
    const val ACCOUNT_USERNAME: String = "account_username"
    const val ACTIVE_BOOK_KEY: String = "active_book"
    const val ARCAPTCHA_ENABLED: String = "arCaptchaEnabled"
    const val ARCAPTCHA_SECRET: String = "arCaptchaSecret"
    /**
     * getArCaptchaSecret returns this when no secret is stored, or when setArCaptchaSecret(null)
     * has removed the stored one.
     */
    const val ARCAPTCHA_SECRET_FALLBACK: String = "ARCAPTCHA_SITE_KEY"
    const val BANK_ACCOUNT_LATEST_V: String = "bank_account_latest_v"
    const val BANK_TRANSACTION_LATEST_V: String = "bank_transaction_latest_v"
    const val BILL_LATEST_V: String = "bill_latest_v"
    /**
     * This is the name of its own preferences file, not a key in the settings file. Its keys are
     * book ids and each boolean value says whether that book is in rials; a book with no entry
     * reads as false.
     */
    const val BOOK_CURRENCY: String = "book_currency"
    const val BOOK_LATEST_V: String = "book_latest_v"
    const val CALL_CENTER_PHONE: String = "call_center"
    const val CARD_NUMBER: String = "card_number"
    const val CARD_OWNER: String = "card_owner"
    const val CURRENT_STYLE_LOGIN_REGISTER: String = "current_style_login_register"
    const val CURRENT_TIME_TTL: String = "current_time_ttl"
    const val ChequeBill_LATEST_V: String = "chequeBill_latest_v"
    const val Cheques_LATEST_V: String = "cheques_latest_v"
    const val DOWNLOAD_LINK: String = "download_link"
    const val EXPIRE_DATE: String = "expire_Date"
    const val INVOICES_LATEST_V: String = "invoices_latest_v"
    const val IS_INITIAL_BILL_SYNC_COMPLETED: String = "is_initial_bill_sync_completed"
    const val IS_NEW_USER: String = "is_new_user"
    const val IncomeExpenseCategories_LATEST_V: String = "income_expense_categories_latest_v"
    const val IncomeExpenseRecords_LATEST_V: String = "income_expense_records_latest_v"
    const val LATEST_BILL_ID_FOR_INITIAL_SYNC: String = "latest_bill_id_for_initial_sync"
    /**
     * getSmsPhoneNumber and getWhatsappPhoneNumber both return this until a number has been stored
     * with their setters.
     */
    const val MCI_PHONE: String = "+989000000000"
    const val MIN_BILL_LIMIT: String = "min_bill_limit"
    /**
     * getCallCenterPhoneNumber returns this until setCallCenterPhoneNumber stores a number.
     */
    const val NAVATEL_PHONE: String = "02100000000"
    const val NUMBER_OF_INITIAL_LIMITED_BILLS: String = "number_of_initial_limited_bills"
    const val NUMBER_OF_REMAINING_LIMITED_BILLS: String = "number_of_remaining_limited_bills"
    const val ORDERS_LATEST_V: String = "orders_latest_v"
    const val PARTNER_LATEST_V: String = "partner_latest_v"
    const val PHONE_NUMBER_KEY: String = "phone"
    const val PRODUCT_LATEST_V: String = "product_latest_v"
    const val RECORDS_LATEST_V: String = "records_latest_v"
    const val REFRESH_TOKEN: String = "refresh_token"
    const val REMINDERS_LATEST_V: String = "reminders_latest_v"
    const val ROLE: String = "role"
    const val SAVED_CREATE_INVOICE_IN_STOCK_ONLY_KEY: String = "saved_create_invoice_in_stock_only"
    const val SAVED_FILTER_STATE_KEY: String = "book_filter_status"
    const val SAVED_SORT_STATE_KEY: String = "book_sort_status"
    private const val SERVER_AVAILABLE: String = "serverAvailable"
    private const val SERVER_AVAILABLE_ERROR_MESSAGE: String = "serverAvailableErrorMessage"
    /**
     * getServerAvailableErrorMessage returns this fixed text while no server message is stored.
     */
    private const val SERVER_AVAILABLE_ERROR_MESSAGE_TEXT: String =
        "\u0647\u0645\u06a9\u0627\u0631\u0627\u0646 \u0645\u0627 \u062f\u0631\u062d\u0627\u0644 \u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0633\u0631\u0648\u0631 \u0647\u0633\u062a\u0646\u062f. \u0644\u0637\u0641\u0627 \u0633\u0627\u0639\u0627\u062a\u06cc \u062f\u06cc\u06af\u0631 \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f."
    private const val SERVER_AVAILABLE_ERROR_TITLE: String = "serverAvailableErrorTitle"
    const val SHARED_PARTNER_AVAILABLE: String = "sharedPartnerAvailable"
    const val SHARED_PARTNER_NOT_AVAILABLE_MESSAGE: String = "sharedPartnerNotAvailableMessage"
    const val SHARED_PARTNER_NOT_AVAILABLE_TITLE: String = "sharedPartnerNotAvailableTitle"
    const val SHOULD_SEE_INTRO: String = "should_see_intro"
    const val SHOULD_SEE_SHARED_PARTNERS: String = "should_see_shared_partners"
    const val SHOULD_SEE_SYNC_ACTIVITY: String = "should_see_sync_activity"
    const val SHOW_ASK_PERMISSION_NOTIFICATION: String = "show_ask_permission_notification"
    const val SHOW_CONTACT_BTN_IN_HOME: String = "show_contact_btn_in_home"
    const val SHOW_RECENT_CHANGES: String = "ShowRecentChanges"
    const val SHOW_REVIEW: String = "show_review"
    const val SHOW_SMS_IN_BILL_DESCRIPTION: String = "show_sms_in_bill_description"
    private const val SMS_CONNECTIONS_SYNCED: String = "sms_connections_synced"
    const val SMS_PHONE: String = "sms_phone"
    const val SMS_REMAINDER: String = "sms_remainder"
    private const val SMS_TEMPLATES: String = "sms_templates"
    private const val SMS_TEMPLATES_HASH: String = "sms_templates_hash"
    private const val SMS_TEMPLATES_LAST_MESSAGE_ID: String = "sms_templates_last_message_id"
    /**
     * This names a separate preferences file, not a key. SMS_TEMPLATES, SMS_TEMPLATES_HASH,
     * SMS_TEMPLATES_LAST_MESSAGE_ID and SMS_CONNECTIONS_SYNCED are all stored inside it.
     */
    private const val SMS_TEMPLATES_PREF: String = "sms_templates_pref"
    const val SMS_WALLET_ENABLED: String = "smsWalletEnabled"
    const val SMS_WALLET_PAYMENT_LINK_TEMPLATE: String = "smsWalletPaymentLinkTemplate"
    const val STATE_ACCOUNT: String = "state_account"
    const val USER_CURRENT_STATE: String = "user_current_state"
    const val USER_STARTED_ONBOARDING: String = "user_started_onboarding"
    const val SUPPORT_EITAA: String = "support_eitaa"
    const val SUPPORT_ONLINE_CHAT: String = "support_online_chat"
    const val SUPPORT_PHONE_AVAILABLE: String = "supportPhoneAvailable"
    const val SUPPORT_RUBIKA: String = "support_rubika"
    const val SUPPORT_SMS: String = "support_sms"
    const val SUPPORT_WHATSAPP: String = "support_whatsup"
    const val TAG: String = "sharedTag"
    const val TTL: String = "ttl"
    private const val TUTORIALS_AVAILABLE: String = "tutorialsEnabled"
    const val USER_DONE_REVIEW: String = "InAppReview"
    const val USER_HASH_KEY: String = "user_hash_key"
    private const val USER_HAS_CLICKED_PMF: String = "user_has_clicked_pmf"
    private const val USER_SESSION_COUNTER: String = "user_session_counter"
    const val VERSION_NAME: String = "version_name"
    const val VITRINE_LINK: String = "vitrine_link"
    const val WHATSAPP_PHONE: String = "phone_support"

    val HAS_SEEN_SMS_PANEL: String = "has_seen_sms_panel"

    @JvmStatic
    fun getSharedPreferencesSetting(context: Context): SharedPreferences {
        // Every accessor in this object calls this again instead of holding a reference. Android
        // returns the same SharedPreferences instance for a given file name within a process, so
        // all callers share one in-memory map and see each other's applied writes at once.
        return context.getSharedPreferences(
            context.getString(R.string.settings_file), Context.MODE_PRIVATE
        )
    }

    /**
     * Opens the file named by R.string.remaining_sms_template. The get and set methods in this
     * object do not read or write this file.
     */
    @JvmStatic
    fun getSharedPreferencesRemainingSmsTemplate(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            context.getString(R.string.remaining_sms_template), Context.MODE_PRIVATE
        )
    }

    /**
     * Reads true until setAskNotificationPermission(false) is stored. It throws
     * NullPointerException when App.instance is null.
     */
    fun getAskNotificationPermission(): Boolean = getSharedPreferencesSetting(App.instance!!)
        .getBoolean(SHOW_ASK_PERMISSION_NOTIFICATION, true)

    /**
     * Does nothing without an app; otherwise the flag is applied to the settings file.
     */
    fun setAskNotificationPermission(show: Boolean) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putBoolean(SHOW_ASK_PERMISSION_NOTIFICATION, show)?.apply()
    }


    @Deprecated(
        "why not used anymore?",
    )
    /**
     * Reads the literal "ShowRecentChanges" key, which has the same value as SHOW_RECENT_CHANGES.
     * The default is false, and the setter below only ever writes false, so this returns true only
     * if another writer stores true under that key.
     */
    fun userHasSeenRecentDialogChanges(context: Context): Boolean {
        return getSharedPreferencesSetting(context).getBoolean("ShowRecentChanges", false)
    }

    /**
     * Writes false under the same literal key that userHasSeenRecentDialogChanges reads.
     */
    fun userShouldSeeRecentDialogChanges(context: Context) {
        getSharedPreferencesSetting(context).edit().putBoolean("ShowRecentChanges", false)
            .apply()
    }

    /**
     * Returns null until setCardOwnerName stores a value. A null passed to that setter removes the
     * key, which gives null again.
     */
    fun getCardName(): String? = getSharedPreferencesSetting(App.instance!!)
        .getString("card_owner", null)

    /**
     * Reads the key written by setCardNumber; it is null when missing.
     */
    fun getCardNumber(): String? = getSharedPreferencesSetting(App.instance!!)
        .getString("card_number", null)

    /**
     * Reads ACCOUNT_IBAN. Both setIban overloads write that key; it is null when missing.
     */
    fun getIban(): String? = getSharedPreferencesSetting(App.instance!!)
        .getString("account_iban", null)

    /**
     * Unlike the card and IBAN getters, a missing username gives "" rather than null.
     */
    fun getUserName(): String? = getSharedPreferencesSetting(App.instance!!)
        .getString("account_username", "")

    fun getVitrineLink(): String? = getSharedPreferencesSetting(App.instance!!)
        .getString(VITRINE_LINK, null)

    fun setVitrineLink(link: String?) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putString(VITRINE_LINK, link)?.apply()
    }

    /**
     * setSubscriptionStatus writes this value and stores 0 when its smsRemainder argument is null,
     * so a fresh install and a null update both read 0.
     */
    fun getSmsRemainder(): Int = getSharedPreferencesSetting(App.instance!!)
        .getInt("sms_remainder", 0)

    /**
     * A missing link gives "", and the toString converts the nullable platform result into a plain
     * String.
     */
    fun getDownloadLink(context: Context): String = getSharedPreferencesSetting(context)
        .getString("download_link", "").toString()

    /**
     * A null link removes the key, so getDownloadLink goes back to returning "".
     */
    fun setDownloadLink(link: String?) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putString("download_link", link)?.apply()
    }

    /**
     * Builds a PayeeDetails from stored fields. Name and phone come through the given context; a
     * missing name or phone gives "". Card number, card owner and IBAN come from getters that use
     * App.instance!!, so this throws NullPointerException when there is no app, even though a
     * context is passed. Missing card data and IBAN are null.
     */
    @JvmStatic
    fun getCreator(context: Context): PayeeDetails {
        val name = getUserName(context)
        val userCardNumber = getCardNumber()
        val userCardName = getCardName()
        val userIban = getIban()
        val phoneNumber = getphone(context)

        return PayeeDetails(
            name = name,
            phone = phoneNumber,
            cardOwner = userCardName,
            cardNumber = userCardNumber,
            iban = userIban
        )
    }

    /**
     * Reads false until setIsInAppReviewDone stores true.
     */
    fun isInAppReviewDone(context: Context): Boolean =
        getSharedPreferencesSetting(context).getBoolean("InAppReview", false)

    /**
     * Uses commit instead of apply, so the flag is on disk before this returns. The boolean result
     * of commit is not checked.
     */
    fun setIsInAppReviewDone(context: Context, state: Boolean) {
        val edit = getSharedPreferencesSetting(context).edit()
        edit.putBoolean("InAppReview", state)
        edit.commit()
    }

    /**
     * The contains check plus the true default gives the same result as getBoolean("isLimited",
     * true): an absent flag means limited. setSubscriptionStatus writes this flag.
     */
    @JvmStatic
    fun getIsLimited(context: Context): Boolean {
        if (getSharedPreferencesSetting(context).contains("isLimited"))
            return getSharedPreferencesSetting(context).getBoolean("isLimited", true)
        return true
    }

    /**
     * Reads 0 when missing. setSubscriptionStatus, and the deprecated setter below, write this
     * value.
     */
    @JvmStatic
    fun getNumberOfRemainingLimitedBills(context: Context): Int {
        return getSharedPreferencesSetting(context).getInt("number_of_remaining_limited_bills", 0)
    }

    /**
     * Reads 0 when missing. setSubscriptionStatus stores 0 when its nInitBills argument is null.
     */
    fun getNumberOfInitialLimitedBills(context: Context): Int {
        return getSharedPreferencesSetting(context).getInt("number_of_initial_limited_bills", 0)
    }

    /**
     * Writes the same key as setSubscriptionStatus, so whichever apply runs last decides the
     * stored count.
     */
    @Deprecated(message = "replaced in favor of better codes...")
    @JvmStatic
    fun setNumberOfRemainingLimitedBills(numberOfRemainingLimitedBills: Int) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putInt("number_of_remaining_limited_bills", numberOfRemainingLimitedBills)?.apply()
    }

    /**
     * Shares its key with setSubscriptionStatus, in the same way as the remaining-bills setter
     * above.
     */
    @Deprecated(message = "replaced in favor of better codes...")
    @JvmStatic
    fun setNumberOfInitialLimitedBills(numberOfInitialLimitedBills: Int) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putInt("number_of_initial_limited_bills", numberOfInitialLimitedBills)?.apply()
    }

    /**
     * Writes a whole subscription snapshot through one editor and one apply, so all eight fields
     * change together in memory. Null counts are stored as 0. A null lastPurchaseDate removes
     * eventLastPurchaseDate, which later reads as null. getSubscriptionStatus and
     * getSubscriptionStatusLocal read these keys back.
     */
    fun setSubscriptionStatus(
        context: Context,
        isLimited: Boolean,
        expirationDateInSeconds: Long,
        subscriptionType: String,
        eventDate: String,
        nRemainingBills: Int?,
        nInitBills: Int?,
        lastPurchaseDate: String?,
        smsRemainder: Int?,
    ) {
        Log.d(
            "sharedPreferences",
            "setSubscriptionStatus: $isLimited $expirationDateInSeconds $subscriptionType $eventDate/nSmsRemainder:$smsRemainder/nLastPurchaseDate: $lastPurchaseDate/nNRemainingBills: $nRemainingBills/nNInitBills: $nInitBills/n"
        )
        // Uses a single editor, so none of the puts below is visible until the apply at the end
        // runs.
        val edit = getSharedPreferencesSetting(context).edit()

        edit.putBoolean("isLimited", isLimited)
        edit.putLong("expirationDateInSeconds", expirationDateInSeconds)
        edit.putString("subscriptionType", subscriptionType)
        edit.putString("eventDate", eventDate)
        edit.putInt("number_of_remaining_limited_bills", nRemainingBills ?: 0)
        edit.putInt("number_of_initial_limited_bills", nInitBills ?: 0)
        edit.putInt("sms_remainder", smsRemainder ?: 0)
        edit.putString("eventLastPurchaseDate", lastPurchaseDate)
        edit.apply()
    }

    /**
     * Here a missing isLimited reads false, while getIsLimited treats a missing flag as true. A
     * missing subscriptionType gives "newLimited". A missing eventDate gives the current time
     * formatted by formatIsoDateTime, so two calls on an empty file can return different eventDate
     * values.
     */
    fun getSubscriptionStatus(context: Context): Map<String, Any?> {
        val sharedPreferences = getSharedPreferencesSetting(context)
        val isLimited = sharedPreferences.getBoolean("isLimited", false)
        val expirationDateInSeconds = sharedPreferences.getLong("expirationDateInSeconds", 0)
        // The !! holds because a non-null default is passed, and a stored null is never kept:
        // putString(null) removes the key.
        val subscriptionType: String = sharedPreferences.getString("subscriptionType", "newLimited")!!
        val eventDate: String = sharedPreferences.getString("eventDate", LocalDateTime.now().formatIsoDateTime())!!
        val eventLastPurchaseDate = sharedPreferences.getString("eventLastPurchaseDate", null)
        val smsRemainder = sharedPreferences.getInt("sms_remainder", 0)
        val nRemainingBills = sharedPreferences.getInt("number_of_remaining_limited_bills", 0)
        val nInitBills = sharedPreferences.getInt("number_of_initial_limited_bills", 0)
        return mapOf(
            "isLimited" to isLimited,
            "expirationDateInSeconds" to expirationDateInSeconds,
            "subscriptionType" to subscriptionType,
            "eventDate" to eventDate,
            "eventLastPurchaseDate" to eventLastPurchaseDate,
            "sms_remainder" to smsRemainder,
            "number_of_remaining_limited_bills" to nRemainingBills,
            "number_of_initial_limited_bills" to nInitBills,
        )
    }

    /**
     * Makes the same reads and uses the same defaults as getSubscriptionStatus. It returns a typed
     * SubscriptionWithLatestPlan instead of a map and turns a null string into "" for the nested
     * LastUnlimitedSubscription.
     */
    fun getSubscriptionStatusLocal(context: Context): SubscriptionWithLatestPlan {
        val sharedPreferences = getSharedPreferencesSetting(context)
        val isLimited = sharedPreferences.getBoolean("isLimited", false)
        val expirationDateInSeconds = sharedPreferences.getLong("expirationDateInSeconds", 0)
        val subscriptionType = sharedPreferences.getString("subscriptionType", "newLimited")
        val eventDate = sharedPreferences.getString("eventDate", LocalDateTime.now().formatIsoDateTime())
        val eventLastPurchaseDate = sharedPreferences.getString("eventLastPurchaseDate", null)
        val smsRemainder = sharedPreferences.getInt("sms_remainder", 0)
        val nRemainingBills = sharedPreferences.getInt("number_of_remaining_limited_bills", 0)
        val nInitBills = sharedPreferences.getInt("number_of_initial_limited_bills", 0)
        return SubscriptionWithLatestPlan(
            isLimited = isLimited,
            expirationDateInSeconds = expirationDateInSeconds,
            nInitBills = nInitBills,
            nRemainingBills = nRemainingBills,
            lastUnlimitedSubscription = LastUnlimitedSubscription(
                subscriptionType = subscriptionType ?: "",
                eventDate = eventDate ?: ""
            ),
            lastPurchaseDate = eventLastPurchaseDate,
            smsRemainder = smsRemainder
        )
    }

    /**
     * Stores maxId as a hex string. The matching getter returns null until the first call, or
     * when there is no app.
     */
    fun setLatestVersionForBankAccounts(maxId: EntityId) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putString("bank_account_latest_v", maxId.toHexString())?.apply()
    }

    /**
     * Stores the ObjectId as hex; a 12-byte id becomes a 24-character string.
     * getLatestVersionForBankTransactions returns that text unchanged.
     */
    fun setLatestVersionForBankTransactions(maxId: EntityId) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putString("bank_transaction_latest_v", maxId.toHexString())?.apply()
    }

    /**
     * This property has no setter; setLatestVersionForInvoices writes the key. Unlike the
     * App.instance!! getters, it returns null rather than throwing when there is no app.
     */
    @JvmStatic
    val latestVersionForInvoices: String?
        get() = App.instance?.let { getSharedPreferencesSetting(it) }
            ?.getString("invoices_latest_v", null)

    /**
     * Returns null before the first setLatestVersionForBankTransactions, and also when there is no
     * app.
     */
    fun getLatestVersionForBankTransactions(): String? =
        App.instance?.let { getSharedPreferencesSetting(it) }
            ?.getString("bank_transaction_latest_v", null)

    /**
     * Reads the hex string that setLatestVersionForBankAccounts writes.
     */
    fun getLatestVersionForBankAccounts(): String? = App.instance?.let { getSharedPreferencesSetting(it) }
        ?.getString("bank_account_latest_v", null)

    /**
     * Stores the hex form of maxId, which latestVersionForInvoices then returns as the invoice
     * cursor.
     */
    fun setLatestVersionForInvoices(maxId: EntityId) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putString("invoices_latest_v", maxId.toHexString())?.apply()
    }

    /**
     * Products and product records keep separate cursors under PRODUCT_LATEST_V and
     * RECORDS_LATEST_V. Each is null until its setter runs.
     */
    fun getLatestVersionForProducts(): String? =
        App.instance?.let { getSharedPreferencesSetting(it) }
            ?.getString(PRODUCT_LATEST_V, null)

    fun getLatestVersionForProductRecords(): String? =
        App.instance?.let { getSharedPreferencesSetting(it) }
            ?.getString(RECORDS_LATEST_V, null)

    /**
     * Stores the ObjectId's 24-character hex form under PRODUCT_LATEST_V.
     */
    fun setLatestVersionForProds(latestV: EntityId) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putString(PRODUCT_LATEST_V, latestV.toHexString())?.apply()
    }

    /**
     * Stores the hex form under RECORDS_LATEST_V, separately from the product cursor.
     */
    fun setLatestVersionForProdRecords(latestV: EntityId) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putString(RECORDS_LATEST_V, latestV.toHexString())?.apply()
    }

    /**
     * A missing token gives "" rather than null, so an absent token has to be detected with an
     * empty check, not a null check.
     */
    @JvmStatic
    fun getTokenAccess(context: Context): String? =
        getSharedPreferencesSetting(context).getString(ACCESS_TOKEN, "")

    /**
     * Stored under SMS_PHONE. getSmsPhoneNumber falls back to MCI_PHONE only while this key is
     * absent.
     */
    fun setSmsPhoneNumber(phone: String) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()?.putString(SMS_PHONE, phone)
            ?.apply()
    }

    fun setWhatsappPhoneNumber(phone: String) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()?.putString(WHATSAPP_PHONE, phone)
            ?.apply()
    }

    fun setCallCenterPhoneNumber(phone: String) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()?.putString(CALL_CENTER_PHONE, phone)
            ?.apply()
    }

    /**
     * Returns a fixed value on every call; nothing is read from storage.
     */
    @JvmStatic
    fun getLanguage(): String {
        return "fa"
    }

    /**
     * Returns MCI_PHONE until setSmsPhoneNumber has stored a number.
     */
    fun getSmsPhoneNumber(context: Context): String {
        return getSharedPreferencesSetting(context).getString(SMS_PHONE, MCI_PHONE).toString()
    }

    /**
     * Shares the MCI_PHONE fallback with the SMS number but reads its own key, WHATSAPP_PHONE.
     */
    fun getWhatsappPhoneNumber(context: Context): String {
        return getSharedPreferencesSetting(context).getString(WHATSAPP_PHONE, MCI_PHONE).toString()
    }

    /**
     * Returns NAVATEL_PHONE until setCallCenterPhoneNumber stores a number.
     */
    fun getCallCenterPhoneNumber(context: Context): String {
        return getSharedPreferencesSetting(context).getString(CALL_CENTER_PHONE, NAVATEL_PHONE).toString()
    }

    /**
     * The block runs with the editor as receiver, so the bare apply() inside calls the editor's
     * own write, and both puts are saved together.
     */
    fun setCurrentStyleLoginRegister(current: Int) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()?.apply {
            putInt(CURRENT_STYLE_LOGIN_REGISTER, current)
            // Only the value 5 also stores SHOULD_SEE_SHARED_PARTNERS as false, in the same write.
            // Any other value leaves that flag as it was.
            if (current == 5) {
                putBoolean(SHOULD_SEE_SHARED_PARTNERS, false)
            }
            apply()
        }
    }

    /**
     * Reads 0 when the key is absent.
     */
    fun getCurrentTimeTTL(context: Context): Long {
        return getSharedPreferencesSetting(context).getLong(CURRENT_TIME_TTL, 0L)
    }

    /**
     * Stores the TTL as a long. getTTL returns 0 before the first call.
     */
    fun setTTL(context: Context, ttl: Long) {
        getSharedPreferencesSetting(context).edit().putLong(TTL, ttl).apply()
    }

    fun getTTL(context: Context): Long {
        return getSharedPreferencesSetting(context).getLong(TTL, 0L)
    }

    /**
     * Applies the flag to IS_NEW_USER in the settings file.
     */
    fun setIsNewUser(context: Context, isNewUser: Boolean) {
        getSharedPreferencesSetting(context).edit().putBoolean(IS_NEW_USER, isNewUser).apply()
    }

    /**
     * Reads 0 before setCurrentStyleLoginRegister has stored a value.
     */
    fun getCurrentStyleLoginRegister(context: Context): Int {
        return getSharedPreferencesSetting(context).getInt(CURRENT_STYLE_LOGIN_REGISTER, 0)
    }

    /**
     * Passes the settings file, ACCOUNT_USERNAME and a default to SharedPreferenceLiveData. The
     * default is the fixed label unless the caller supplies a fallback; for example,
     * getUserNameLiveData(ctx, "x") passes "x".
     */
    fun getUserNameLiveData(context: Context, fallback: String? = null): LiveData<String> {
        return SharedPreferenceLiveData(
            getSharedPreferencesSetting(
                context
            ),
            ACCOUNT_USERNAME,
            fallback ?: "نام کاربری",
        )
    }

    /**
     * Follows the same pattern with PHONE_NUMBER_KEY and its own fixed default text. The LiveData
     * getters after it pass "" as the default.
     */
    fun getPhoneNumberLiveData(context: Context): LiveData<String> {
        return SharedPreferenceLiveData(
            getSharedPreferencesSetting(
                context
            ),
            PHONE_NUMBER_KEY,
            "شماره موبایل",
        )
    }

    fun getUserHashKeyLiveData(context: Context): LiveData<String> {
        return SharedPreferenceLiveData(
            getSharedPreferencesSetting(
                context
            ),
            USER_HASH_KEY,
            "",
        )
    }

    fun getBusinessNameLiveData(context: Context): LiveData<String> {
        return SharedPreferenceLiveData(
            getSharedPreferencesSetting(
                context
            ),
            ACCOUNT_BUSINESS_NAME,
            "",
        )
    }

    fun getBusinessAddressLiveData(context: Context): LiveData<String> {
        return SharedPreferenceLiveData(
            getSharedPreferencesSetting(
                context
            ),
            ACCOUNT_BUSINESS_ADDRESS,
            "",
        )
    }

    fun getIbanLiveData(context: Context): LiveData<String> {
        return SharedPreferenceLiveData(
            getSharedPreferencesSetting(
                context
            ),
            ACCOUNT_IBAN,
            "",
        )
    }

    fun getBankTitleLiveData(context: Context): LiveData<String> {
        return SharedPreferenceLiveData(
            getSharedPreferencesSetting(
                context
            ),
            ACCOUNT_BANK_TITLE,
            "",
        )
    }

    fun getCityProvinceLiveData(context: Context): LiveData<String> {
        return SharedPreferenceLiveData(
            getSharedPreferencesSetting(
                context
            ),
            ACCOUNT_CITY_PROVINCE,
            "",
        )
    }

    /**
     * Maps the raw JSON LiveData, so every emitted string is parsed again. Blank text gives null,
     * and malformed JSON is logged and also gives null instead of propagating a
     * JsonSyntaxException to observers.
     */
    fun getJobTitleLiveData(context: Context): LiveData<JobTitle?> {
        return SharedPreferenceLiveData<String>(
                getSharedPreferencesSetting(context),
                ACCOUNT_JOB_TITLE,
                "",
        ).map { data ->
            if (data.isBlank()) return@map null
            // Only JsonSyntaxException is caught here; any other exception from Gson is not caught
            // by this try.
            try {
                Gson().fromJson(data, JobTitle::class.java)
            } catch (ss: JsonSyntaxException) {
                Log.e(TAG, "getJobTitleLiveData: $ss")
                null
            }
        }
    }

    /**
     * Follows the same rules as the LiveData version: missing or blank data gives null, and a
     * JsonSyntaxException is logged and gives null. setJobTitle writes the JSON this reads.
     */
    fun getJobTitle(context: Context): JobTitle? {
        val data =
            getSharedPreferencesSetting(context).getString(ACCOUNT_JOB_TITLE, "") ?: return null
        if (data.isBlank()) return null
        return try {
            Gson().fromJson(data, JobTitle::class.java)
        } catch (ss: JsonSyntaxException) {
            Log.e(TAG, "getJobTitle JsonSyntaxException: $ss")
            null
        }
    }

    @JvmStatic
    fun setJobTitle(context: Context, jobTitle: JobTitle?) {
        // A null jobTitle gives null json, and putString treats null as removing the key, so
        // getJobTitle then returns null.
        val json = jobTitle?.let { Gson().toJson(it) }
        getSharedPreferencesSetting(context).edit().putString(ACCOUNT_JOB_TITLE, json).apply()
    }

    @JvmStatic
    fun setBio(context: Context, bio: List<BioItem>?) {
        // An empty list is stored like null, which removes the key. getUserProfile then reports
        // the bio as null rather than as an empty list.
        val json = bio?.takeIf { it.isNotEmpty() }?.let { Gson().toJson(it) }
        getSharedPreferencesSetting(context).edit().putString(ACCOUNT_BIO, json).apply()
    }

    /**
     * A null businessName removes the key, so getBusinessName returns "" again.
     */
    @JvmStatic
    fun setBusinessName(context: Context, businessName: String?) {
        getSharedPreferencesSetting(context).edit()
            .putString(ACCOUNT_BUSINESS_NAME, businessName)
            .apply()
    }

    /**
     * Reads "" when missing; the LiveData version uses the same key and the same default.
     */
    fun getBusinessName(context: Context): String? {
        return getSharedPreferencesSetting(context).getString(ACCOUNT_BUSINESS_NAME, "")
    }

    /**
     * Writes the key read by getUserName, getUserNameLiveData and getUserProfile.
     */
    @JvmStatic
    fun setUsername(context: Context, username: String?) {
        getSharedPreferencesSetting(context).edit().putString(ACCOUNT_USERNAME, username).apply()
    }

    @JvmStatic
    fun setBusinessAddress(context: Context, businessAddress: String?) {
        getSharedPreferencesSetting(context).edit().putString(ACCOUNT_BUSINESS_ADDRESS, businessAddress).apply()
    }

    fun getBusinessAddress(context: Context): String? {
        return getSharedPreferencesSetting(context).getString(ACCOUNT_BUSINESS_ADDRESS, "")
    }

    /**
     * Two overloads write the same key. This one goes through App.instance and silently does
     * nothing without an app; the next one uses the given context.
     */
    fun setIban(iban: String?) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putString(ACCOUNT_IBAN, iban)?.apply()

    }

    /**
     * Writes the same ACCOUNT_IBAN key as the App.instance overload and does not depend on
     * App.instance.
     */
    @JvmStatic
    fun setIban(context: Context, iban: String?) {
        getSharedPreferencesSetting(context).edit().putString(ACCOUNT_IBAN, iban).apply()

    }

    /**
     * Writes the literal "card_owner", which is the same key as CARD_OWNER and is read by
     * getCardName and getUserProfile.
     */
    fun setCardOwnerName(cardOwner: String?) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putString("card_owner", cardOwner)?.apply()
    }

    fun setCardNumber(cardNumber: String?) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putString("card_number", cardNumber)?.apply()
    }

    /**
     * Read by getBankTitleLiveData and by getUserProfile as bankName.
     */
    @JvmStatic
    fun setBankTitle(context: Context, bankTitle: String?) {
        getSharedPreferencesSetting(context).edit().putString(ACCOUNT_BANK_TITLE, bankTitle).apply()

    }

    /**
     * Stores whatever Gson produces for city, including when city is null.
     */
    @JvmStatic
    fun setCityProvince(context: Context, city: City?) {
        // Gson writes a null city as the text "null", so the key is kept rather than removed.
        val json = Gson().toJson(city)
        getSharedPreferencesSetting(context).edit().putString(ACCOUNT_CITY_PROVINCE, json).apply()
    }

    /**
     * Empty or missing data gives null. Parse errors from Gson are not caught here.
     */
    fun getCityProvince(context: Context): City? {
        // A missing entry gives "", which fails the emptiness check and returns null without
        // parsing.
        val json = getSharedPreferencesSetting(context).getString(ACCOUNT_CITY_PROVINCE, "")
        if (!json.isNullOrEmpty()) {
            // For the "null" text stored for a cleared city, fromJson returns null, so clearing
            // and never setting both read back as null.
            return Gson().fromJson(json, City::class.java)
        }
        return null
    }

    /**
     * A null phone removes the key; getphone then returns "".
     */
    fun setPhone(context: Context, phone: String?) {
        getSharedPreferencesSetting(context).edit().putString(PHONE_NUMBER_KEY, phone).apply()
    }

    /**
     * Returns "" when no phone is stored. getSmsWalletPaymentLink and getCreator both rely on this
     * getter.
     */
    fun getphone(context: Context): String? {
        return getSharedPreferencesSetting(context).getString(PHONE_NUMBER_KEY, "")
    }

    /**
     * A null role removes the key, so isUserGuest then returns false.
     */
    fun setRole(context: Context, role: String?) {
        getSharedPreferencesSetting(context).edit().putString(ROLE, role).apply()
    }

    /** Whether the signed-in user is a guest (the role login stores is "guest"). */
    fun isUserGuest(context: Context): Boolean =
        getSharedPreferencesSetting(context).getString(ROLE, null) == "guest"

    /**
     * Returns "" when missing. getSmsWalletPaymentLink puts this value in place of {userId}.
     */
    fun getUserHash(context: Context): String? {
        return getSharedPreferencesSetting(context).getString(USER_HASH_KEY, "")
    }

    //cheqBill , cheques , bill , book , partner , income expense category records , income expense records
    @JvmStatic
    var latestVersionForChequeBill: String?
        get() {
            // Each read of this cursor is logged at error level under the tag "TAG". It is null
            // before the first assignment or without an app.
            val latestBillV = App.instance?.let { getSharedPreferencesSetting(it) }
                ?.getString(ChequeBill_LATEST_V, null)

            Log.e("TAG", "latestChequeBillV: $latestBillV")
            return latestBillV
        }
        set(latestV) {
            // Stores whatever string is assigned. Assigning null removes the key, so the next read
            // returns null.
            App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
                ?.putString(ChequeBill_LATEST_V, latestV)
                ?.apply()
        }

    /**
     * Follows the same get, log and set pattern as the cheque-bill cursor, under Cheques_LATEST_V.
     */
    @JvmStatic
    var latestVersionForCheques: String?
        get() {
            val latestChequesV =
                App.instance?.let { getSharedPreferencesSetting(it) }?.getString(Cheques_LATEST_V, null)

            Log.e("TAG", "latestChequesV: $latestChequesV")
            return latestChequesV
        }
        set(latestV) {
            App.instance?.let { getSharedPreferencesSetting(it) }?.edit()?.putString(Cheques_LATEST_V, latestV)
                ?.apply()
        }

    /**
     * Bill cursor under BILL_LATEST_V; it reads null until assigned and after null is assigned.
     */
    @JvmStatic
    var latestVersionForBills: String?
        get() {
            val latestBillV = App.instance?.let { getSharedPreferencesSetting(it) }
                ?.getString(BILL_LATEST_V, null)

            Log.e("TAG", "latestBillV: $latestBillV")
            return latestBillV
        }
        set(latestV) {
            App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
                ?.putString(BILL_LATEST_V, latestV)
                ?.apply()
        }

    /** The id of the latest timeline event stored, sent as v_gt so the next fetch brings only later ones. */
    private const val NOTIFS_LATEST_ID: String = "notifs_latest_id"

    /**
     * Returns null before the first saveLatestIdReceivedFromServer call, or when there is no app.
     */
    @JvmStatic
    fun getLatestVersionForNotifs(): String? =
        App.instance?.let { getSharedPreferencesSetting(it) }?.getString(NOTIFS_LATEST_ID, null)

    /**
     * Stores the id exactly as given; it is not converted to or checked as an ObjectId.
     */
    @JvmStatic
    fun saveLatestIdReceivedFromServer(latestId: String) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()?.putString(NOTIFS_LATEST_ID, latestId)?.apply()
    }

    /**
     * Book cursor. Its getter logs every read, and assigning null clears the key.
     */
    @JvmStatic
    var latestVersionForBooks: String?
        get() {
            val latestBookV = App.instance?.let { getSharedPreferencesSetting(it) }
                ?.getString(BOOK_LATEST_V, null)
            Log.e("TAG", "latestBookV: $latestBookV")
            return latestBookV
        }
        set(value) {
            App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
                ?.putString(BOOK_LATEST_V, value)
                ?.apply()
        }

    /**
     * Partner cursor stored under PARTNER_LATEST_V, following the same pattern as the book cursor.
     */
    @JvmStatic
    var latestVersionForPartners: String?
        get() {
            val latestBookV = App.instance?.let { getSharedPreferencesSetting(it) }
                ?.getString(PARTNER_LATEST_V, null)
            Log.e("TAG", "latestPartnerV: $latestBookV")
            return latestBookV
        }
        set(latestV) {
            App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
                ?.putString(PARTNER_LATEST_V, latestV)
                ?.apply()
        }

    /**
     * Reminders cursor. Its setter below uses the androidx edit block instead of the explicit
     * editor chain.
     */
    @JvmStatic
    var latestVersionForReminders: String?
        get() {
            val latestRemindersV =
                App.instance?.let { getSharedPreferencesSetting(it) }?.getString(REMINDERS_LATEST_V, null)
            Log.e("TAG", "latestRemindersV: $latestRemindersV")
            return latestRemindersV
        }
        set(latestV) {
            // The androidx edit extension runs the block on a new editor and then calls apply,
            // because its commit argument defaults to false. The effect matches the explicit
            // edit()...apply() chains.
            App.instance?.let { getSharedPreferencesSetting(it) }?.edit {
                putString(REMINDERS_LATEST_V, latestV)
            }
        }

    /**
     * Cursor for income and expense categories, following the same logged get and nullable set as
     * the other cursors.
     */
    @JvmStatic
    var latestVersionForIncomeExpenseCategories: String?
        get() {
            val latestIncomeExpenseCategoriesV = App.instance?.let { getSharedPreferencesSetting(it) }
                ?.getString(IncomeExpenseCategories_LATEST_V, null)

            Log.e("TAG", "latestIncomeExpenseCategoriesV: $latestIncomeExpenseCategoriesV")
            return latestIncomeExpenseCategoriesV
        }
        set(latestV) {
            App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
                ?.putString(IncomeExpenseCategories_LATEST_V, latestV)
                ?.apply()
        }

    /**
     * Cursor for income and expense records, stored separately from the categories cursor.
     */
    @JvmStatic
    var latestVersionForIncomeExpenseRecords: String?
        get() {
            val latestIncomeExpenseRecordsV = App.instance?.let { getSharedPreferencesSetting(it) }
                ?.getString(IncomeExpenseRecords_LATEST_V, null)

            Log.e("TAG", "latestIncomeExpenseRecordsV: $latestIncomeExpenseRecordsV")
            return latestIncomeExpenseRecordsV
        }
        set(latestV) {
            App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
                ?.putString(IncomeExpenseRecords_LATEST_V, latestV)
                ?.apply()
        }

    /**
     * Only ever stores true; no method in this object stores false under this key.
     */
    @JvmStatic
    fun setUserHasSeenPmf() {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putBoolean(USER_HAS_CLICKED_PMF, true)?.apply()
    }

    /**
     * Reads the counter and then writes it back in two separate steps.
     */
    fun increaseSessionNumberByOne(context: Context) {
        // The default of 1 means the first call on a fresh install stores 2. For example,
        // getSessionNumber returns 1, then 2 after one increase, then 3 after two.
        val sessionNumber = getSharedPreferencesSetting(context)
            .getInt(USER_SESSION_COUNTER, 1)
        getSharedPreferencesSetting(context).edit().putInt(USER_SESSION_COUNTER, sessionNumber + 1)
            .apply()
    }

    /**
     * Uses the same default of 1 as increaseSessionNumberByOne, so the two stay consistent before
     * the first write.
     */
    fun getSessionNumber(context: Context): Int {
        return getSharedPreferencesSetting(context).getInt(USER_SESSION_COUNTER, 1)
    }

    /**
     * The edit block applies the write. This flag and the WhatsApp, Eitaa and Rubika flags all
     * read false until set.
     */
    fun setSupportSms(status: Boolean) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit { putBoolean(SUPPORT_SMS, status) }
    }

    fun getSupportSms(context: Context): Boolean {
        return getSharedPreferencesSetting(context).getBoolean(SUPPORT_SMS, false)
    }

    fun setSupportWhatsApp(status: Boolean) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit { putBoolean(SUPPORT_WHATSAPP, status) }
    }

    fun getSupportWhatsApp(context: Context): Boolean {
        return getSharedPreferencesSetting(context).getBoolean(SUPPORT_WHATSAPP, false)
    }

    fun setSupportEitaa(status: Boolean) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit { putBoolean(SUPPORT_EITAA, status) }
    }

    fun getSupportEitaa(context: Context): Boolean {
        return getSharedPreferencesSetting(context).getBoolean(SUPPORT_EITAA, false)
    }

    fun setSupportRubika(status: Boolean) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit { putBoolean(SUPPORT_RUBIKA, status) }
    }

    fun getSupportRubika(context: Context): Boolean {
        return getSharedPreferencesSetting(context).getBoolean(SUPPORT_RUBIKA, false)
    }

    /**
     * Logs the new value at verbose level, then applies it.
     */
    fun setSupportPhoneAvailable(available: Boolean) {
        Log.v(TAG, "supportPhoneAvailable: $available")
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putBoolean(SUPPORT_PHONE_AVAILABLE, available)?.apply()
    }

    /**
     * Defaults to true, unlike the SMS, WhatsApp, Eitaa and Rubika flags, which default to false.
     */
    fun getSupportPhoneAvailable(context: Context): Boolean {
        return getSharedPreferencesSetting(context).getBoolean(SUPPORT_PHONE_AVAILABLE, true)
    }

    /**
     * Makes the same read as the no-argument getUserName, but through the given context, so it
     * does not need App.instance.
     */
    fun getUserName(context: Context): String? {
        return getSharedPreferencesSetting(context).getString(ACCOUNT_USERNAME, "")
    }

    /**
     * With an app but no stored key, this returns "". It returns null only when there is no app.
     */
    @JvmStatic
    fun getActiveBookKey(): String? = App.instance?.let { getSharedPreferencesSetting(it) }?.getString(
        ACTIVE_BOOK_KEY, ""
    )

    /**
     * Reads the BOOK_CURRENCY file. A book flagged true gets the rials resource. A book with no
     * entry, or no app at all, falls to the toman resource.
     */
    fun getCurrncySymbolOfBook(
        keyIdBook: String, context: Context,
    ): String {
        return if (App.instance?.getSharedPreferences(
                BOOK_CURRENCY, Context.MODE_PRIVATE
            )?.getBoolean(keyIdBook, false) == true
        ) {
            context.getString(R.string.currency_symbol_rials)
        } else {
            context.getString(R.string.currency_symbol_toman)
        }
    }

    /**
     * Makes the same decision as getCurrncySymbolOfBook, but returns one of two fixed literal
     * strings instead of string resources. The first is returned when the book is flagged true;
     * the second otherwise, including when there is no app.
     */
    fun getCurrencySymbolOfBook(keyIdBook: String): String {
        return if (App.instance?.getSharedPreferences(BOOK_CURRENCY, Context.MODE_PRIVATE)
                ?.getBoolean(keyIdBook, false) == true
        ) {
            "\u0631\u06cc\u0627\u0644"
        } else {
            "\u062a\u0648\u0645\u0627\u0646"
        }
    }

    /**
     * Stores the currency flag in the BOOK_CURRENCY file and then makes the book the active one.
     * These are two applies to two different files.
     */
    fun setCurrncySymbolOfBook(
        keyIdBook: String, isRials: Boolean,
    ) {
        App.instance?.getSharedPreferences(BOOK_CURRENCY, Context.MODE_PRIVATE)
            ?.edit()
            ?.putBoolean(keyIdBook, isRials)?.apply()
        // Every currency change therefore also changes ACTIVE_BOOK_KEY in the settings file.
        setActiveBookKey(keyIdBook)
    }

    fun getCurrncySymbolOfBook(keyIdBook: String?): String {
        // A null book id returns the rials resource, while a non-null id with no entry returns
        // toman. With no app, every branch returns "".
        if (keyIdBook == null) return App.instance?.applicationContext?.getString(R.string.currency_symbol_rials) ?: ""
        return if (App.instance?.getSharedPreferences(BOOK_CURRENCY, Context.MODE_PRIVATE)?.getBoolean(keyIdBook, false) == true) {
            App.instance?.applicationContext?.getString(R.string.currency_symbol_rials) ?: ""
        } else {
            App.instance?.applicationContext?.getString(R.string.currency_symbol_toman) ?: ""
        }
    }

    /**
     * A null key removes ACTIVE_BOOK_KEY, after which getActiveBookKey returns "" and
     * isActiveBookEmpty returns true.
     */
    @JvmStatic
    fun setActiveBookKey(activeBookKey: String?) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putString(ACTIVE_BOOK_KEY, activeBookKey)?.apply()
    }

    /** The step of the first-run onboarding the user is on (e.g. "user_state_add_book_onboarding"). */
    fun getuserCurrentState(): String? = App.instance?.let { getSharedPreferencesSetting(it) }
        ?.getString(USER_CURRENT_STATE, null)

    /**
     * Stored under USER_CURRENT_STATE; getuserCurrentState returns null until this is called.
     */
    fun setUserCurrentState(state: String) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putString(USER_CURRENT_STATE, state)?.apply()
    }

    /** Notes that the user has entered the onboarding. */
    fun userStartedOnBoarding() {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putBoolean(USER_STARTED_ONBOARDING, true)?.apply()
    }

    /**
     * Applies the state string under STATE_ACCOUNT.
     */
    fun setstateAccount(context: Context, state: String) {
        getSharedPreferencesSetting(context).edit().putString(STATE_ACCOUNT, state).apply()
    }

    /**
     * Folds the no-app case into false, while isBookInRialsCurrency keeps it as null so callers
     * can tell the two apart.
     */
    fun getIsBookInRials(key: String): Boolean =
        App.instance?.getSharedPreferences(BOOK_CURRENCY, Context.MODE_PRIVATE)
            ?.getBoolean(key, false) == true

    /**
     * Returns null only when there is no app. A missing book entry returns false.
     */
    fun isBookInRialsCurrency(bookId: String): Boolean? =
        App.instance?.getSharedPreferences(BOOK_CURRENCY, Context.MODE_PRIVATE)
            ?.getBoolean(bookId, false)

    fun getActiveBookFromSharePreference(context: Context): String =
        getSharedPreferencesSetting(context).getString(
            ACTIVE_BOOK_KEY, context.getString(R.string.currency_symbol_rials)
        ).toString()

    // An unknown currency (no app or no entry lookup) counts as rials
    fun isActiveBookInRials(context: Context): Boolean {
        // A null active key is looked up as "", which is an ordinary key in the BOOK_CURRENCY
        // file.
        val bookId = getActiveBookKey()
        // The != false check maps both true and null to true. Traced: with no app the lookup gives
        // null, so the result is true. A book flagged true gives true. With an app but no entry
        // for the book, getBoolean returns its default false, so the result is false.
        return isBookInRialsCurrency(bookId ?: "") != false
    }

    /**
     * Applies the same != false rule, but to an explicit id instead of the stored active key.
     */
    fun isActiveBookInRials(context: Context, bookId: String): Boolean {
        return isBookInRialsCurrency(bookId) != false
    }

    /**
     * Returns false when there is no app. With an app, a missing or empty key returns true.
     */
    fun isActiveBookEmpty(): Boolean =
        App.instance?.let { getSharedPreferencesSetting(it).getString(ACTIVE_BOOK_KEY, "").isNullOrEmpty() } == true

    /**
     * A null sort removes the key, so loadBookSort returns null again.
     */
    fun saveBookSort(sort: String?) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putString(SAVED_SORT_STATE_KEY, sort)?.apply()
    }

    fun saveBookFilter(filter: String?) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putString(SAVED_FILTER_STATE_KEY, filter)?.apply()
    }

    /**
     * Sort and filter loads throw NullPointerException without an app, while the save methods
     * silently skip the write.
     */
    fun loadBookSort(): String? =
        getSharedPreferencesSetting(App.instance!!).getString(SAVED_SORT_STATE_KEY, null)

    fun loadBookFilter(): String? =
        getSharedPreferencesSetting(App.instance!!).getString(SAVED_FILTER_STATE_KEY, null)
    /**
     * The flag is applied under SAVED_CREATE_INVOICE_IN_STOCK_ONLY_KEY and reads false until it is
     * set.
     */
    fun saveCreateInvoiceInStockOnly(enabled: Boolean) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putBoolean(SAVED_CREATE_INVOICE_IN_STOCK_ONLY_KEY, enabled)?.apply()
    }

    fun loadCreateInvoiceInStockOnly(): Boolean =
        getSharedPreferencesSetting(App.instance!!).getBoolean(SAVED_CREATE_INVOICE_IN_STOCK_ONLY_KEY, false)

    /**
     * The getter returns null with no app; otherwise it returns true until false is stored.
     */
    @Deprecated(message = "replaced in favor of better codes...")
    @JvmStatic
    var shouldSeeIntro: Boolean?
        get() = App.instance?.let { getSharedPreferencesSetting(it) }?.getBoolean(SHOULD_SEE_INTRO, true)
        set(shouldSeeIntro) {
            // The setter ignores a null value and does nothing without an app, so the stored flag
            // is never removed through this property.
            val app = App.instance
            if (app != null && shouldSeeIntro != null) {
                getSharedPreferencesSetting(app).edit().putBoolean(SHOULD_SEE_INTRO, shouldSeeIntro).apply()
            }
        }

    /**
     * Only sets the flag to true; no method in this object stores false under this key.
     */
    fun showSyncActivity(context: Context) {
        getSharedPreferencesSetting(context).edit().putBoolean(SHOULD_SEE_SYNC_ACTIVITY, true).apply()
    }

    /**
     * Reads false until showSyncActivity has run.
     */
    fun isShowSyncActivity(context: Context): Boolean {
        return getSharedPreferencesSetting(context).getBoolean(SHOULD_SEE_SYNC_ACTIVITY, false)
    }

    /**
     * Stored under the literal key "pin_code_app"; getPinCode returns "" when none is stored.
     */
    fun setPinCode(pin: String) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putString("pin_code_app", pin)?.apply()
    }

    fun getPinCode(context: Context): String =
        getSharedPreferencesSetting(context).getString("pin_code_app", "").toString()

    /**
     * Uses Kotlin's apply scope function on the preferences object, with the editor's own apply
     * inside. It has the same effect as the chained form used elsewhere.
     */
    fun setActivePinCode(active: Boolean) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.apply {
            edit().putBoolean("active_pin_code_app", active).apply()
        }
    }

    /**
     * Reads false until setActivePinCode(true) has been stored.
     */
    fun getActivePinCode(context: Context): Boolean {
        return getSharedPreferencesSetting(context).getBoolean("active_pin_code_app", false)
    }

    /**
     * Reads 0 until setMinBillLimit stores a value.
     */
    fun getMinBillLimit(context: Context): Int {
        return getSharedPreferencesSetting(context).getInt(MIN_BILL_LIMIT, 0)
    }

    fun setMinBillLimit(limit: Int) {
        // The first apply { } is Kotlin's scope function and returns the editor. The trailing
        // ?.apply() with no block is the editor's write; without it, the putInt would never be
        // saved.
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()?.apply {
            putInt(MIN_BILL_LIMIT, limit)
        }?.apply()
    }

    /**
     * Builds ProfileParameter2 from individually stored fields. Missing string fields become "".
     * The bio becomes a mutable list, or null when it is absent. The city id and job id come from
     * stored JSON. Unlike getJobTitle, a JSON error in the bio or city propagates out of Gson as
     * an exception.
     */
    @JvmStatic
    fun getUserProfile(context: Context): ProfileParameter2 {
        // Only a non-empty string is parsed. An empty bio, or one removed by setBio(emptyList()),
        // leaves profileBio null.
        val profileBio = getSharedPreferencesSetting(context).getString(ACCOUNT_BIO, "")
            ?.takeIf { it.isNotEmpty() }?.let {
                val array = Gson().fromJson(it, Array<BioItem>::class.java)
                array.toMutableList()
            }
        val cityJson = getSharedPreferencesSetting(context).getString(ACCOUNT_CITY_PROVINCE, "")
        // An absent city reads as "" and a cleared city as "null". Gson returns null for both, so
        // cityId ends up null.
        val city: City? = Gson().fromJson(cityJson, City::class.java)
        val username = getSharedPreferencesSetting(context).getString(ACCOUNT_USERNAME, "")
        val businessName = getSharedPreferencesSetting(context).getString(ACCOUNT_BUSINESS_NAME, "")
        val cardNumber = getSharedPreferencesSetting(context).getString(CARD_NUMBER, "")
        val cardOwnerName = getSharedPreferencesSetting(context).getString(CARD_OWNER, "")
        // Parse errors in the job title are handled inside getJobTitle, so a bad value only gives
        // a null jobId.
        val jobId: Int? = getJobTitle(context)?.jobId
        val businessAddress = getSharedPreferencesSetting(context).getString(ACCOUNT_BUSINESS_ADDRESS, "")
        val iban = getSharedPreferencesSetting(context).getString(ACCOUNT_IBAN, "")
        val bankTitle = getSharedPreferencesSetting(context).getString(ACCOUNT_BANK_TITLE, "")
        val pp = ProfileParameter2(
            name = username,
            cardOwner = cardOwnerName,
            cardNumber = cardNumber,
            jobId = jobId,
            businessTitle = businessName,
            businessAddress = businessAddress,
            iban = iban,
            bankName = bankTitle,
            bio = profileBio,
            cityId = city?.id
        )
        return pp
    }

    /**
     * Reads from the SMS templates file; it returns false when the flag is missing or there is no
     * app.
     */
    fun isBankSmsConnectionsSynced(): Boolean {
        return App.instance
            ?.getSharedPreferences(SMS_TEMPLATES_PREF, Context.MODE_PRIVATE)
            ?.getBoolean(SMS_CONNECTIONS_SYNCED, false) ?: false
    }

    /**
     * Writes the flag to SMS_TEMPLATES_PREF, not to the settings file.
     */
    fun updateBankSmsConnectionsSynced(synced: Boolean) {
        App.instance?.getSharedPreferences(SMS_TEMPLATES_PREF, Context.MODE_PRIVATE)?.edit()
            ?.putBoolean(SMS_CONNECTIONS_SYNCED, synced)?.apply()
    }

    /**
     * Stores the template JSON exactly as given; getBankSmsTemplate parses it on every read.
     */
    fun setBankSmsTemplate(templateStr: String) {
        App.instance?.getSharedPreferences(SMS_TEMPLATES_PREF, Context.MODE_PRIVATE)?.edit()
            ?.putString(SMS_TEMPLATES, templateStr)?.apply()
    }

    /**
     * A missing entry reads as "", Gson returns null for it, and the result is an empty list. A
     * stored "[]" and the no-app case also give an empty list. Malformed JSON throws from
     * fromJson.
     */
    fun getBankSmsTemplate(): List<BankSmsTemplate> {
        App.instance
            ?.getSharedPreferences(SMS_TEMPLATES_PREF, Context.MODE_PRIVATE)
            ?.getString(SMS_TEMPLATES, "")?.let { templateStr ->
                val fromJson = Gson().fromJson(templateStr, Array<BankSmsTemplate>::class.java)
                // The return inside let leaves the function; the emptyList below is reached only
                // when there is no app.
                return fromJson?.toList() ?: emptyList()
            }
        return emptyList()
    }

    /**
     * Stored next to the templates in SMS_TEMPLATES_PREF.
     */
    fun updateBankSmsTemplateHash(newTemplatesHash: String) {
        App.instance?.getSharedPreferences(SMS_TEMPLATES_PREF, Context.MODE_PRIVATE)?.edit()
            ?.putString(SMS_TEMPLATES_HASH, newTemplatesHash)?.apply()
    }

    /**
     * Returns "" before the first update, or when there is no app.
     */
    fun getBankSmsTemplateHash(): String {
        return App.instance
            ?.getSharedPreferences(SMS_TEMPLATES_PREF, Context.MODE_PRIVATE)
            ?.getString(SMS_TEMPLATES_HASH, "") ?: ""
    }

    /**
     * Logs the id at verbose level before storing it.
     */
    fun updateLastBankSmsId(lastSmsId: String) {
        Log.v(TAG, "Last Message Id: $lastSmsId")
        App.instance?.getSharedPreferences(SMS_TEMPLATES_PREF, Context.MODE_PRIVATE)?.edit()
            ?.putString(SMS_TEMPLATES_LAST_MESSAGE_ID, lastSmsId)?.apply()
    }

    /**
     * Returns "" before the first updateLastBankSmsId, or when there is no app.
     */
    fun getLastBankSmsId(): String {
        return App.instance
            ?.getSharedPreferences(SMS_TEMPLATES_PREF, Context.MODE_PRIVATE)
            ?.getString(SMS_TEMPLATES_LAST_MESSAGE_ID, "") ?: ""
    }

    /**
     * Stores the completion flag, which isInitialBillSyncCompleted reads as false until it is set.
     */
    fun setInitialBillSyncCompleted(context: Context, completed: Boolean) {
        getSharedPreferencesSetting(context).edit()
            .putBoolean(IS_INITIAL_BILL_SYNC_COMPLETED, completed)
            .apply()
    }

    /**
     * Reads false until setInitialBillSyncCompleted(context, true) has been stored.
     */
    fun isInitialBillSyncCompleted(context: Context): Boolean {
        return getSharedPreferencesSetting(context)
            .getBoolean(IS_INITIAL_BILL_SYNC_COMPLETED, false)
    }

    /**
     * Stores the id that getLatestBillIdForInitialSync returns.
     */
    fun setLatestBillIdForInitialSync(context: Context, id: String) {
        getSharedPreferencesSetting(context).edit()
            .putString(LATEST_BILL_ID_FOR_INITIAL_SYNC, id)
            .apply()
    }

    /**
     * Returns null until an id is set, and null again after clearLatestBillIdForInitialSync.
     */
    fun getLatestBillIdForInitialSync(context: Context): String? {
        return getSharedPreferencesSetting(context)
            .getString(LATEST_BILL_ID_FOR_INITIAL_SYNC, null)
    }

    /**
     * Removes the key outright instead of writing an empty string, so the getter reports null
     * rather than "".
     */
    fun clearLatestBillIdForInitialSync(context: Context) {
        getSharedPreferencesSetting(context).edit()
            .remove(LATEST_BILL_ID_FOR_INITIAL_SYNC)
            .apply()
    }

    /**
     * Gson serializes a null list as the text "null" and an empty list as "[]".
     */
    fun saveVersionTtlList(context: Context, versionTtlList: List<VersionTtlResponseDto>?) {
        getSharedPreferencesSetting(context).edit().putString("versionTtlList", Gson().toJson(versionTtlList)).apply()
    }

    fun getVersionTtlList(context: Context): List<VersionTtlResponseDto> {
        val versionTtlList = getSharedPreferencesSetting(context).getString("versionTtlList", null)
        // A missing entry returns an empty list without calling Gson.
        if (!versionTtlList.isNullOrEmpty()) {
            return Gson().fromJson(versionTtlList, Array<VersionTtlResponseDto>::class.java).toList()
        }
        return emptyList()
    }

    /**
     * Opens the same file that the bank SMS template methods use, but through a given context
     * instead of App.instance.
     */
    @JvmStatic
    fun getSharedPreferencesSMSTemplates(context: Context): SharedPreferences {
        return context.getSharedPreferences(SMS_TEMPLATES_PREF, Context.MODE_PRIVATE)
    }

    /**
     * Throws NullPointerException without an app; otherwise it reads false until set.
     */
    fun getShowSMSInBillDescription(): Boolean {
        return getSharedPreferencesSetting(App.instance!!).getBoolean(SHOW_SMS_IN_BILL_DESCRIPTION, false)
    }

    fun setShowSMSInBillDescription(show: Boolean) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putBoolean(SHOW_SMS_IN_BILL_DESCRIPTION, show)?.apply()
    }

    /**
     * Reads false until setShowReview(true) is stored; it also needs App.instance.
     */
    fun getShowReview(): Boolean {
        return getSharedPreferencesSetting(App.instance!!).getBoolean(SHOW_REVIEW, false)
    }

    fun setShowReview(showReview: Boolean) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()
            ?.putBoolean(SHOW_REVIEW, showReview)?.apply()
    }

    /**
     * When DevelopMentUtils.isDebug() returns true, this returns false without reading storage.
     * Otherwise captcha counts as enabled until false is stored.
     */
    fun getArCaptchaEnabled(context: Context): Boolean = if (DevelopMentUtils.isDebug()) false else getSharedPreferencesSetting(context).getBoolean(ARCAPTCHA_ENABLED, true)
    /**
     * Returns the stored secret. When no secret is stored, or setArCaptchaSecret(null) has removed
     * it, both the getString default and the ?: give ARCAPTCHA_SECRET_FALLBACK.
     */
    fun getArCaptchaSecret(context: Context): String = getSharedPreferencesSetting(context).getString(ARCAPTCHA_SECRET, ARCAPTCHA_SECRET_FALLBACK) ?: ARCAPTCHA_SECRET_FALLBACK

    /**
     * The edit block applies the write and does nothing without an app.
     */
    fun setArCaptchaEnabled(enabled: Boolean) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit { putBoolean(ARCAPTCHA_ENABLED, enabled) }
    }

    /**
     * A null value removes the key, which restores the fallback secret on the next read.
     */
    fun setArCaptchaSecret(message: String?) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit { putString(ARCAPTCHA_SECRET, message) }
    }

    /**
     * Logs at verbose level and then applies. isServerAvailable reads true until false is stored.
     */
    fun setServerAvailable(available: Boolean) {
        Log.v(TAG, "setServerAvailable: $available")
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()?.putBoolean(SERVER_AVAILABLE, available)?.apply()
    }

    /**
     * A null message removes the key, so the getter goes back to
     * SERVER_AVAILABLE_ERROR_MESSAGE_TEXT.
     */
    fun setServerAvailableErrorMessage(errorMessage: String?) {
        Log.v(TAG, "setServerAvailableErrorMessage: $errorMessage")
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()?.putString(SERVER_AVAILABLE_ERROR_MESSAGE, errorMessage)?.apply()
    }

    /**
     * A null title removes the key, and the fixed title literal is returned again.
     */
    fun setServerAvailableErrorTitle(errorTitle: String?) {
        Log.v(TAG, "setServerAvailableErrorTitle: $errorTitle")
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()?.putString(SERVER_AVAILABLE_ERROR_TITLE, errorTitle)?.apply()
    }

    /**
     * Returns the stored message, or the fixed fallback text when none is stored. It throws
     * without an app.
     */
    fun getServerAvailableErrorMessage(): String =
        getSharedPreferencesSetting(App.instance!!).getString(SERVER_AVAILABLE_ERROR_MESSAGE, SERVER_AVAILABLE_ERROR_MESSAGE_TEXT) ?: SERVER_AVAILABLE_ERROR_MESSAGE_TEXT

    /**
     * Follows the same pattern as the message getter, with a fixed title literal as both the
     * default and the ?: value.
     */
    fun getServerAvailableErrorTitle(): String =
        getSharedPreferencesSetting(App.instance!!).getString(SERVER_AVAILABLE_ERROR_TITLE, "\u062e\u0637\u0627\u06cc \u0633\u0631\u0648\u0631") ?: "\u062e\u0637\u0627\u06cc \u0633\u0631\u0648\u0631"

    /**
     * getSharedPartnerAvailable reads true until false is stored here.
     */
    fun setSharedPartnerAvailable(available: Boolean) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()?.putBoolean(SHARED_PARTNER_AVAILABLE, available)?.apply()
    }

    fun setSharedPartnerNotAvailableMessage(message: String) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()?.putString(SHARED_PARTNER_NOT_AVAILABLE_MESSAGE, message)?.apply()
    }

    fun setSharedPartnerNotAvailableTitle(title: String) {
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()?.putString(SHARED_PARTNER_NOT_AVAILABLE_TITLE, title)?.apply()
    }

    /**
     * Defaults to true, while the matching message and title default to "".
     */
    fun getSharedPartnerAvailable(context: Context): Boolean = getSharedPreferencesSetting(context).getBoolean(SHARED_PARTNER_AVAILABLE, true)

    /**
     * The ?: turns the platform-typed result into a non-null String.
     */
    fun getSharedPartnerNotAvailableMessage(context: Context): String = getSharedPreferencesSetting(context).getString(SHARED_PARTNER_NOT_AVAILABLE_MESSAGE, "") ?: ""
    fun getSharedPartnerNotAvailableTitle(context: Context): String = getSharedPreferencesSetting(context).getString(SHARED_PARTNER_NOT_AVAILABLE_TITLE, "") ?: ""

    /**
     * Returns true until setServerAvailable(false) has been stored.
     */
    fun isServerAvailable(context: Context): Boolean = getSharedPreferencesSetting(context).getBoolean(SERVER_AVAILABLE, true)

    /**
     * Logs the value at verbose level, then applies it under SHOW_CONTACT_BTN_IN_HOME.
     */
    fun setShowContactBtnInHome(show: Boolean) {
        Log.v(TAG, "setShowContactBtnInHome: $show")
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()?.putBoolean(SHOW_CONTACT_BTN_IN_HOME, show)?.apply()
    }

    /**
     * Logs the value, then applies it; the key's text differs from the constant's name.
     */
    fun setTutorialsAvailable(available: Boolean) {
        Log.v(TAG, "setTutorialsAvailable: $available")
        App.instance?.let { getSharedPreferencesSetting(it) }?.edit()?.putBoolean(TUTORIALS_AVAILABLE, available)?.apply()
    }

    /**
     * Defaults to true, so tutorials count as available until false is stored.
     */
    fun isTutorialsAvailable(context: Context): Boolean = getSharedPreferencesSetting(context).getBoolean(TUTORIALS_AVAILABLE, true)

    /**
     * Throws without an app; otherwise it reads false until setSmsWalletLink enables it.
     */
    fun getSmsWalletEnabled(): Boolean = getSharedPreferencesSetting(App.instance!!).getBoolean(SMS_WALLET_ENABLED, false)

    /**
     * Fills the stored template's placeholders with the stored phone and user hash. For example,
     * the template "pay/{phone}/{userId}" with phone "123" and hash "abc" gives "pay/123/abc".
     */
    fun getSmsWalletPaymentLink(): String {
        val sharedPreferencesSetting = getSharedPreferencesSetting(App.instance!!)

        val link = sharedPreferencesSetting.getString(SMS_WALLET_PAYMENT_LINK_TEMPLATE, "")
        // A missing or blank template returns "" before the phone or hash are read.
        if (link.isNullOrBlank()) return ""
        // A missing hash or phone reads as "", so its placeholder is replaced with nothing.
        val userId = getUserHash(App.instance!!) ?: ""
        val phone = getphone(App.instance!!) ?: ""
        // replace swaps every occurrence, so a placeholder that appears twice is filled twice.
        val urlWithPhone = link.replace("{phone}", phone)
        val urlWithPhoneAndID = urlWithPhone.replace("{userId}", userId)
        return urlWithPhoneAndID
    }

    /**
     * Returns early without an app, so neither value changes.
     */
    fun setSmsWalletLink(smsWalletEnabled: Boolean = false, smsWalletPaymentLinkTemplate: String?) {
        // Uses two separate editors, each applied on its own, so the template and the flag are
        // written one after the other.
        val app = App.instance ?: return
        getSharedPreferencesSetting(app).edit().putString(
            SMS_WALLET_PAYMENT_LINK_TEMPLATE, smsWalletPaymentLinkTemplate
        ).apply()
        // A null template removes its key, so getSmsWalletPaymentLink returns "" even when the
        // flag is true.
        getSharedPreferencesSetting(app).edit().putBoolean(
            SMS_WALLET_ENABLED, smsWalletEnabled
        ).apply()

    }

    /**
     * The largest notification id the user has seen on the notifications screen (saved as hex
     * when it pauses); NotifAdapter marks the rows above it unseen. Null before the first save.
     */
    private const val LATEST_NOTIFICATION_ID_SEEN: String = "latest_notification_id_seen_by_user"

    /**
     * Parses the stored hex back into an ObjectId on every read, and returns null when nothing is
     * stored or there is no app. ObjectId's String constructor throws IllegalArgumentException for
     * text that is not a valid 24-character hex id.
     */
    val latestNotificationIdSeenByUser: EntityId?
        get() = App.instance?.let { getSharedPreferencesSetting(it) }
            ?.getString(LATEST_NOTIFICATION_ID_SEEN, null)?.let { EntityId(it) }

    /**
     * Takes a String rather than an ObjectId and stores it unchanged, using the given context
     * instead of App.instance.
     */
    fun saveLatestNotificationIdSeenByUser(context: Context, id: String) {
        getSharedPreferencesSetting(context).edit().putString(LATEST_NOTIFICATION_ID_SEEN, id).apply()
    }
}
