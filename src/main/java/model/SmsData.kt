package model

import unnamed.BankSmsEntity

/**
 * The bank SMS a legacy bill is made from, passed to ActivityBill in its "sms_item" extra as JSON.
 * Once the bill is saved, the SMS is stored connected to it (BillInvNoteRepository.saveBillInSms).
 */
data class SmsData(val sms: BankSmsEntity?)
