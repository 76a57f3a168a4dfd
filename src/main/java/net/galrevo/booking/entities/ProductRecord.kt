/*
 * Room entity for one product entry holding a Long unit price, a BigDecimal amount, and a nullable
 * orderId.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.bson.types.ObjectId
import java.math.BigDecimal

/**
 * The composite index orders productId before id, so queries filtering on productId can also use
 * it to sort by id.
 */
@Keep
@Entity(
    indices = [Index(
        "productId",
        "id",
        name = ProductRecord.productIdAndIdIndex
    )]
)
data class ProductRecord(
    @PrimaryKey
    val id: ObjectId,

    val v: ObjectId,

    val deleted: Boolean = false,

    val unitPrice: Long,

    val amount: BigDecimal,

    val desc: String?,

    val productId: ObjectId,

    val orderId: ObjectId?,
) {

    companion object {
        /**
         * The index name is a compile-time constant, so the annotation above can reference it.
         */
        const val productIdAndIdIndex = "productIdIdIndex"
    }
}
