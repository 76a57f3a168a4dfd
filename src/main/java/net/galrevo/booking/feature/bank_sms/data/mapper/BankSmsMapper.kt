/*
 * Translates bank-SMS data between four forms: the search query, the network DTO, the domain
 * connection, and the stored query model. Converting from an outside form back to the domain
 * returns null when the data does not fit, so callers must handle a missing result.
 */
package net.galrevo.booking.feature.bank_sms.data.mapper

import net.galrevo.booking.feature.bank_sms.domain.model.BankSmsConnectingType
import unnamed.BankSmsConnection
import unnamed.BankSmsDaoParams
import unnamed.BankSmsDto
import unnamed.BankSmsQuery
import unnamed.SmsConnection

class BankSmsMapper {

    /**
     * Builds the parameters for the local search. The search text is trimmed once and reused for
     * all forms of the query.
     */
    fun toBankSmsDaoParams(query: BankSmsQuery): BankSmsDaoParams {
        val normalizedQuery = query.search.trim()
        // Persian yeh replaced by Arabic yeh so both spellings can be matched
        val normalizedPersianQuery = normalizedQuery
            .replace('\u06CC', '\u064A')
        return BankSmsDaoParams(
            normalizedQuery,
            normalizedPersianQuery,
            normalizedQuery.toLongOrNull(),
            if (query.banksName.isNotEmpty()) 1 else 0,
            query.banksName.ifEmpty { listOf("") }
        )
    }

    /**
     * The type is matched against connectValue without regard to case, so "BILL" and "bill" both
     * map to BILL. An unknown type or a blank name gives null.
     */
    fun toDomain(dto: BankSmsDto): BankSmsConnection? {
        val type = BankSmsConnectingType.fromConnectValueOrNull(dto.type) ?: return null
        if (dto.name.isBlank()) return null
        return BankSmsConnection(
            smsId = dto.id.toString(),
            connectingId = dto.name,
            connectingType = type
        )
    }

    /**
     * The smsId must parse as a Long. A value like "abc" gives null rather than a DTO.
     */
    fun toDto(connection: BankSmsConnection): BankSmsDto? {
        val id = connection.smsId.toLongOrNull() ?: return null
        return BankSmsDto(
            id = id,
            type = connection.connectingType.connectValue,
            name = connection.connectingId
        )
    }

    fun toQueryModel(connection: BankSmsConnection): SmsConnection {
        return SmsConnection(
            smsId = connection.smsId,
            smsConnectingId = connection.connectingId,
            smsConnectingType = connection.connectingType.name
        )
    }

    fun toDomain(queryModel: SmsConnection): BankSmsConnection? {
        val type = BankSmsConnectingType.fromNameOrNull(queryModel.smsConnectingType) ?: return null
        return BankSmsConnection(
            smsId = queryModel.smsId,
            connectingId = queryModel.smsConnectingId,
            connectingType = type
        )
    }
}
