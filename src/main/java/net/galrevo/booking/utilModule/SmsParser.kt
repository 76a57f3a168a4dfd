/*
 * Reads bank SMS messages from the device's SMS content provider and turns each one into a
 * BankSmsEntity using per-bank regex templates. fetchBankSmsFromPhoneDatabase builds the sender
 * list from the templates and queries through queryDatabaseForSms. It groups rows by sender, calls
 * parseBankSMS for each message and reports progress and results through the optional
 * SmsBankParser listener. The last handled SMS id comes from SharedPreferencesSettingFile once, at
 * construction, and picks which query is used. It is written back only after a non-empty parse.
 */
package net.galrevo.booking.utilModule

import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import io.sentry.Sentry
import io.sentry.SentryEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects
import net.galrevo.booking.App
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.BankSmsEntity
import unnamed.BankSmsPatternItem
import unnamed.BankSmsTemplate
import unnamed.BankSmsType
import unnamed.SmsBankParser
import unnamed.InboxSms

/**
 * Both constructor defaults are evaluated per instance, so a new SmsParser picks up the currently
 * stored templates.
 */
class SmsParser(
    private val bankTemplates: List<BankSmsTemplate> = SharedPreferencesSettingFile.getBankSmsTemplate(),
    private val smsParserListener: SmsBankParser? = null
) {
    private val TAG = "SmsParser"
    /**
     * Captured once; an update made by fetchBankSmsFromPhoneDatabase is seen only by a new
     * instance.
     */
    private val lastMessageId = SharedPreferencesSettingFile.getLastBankSmsId()


    /**
     * Builds one of two selections, and the args must follow placeholder order. With banks [A,B],
     * existing ids [5] and no stored id, it gives "address IN (?,?) AND _id NOT IN (?)" with
     * [A,B,5]. With stored id 40, it gives "_id > ? AND address IN (?,?)" with [40,A,B].
     */
    private fun queryDatabaseForSms(banksArray: Array<String>, existingSmsIds: List<String>): Cursor? {
        val uriSms = Uri.parse("content://sms/")
        val projection = arrayOf("_id", "address", "body", "date")

        val selection: String
        val selectionArgs: Array<String>

        if (lastMessageId.isBlank()) {
            selection = "address IN (" + TextUtils.join(",", Collections.nCopies(banksArray.size, "?")) + ")" +
                    if (existingSmsIds.isNotEmpty()) {
                        " AND _id NOT IN (" + TextUtils.join(
                            ",",
                            Collections.nCopies(existingSmsIds.size, "?")
                        ) + ")"
                    } else {
                        ""
                    }
            // Addresses come first because their placeholders precede the id placeholders.
            selectionArgs = (banksArray.toList() + existingSmsIds).toTypedArray()
        } else {
            selection = "_id > ? AND address IN (" + TextUtils.join(
                ",",
                Collections.nCopies(banksArray.size, "?")
            ) + ")"
            // The stored id leads because "_id > ?" is the first placeholder; already linked ids
            // are not excluded in this mode.
            selectionArgs = (listOf(lastMessageId) + banksArray).toTypedArray()
        }
        // Newest first; yields null when App.instance is null.
        return App.instance?.contentResolver?.query(uriSms, projection, selection, selectionArgs, "date DESC")
    }

    suspend fun fetchBankSmsFromPhoneDatabase() {
        val banksArray: Array<String> = bankTemplates.flatMap { it.addresses }.toTypedArray()
        var cursor: Cursor? = null
        try {
            // Ids the listener already links, used for exclusion and for the stored high-water id.
            val existingSmsIds = smsParserListener?.getConnectedSms() ?: emptyList()
            cursor = queryDatabaseForSms(banksArray, existingSmsIds)
            val totalCount = cursor?.count ?: 0
            // A null or empty cursor ends the run with an empty list passed to parseSmsList.
            if (cursor == null || totalCount == 0) {
                if (cursor != null && !cursor.isClosed) cursor.close()
                smsParserListener?.parseSmsList(emptyList())
                return
            }

            if (!cursor.moveToFirst()) {
                smsParserListener?.parseSmsList(emptyList())
                return
            }

            val bindBankSMSList = ArrayList<InboxSms>()
            val idColumnIndex = cursor.getColumnIndex("_id")
            val addressIndex = cursor.getColumnIndex("address")
            val bodyIndex = cursor.getColumnIndex("body")
            val dateIndex = cursor.getColumnIndex("date")
            var onSmsCount = 0

            do {
                val smsId = cursor.getString(idColumnIndex)
                val smsNumber = cursor.getString(addressIndex)
                val smsBody = cursor.getString(bodyIndex)
                val smsDate = cursor.getLong(dateIndex)
                // A null column throws NullPointerException, which the catch below reports through
                // onParsedSMS.
                Objects.requireNonNull(smsId)
                Objects.requireNonNull(smsNumber)
                Objects.requireNonNull(smsBody)
                bindBankSMSList.add(InboxSms(smsDate, smsId, smsNumber, smsBody))

                // Counts from 1, so the last call reports totalCount of totalCount.
                onSmsCount++
                smsParserListener?.onReadSms(onSmsCount, totalCount)

            } while (cursor.moveToNext())
            val rawBankSMSList = ArrayList<BankSmsEntity>()

            // Group messages by SMS address to process them grouped per address
            val bindBankSMSTableBySmsAddress: MutableMap<String, ArrayList<InboxSms>> = LinkedHashMap()
            for (smsBind in bindBankSMSList) {
                val address = smsBind.address
                var smsBindByAddress: MutableList<InboxSms>? = bindBankSMSTableBySmsAddress[address]
                if (smsBindByAddress == null) {
                    smsBindByAddress = ArrayList()
                    bindBankSMSTableBySmsAddress[address] = smsBindByAddress
                }
                smsBindByAddress.add(smsBind)
            }

            // Bank names of the senders found, or the raw address when no template matches
            val addressList = ArrayList<String>()
            val addresses = bindBankSMSTableBySmsAddress.keys

            for (address in addresses.toList()) {
                // The first template listing this sender wins; senders with no template keep the
                // raw address as their name.
                val templatorItem = bankTemplates.firstOrNull { it.addresses.contains(address) }
                val bankName = templatorItem?.bankName ?: address
                addressList.add(bankName)
            }
            // Several addresses may share one bank name, so names are de-duplicated.
            smsParserListener?.onAvailableBanks(addressList.distinct())

            for ((address, smsmessages) in bindBankSMSTableBySmsAddress) {
                val templatorItem = bankTemplates.firstOrNull { it.addresses.contains(address) }
                val smsmCount = smsmessages.size
                // i is zero-based here, unlike the one-based count given to onReadSms.
                for ((i, smsmss) in smsmessages.withIndex()) {
                    // The template is passed in so parseBankSMS skips its own lookup; messages
                    // that yield no entity are dropped.
                    val bankSms = parseBankSMS(smsmss.id, smsmss.address, smsmss.body, smsmss.date, templatorItem)
                    if (bankSms != null) rawBankSMSList.add(bankSms)
                    if (smsParserListener != null) {
                        if (templatorItem == null) {
                            smsParserListener.onTransformSms("-", i, smsmCount)
                        } else {
                            smsParserListener.onTransformSms(templatorItem.bankName ?: "-", i, smsmCount)
                        }
                    }
                }
            }
            // No SMS to parse
            if (rawBankSMSList.isEmpty()) {
                smsParserListener?.parseSmsList(emptyList())
                if (!cursor.isClosed) cursor.close()
                return
            }

            smsParserListener?.parseSmsList(rawBankSMSList)

            // Update last parsed SMS ID
            val lastReceivedSmsId = bindBankSMSList.mapNotNull { it.id.toIntOrNull() }.maxOrNull() ?: 0
            val lastConnectedSmsId = existingSmsIds.mapNotNull { it.toIntOrNull() }.maxOrNull() ?: 0
            val lastHandledSmsId = lastMessageId.toIntOrNull() ?: 0
            val finalLastSmsId = maxOf(lastReceivedSmsId, lastConnectedSmsId, lastHandledSmsId)

            // Zero is stored as an empty string, which sends the next run to the address/NOT IN
            // query.
            SharedPreferencesSettingFile.updateLastBankSmsId(if (finalLastSmsId == 0) "" else finalLastSmsId.toString())

            if (!cursor.isClosed) cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception goes to onParsedSMS with an empty list. parseSmsList may already have
            // run if the failure came after it.
            smsParserListener?.onParsedSMS(emptyList(), e)
        } finally {
            // Closes the cursor on every exit path, including exceptions.
            cursor?.let { if (!it.isClosed) it.close() }
        }
    }

    /**
     * Tries the template's pattern items in order and returns on the first one that yields an
     * amount and a type. It returns null when there is no template or no item succeeds.
     */
    fun parseBankSMS(
        smsId: String,
        address: String,
        body: String,
        date: Long,
        patternItem: BankSmsTemplate? = null
    ): BankSmsEntity? {
        val template = patternItem ?: bankTemplates.firstOrNull { it.addresses.contains(address) }

        if (template != null) {
            val bankTitle = template.bankName

            template.patterns.forEach { item: BankSmsPatternItem ->
                val ignore = item.getIgnore()
                // A matching ignore regex skips only this pattern item, not the whole template.
                if (!ignore.isNullOrBlank() && ignore.toRegex().containsMatchIn(body)) {
                    return@forEach
                }

                // The amount regex is required here. The null assertion throws if it is missing.
                val match = item.getAmountMatcher()!!.toRegex().find(body)
                val text = match?.value ?: ""
                // Only comma-grouped numbers pass. "1,250,000" becomes "1250000", while a bare
                // "500" finds no match and the item is skipped.
                val withCommas = "\\d{1,3}(?:,\\d{3})+".toRegex().find(text)?.value
                val sanitizedNumber = withCommas?.replace(",", "")

                if (sanitizedNumber.isNullOrBlank())
                    return@forEach

                val isDeposit = item.getIsDeposit()!!.toRegex().containsMatchIn(body)
                val isWithdraw = item.getIsWithdraw()!!.toRegex().containsMatchIn(body)

                val fullDate = Calendar.getInstance().apply {
                    timeInMillis = date
                }
                // The timestamp is formatted with the device's default time zone.
                val smsDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(Date(date))
                // toLong fails past Long range; the failure and body are sent to Sentry and the
                // item is skipped.
                val amount: Long? = try {
                    sanitizedNumber.toLong()
                } catch (e: NumberFormatException) {
                    Sentry.captureException(e) {
                        it.setExtra("body", body)
                    }
                    null
                }

                if (amount == null)
                    return@forEach


                // Both regexes matching gives UNKNOWN, which still produces an entity.
                val type = resolveSmsType(isDeposit, isWithdraw)

                if (type != null) {
                    return BankSmsEntity(
                        smsCreatedAtMillis = date,
                        smsCredit = amount,
                        smsId = smsId,
                        smsAddress = address,
                        smsBody = body,
                        smsBank = bankTitle,
                        smsType = type,
                        smsCreatedAt = smsDate
                    )
                } else {
                    // With neither regex matching, the body is reported to Sentry and the next
                    // pattern item is tried.
                    val event = SentryEvent(Throwable("SMS regex is not defined"))
                    event.setExtra("body", body)
                    Sentry.captureEvent(event)
                }

            }
        }
        return null
    }

    /**
     * Kept in the companion so the mapping can be called without a parser instance.
     */
    companion object {
        // Deposit-only and withdraw-only matches are typed, both at once is unknown, neither gives no type
        fun resolveSmsType(isDeposit: Boolean, isWithdraw: Boolean): BankSmsType? =
            if (isDeposit && !isWithdraw) {
                BankSmsType.DEPOSIT
            } else if (!isDeposit && isWithdraw) {
                BankSmsType.WITHDRAW
            } else if (isDeposit && isWithdraw) {
                BankSmsType.UNKNOWN
            } else {
                null
            }
    }

}
