/*
 * Converts announcement DTOs into DialogState values, copying fields one to one except that body
 * becomes description and buttonLabel becomes buttonText.
 */
package net.galrevo.booking.core.data

import unnamed.DialogState
import unnamed.AnnouncementDto

class AnnouncementMapper {
    fun toDomain(dto: AnnouncementDto): DialogState {
        return DialogState(
            id = dto.id,
            title = dto.title,
            description = dto.body,
            link = dto.link,
            buttonText = dto.buttonLabel,
            imageUrl = dto.imageUrl,
        )
    }


    /**
     * Keeps the input order, and an empty list gives an empty list.
     */
    fun toDomainList(dtoList: List<AnnouncementDto>): List<DialogState> {
        return dtoList.map { toDomain(it) }
    }
}
