package unnamed

import androidx.room.TypeConverter
import net.galrevo.booking.cheque.domain.model.ChequeStatus

/**
 * Room type converter: a cheque status is stored as ChequeStatus.value.
 */
class ChequeStatusMapper {
    @TypeConverter
    fun fromValue(value: Int): ChequeStatus = ChequeStatus.fromValue(value)

    @TypeConverter
    fun toValue(status: ChequeStatus): Int = status.value
}
