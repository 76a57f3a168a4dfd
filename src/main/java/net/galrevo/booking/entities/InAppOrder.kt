/*
 * Holds one order's prices, items and history, and derives extra costs, an accept request body and
 * an item-based total from them. Any missing price part counts as zero in these calculations.
 */
package net.galrevo.booking.entities

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import card.CardInfo
import net.galrevo.booking.utilModule.general.toNullableZeroSafe
import order.AcceptOrderBody
import net.galrevo.booking.entities.Bill
import order.OrderHistory
import model.OrderItem
import unnamed.OrderStatus
import org.bson.types.ObjectId as UniqueId

/**
 * Gson fills visitorRole from the JSON key "role" or "visitorRole".
 */
data class InAppOrder(
    val id: UniqueId,
    val number: String,
    val state: OrderStatus,
    val localId: UniqueId?,
    val bill: Bill?,
    val totalPrice: Long,
    val itemsPrice: Long?,
    val discountPrice: Long?,
    val shippingPrice: Long?,
    val servicePrice: Long?,
    val totalPriceIsFinalized: Boolean,
    val comment: String?,
    val address: String?,
    val expectedShippingDate: String?,
    val createdAt: String,
    val updatedAt: String?,
    val otherParty: CardInfo,
    val items: List<OrderItem>? = emptyList(),
    val histories: List<OrderHistory> = emptyList(),
    @SerializedName(value = "role", alternate = ["visitorRole"]) val visitorRole: String,
    val showBadge : Boolean,
    val rejectionReason: String?
) {
    /**
     * Shipping plus service minus discount: shipping 500, service null and discount 200 give 300.
     */
    val extraCosts: Long
        get() = (shippingPrice ?: 0) + (servicePrice ?: 0) - (discountPrice ?: 0)

    /**
     * Each price part goes through toNullableZeroSafe, and null items become an empty list.
     */
    fun getAcceptOrderBody(partnerId: UniqueId) = AcceptOrderBody(
        expectedShippingDate = expectedShippingDate,
        partnerId = partnerId,
        discountPrice = discountPrice.toNullableZeroSafe(),
        servicePrice = servicePrice.toNullableZeroSafe(),
        shippingPrice = shippingPrice.toNullableZeroSafe(),
        items = this.items?.map { it.toAcceptItem() } ?: listOf()
    )

    /**
     * The discount is added here, not subtracted, so shipping 200 with discount 200 returns true
     * even though extraCosts is 0.
     */
    fun hasExtraCosts(): Boolean =
        (discountPrice ?: 0) + (shippingPrice ?: 0) + (servicePrice ?: 0) != 0L

    // Item prices are divided by ten to convert them to toman
    fun reCalculateTotalPriceInToman(): BigDecimal = items?.fold(
        initial = BigDecimal.valueOf(0L),
        operation = { acc, orderItem ->
            acc.add(
                orderItem.calculateTotalPrice()
                    .divide(BigDecimal.TEN)
            )
        }
    ) ?: BigDecimal.ZERO
}
