/*
 * Bundles many small callbacks into one function object, where the integer kind, fixed at
 * construction, picks the branch that runs each time the object is invoked with one argument. The
 * two stored values, first and second, are cast to whatever types that branch needs, and the
 * invoke argument supplies a third input such as a database connection, a draw scope, a result
 * wrapper or a scanned list. Most branches only forward these three values to a function defined
 * elsewhere and return its result. A few carry their own logic: writing rows through an insert
 * adapter, reading a joined query into product records with optional bill, partner and book parts,
 * routing a payment result to a listener, taking the first readable barcode, and letting one
 * matching value through as false. If kind and the stored values disagree, the first cast in the
 * branch fails with a ClassCastException. Kind 16 writes into its stored Boolean reference, so an
 * instance of that kind answers differently after its first match.
 */
package unnamed

import net.galrevo.booking.entities.bill.BillEntity

import kotlinx.coroutines.CoroutineScope

import com.google.gson.Gson

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import androidx.activity.FullyDrawnReporter
import androidx.activity.compose.ReportDrawnKt
import androidx.camera.core.SettableImageProxy
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.text.TextFieldPressGestureFilterKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManagerKt
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.material3.RadioButtonKt
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.room.util.getColumnIndex
import androidx.savedstate.compose.serialization.serializers.SnapshotStateListSerializer
import androidx.savedstate.serialization.SavedStateDecoder
import androidx.sqlite.SQLiteStatement
import com.google.mlkit.vision.barcode.common.Barcode
import java.math.BigDecimal
import java.util.Objects
import kotlin.jvm.internal.Ref
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryFragment
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryScreenKt
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.SingleCategoryFilterBottomSheetKt
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.SingleIncomeExpenseCategoryViewModel
import net.galrevo.booking.market.payment.PurchaseHelper
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedLiveBillsScreenKt
import net.galrevo.booking.ui.sharedpartner_compose.navigation.SharedPartnerNavHostKt
import net.galrevo.booking.ui.sharedpartner_compose.navigation.SharedPartnerNavigationKt
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel
import net.galrevo.booking.ui.view.fragments.record.RecordDetailsFragment

/**
 * Holds the branch selector and two opaque inputs. Nothing checks at construction that first and
 * second suit the chosen kind; the pairing is only tested when invoke casts them.
 */
class MultiFunctionAdapter(
    val kind: Int,
    val first: Any,
    val second: Any
) : (Any?) -> Any? {
    /**
     * Builds a kind 1 reader. The query goes into second, the slot that branch reads; the DAO goes
     * into first.
     */
    constructor(plan: LimitOffsetQuery, keepAll: ProductRecordDaoImpl) : this(
        kind = 1,
        first = keepAll,
        second = plan
    )

    /**
     * Dispatches on kind and returns the branch's result, which is Unit for branches that run only
     * for their effect. The else branch runs for every kind not listed, not only the last one, so
     * an unexpected kind lands there and most likely fails on its casts.
     */
    override fun invoke(connection: Any?): Any? = when (kind) {
        // Inserts a single ProductRecord held in second through the DAO's insert adapter on the
        // given connection, and returns Unit.
        0 -> {
            val self = first as ProductRecordDaoImpl
            val value = second as ProductRecord
            self.insertAdapter.insert(connection as SqlConnection, value)
            Unit
        }
        // Runs a prepared read query and maps every row to a ProductRecordWithBill, giving an
        // empty list when no rows match. Each column is looked up by name once, before the loop.
        // An index of -1 means the result set has no such column. Missing non-null columns raise
        // an error, missing nullable ones become null, and missing numeric or flag columns fall
        // back to 0 or false.
        1 -> {
            val readQuery = second as LimitOffsetQuery
            // The connection must be the SqlConnection that the caller holds open for this read.
            // The SQL text and its bindings both come from the query object, so binding must
            // happen before the first step.
            val statement: SQLiteStatement = (connection as SqlConnection).prepare(readQuery.hiltReadSql)
            readQuery.hiltBindStatement(statement)
            // Everything after prepare sits in the try so the statement is closed by the finally
            // block even when a required column is missing or a conversion throws.
            try {
                val _columnIndexOfInvoiceNumber = getColumnIndex(statement, "invoiceNumber")
                val _columnIndexOfChequeStatus = getColumnIndex(statement, "chequeStatus")
                val _columnIndexOfId = getColumnIndex(statement, "id")
                val _columnIndexOfV = getColumnIndex(statement, "v")
                val _columnIndexOfDeleted = getColumnIndex(statement, "deleted")
                val _columnIndexOfProductDeleted = getColumnIndex(statement, "productDeleted")
                val _columnIndexOfUnitPrice = getColumnIndex(statement, "unitPrice")
                val _columnIndexOfAmount = getColumnIndex(statement, "amount")
                val _columnIndexOfDesc = getColumnIndex(statement, "desc")
                val _columnIndexOfProductId = getColumnIndex(statement, "productId")
                val _columnIndexOfOrderId = getColumnIndex(statement, "orderId")
                val _columnIndexOfCreatedAt = getColumnIndex(statement, "createdAt")
                val _columnIndexOfDate = getColumnIndex(statement, "date")
                val _columnIndexOfLineNumber = getColumnIndex(statement, "lineNumber")
                val _columnIndexOfDiscount = getColumnIndex(statement, "discount")
                val _columnIndexOfPurchasePrice = getColumnIndex(statement, "purchasePrice")
                val _columnIndexOfInvoiceBillId = getColumnIndex(statement, "invoice_billId")
                val _columnIndexOfInvoicePartnerId = getColumnIndex(statement, "invoice_partnerId")
                val _columnIndexOfInvoiceCredit = getColumnIndex(statement, "invoice_credit")
                val _columnIndexOfInvoicePaid = getColumnIndex(statement, "invoice_paid")
                val _columnIndexOfInvoiceDeleted = getColumnIndex(statement, "invoice_deleted")
                val _columnIndexOfInvoiceBillPartnerDeleted = getColumnIndex(statement, "invoice_billPartnerDeleted")
                val _columnIndexOfInvoiceBillBookDeleted = getColumnIndex(statement, "invoice_billBookDeleted")
                val _columnIndexOfInvoiceType = getColumnIndex(statement, "invoice_type")
                val _columnIndexOfInvoiceDescription = getColumnIndex(statement, "invoice_description")
                val _columnIndexOfInvoiceCreatedAt = getColumnIndex(statement, "invoice_createdAt")
                val _columnIndexOfInvoicePhotos = getColumnIndex(statement, "invoice_photos")
                val _columnIndexOfPartnerPartnerId = getColumnIndex(statement, "partner_partnerId")
                val _columnIndexOfPartnerV = getColumnIndex(statement, "partner_v")
                val _columnIndexOfPartnerDeleted = getColumnIndex(statement, "partner_deleted")
                val _columnIndexOfPartnerPartnerBookDeleted = getColumnIndex(statement, "partner_partnerBookDeleted")
                val _columnIndexOfPartnerBalance = getColumnIndex(statement, "partner_balance")
                val _columnIndexOfPartnerPositiveBalance = getColumnIndex(statement, "partner_positiveBalance")
                val _columnIndexOfPartnerNegativeBalance = getColumnIndex(statement, "partner_negativeBalance")
                val _columnIndexOfPartnerObserverId = getColumnIndex(statement, "partner_observerId")
                val _columnIndexOfPartnerName = getColumnIndex(statement, "partner_name")
                val _columnIndexOfPartnerBookId = getColumnIndex(statement, "partner_bookId")
                val _columnIndexOfPartnerPhone = getColumnIndex(statement, "partner_phone")
                val _columnIndexOfPartnerIsRegistered = getColumnIndex(statement, "partner_isRegistered")
                val _columnIndexOfPartnerNationalCode = getColumnIndex(statement, "partner_nationalCode")
                val _columnIndexOfPartnerPostalCode = getColumnIndex(statement, "partner_postalCode")
                val _columnIndexOfPartnerAddress = getColumnIndex(statement, "partner_address")
                val _columnIndexOfBookBookId = getColumnIndex(statement, "book_bookId")
                val _columnIndexOfBookV = getColumnIndex(statement, "book_v")
                val _columnIndexOfBookDeleted = getColumnIndex(statement, "book_deleted")
                val _columnIndexOfBookName = getColumnIndex(statement, "book_name")
                val _columnIndexOfBookBookBalance = getColumnIndex(statement, "book_bookBalance")
                val _columnIndexOfBookPositiveBalance = getColumnIndex(statement, "book_positiveBalance")
                val _columnIndexOfBookNegativeBalance = getColumnIndex(statement, "book_negativeBalance")
                val list = ArrayList<ProductRecordWithBill>()
                // Each step moves to the next row and returns false after the last one. The
                // objects are built in a fixed order, first the product record, then the invoice,
                // partner and book parts, and the row is added at the end.
                while (statement.step()) {
                    // The invoice number is optional: it is null when the column is missing from
                    // the result or holds SQL NULL.
                    val _tmpInvoiceNumber: Long? = if (_columnIndexOfInvoiceNumber == -1 || statement.isNull(_columnIndexOfInvoiceNumber)) null else statement.getLong(_columnIndexOfInvoiceNumber)
                    // The cheque status is stored as an integer code and mapped back with
                    // ChequeStatus.fromValue after narrowing it to Int. It is null when the column
                    // is missing or its value is null.
                    val _tmpcheque = if (_columnIndexOfChequeStatus != -1) {
                        val _tmp: Long? = if (statement.isNull(_columnIndexOfChequeStatus)) null else statement.getLong(_columnIndexOfChequeStatus)
                        if (_tmp != null) {
                            ChequeStatus.fromValue(_tmp.toInt())
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    // The id is required. A missing column fails through error(), and a NULL
                    // value, or text the converter turns into null, fails through checkNotNull.
                    // Both throw IllegalStateException, which aborts the whole read and still
                    // closes the statement.
                    val _tmp_1 = if (_columnIndexOfId == -1) error("Missing column 'id' for a NON-NULL value, column not found in result.") else checkNotNull(ObjectIdConverter.fromString(if (statement.isNull(_columnIndexOfId)) null else statement.getText(_columnIndexOfId))) { "Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL." }
                    val _tmp_2 = if (_columnIndexOfV == -1) error("Missing column 'v' for a NON-NULL value, column not found in result.") else checkNotNull(ObjectIdConverter.fromString(if (statement.isNull(_columnIndexOfV)) null else statement.getText(_columnIndexOfV))) { "Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL." }
                    // Booleans are stored as integers, and any non-zero value reads as true; 1
                    // gives true, 0 gives false. A missing column gives false.
                    val _tmp_3 = if (_columnIndexOfDeleted != -1) statement.getLong(_columnIndexOfDeleted).toInt() != 0 else false
                    val _tmp_4 = if (_columnIndexOfProductDeleted != -1) statement.getLong(_columnIndexOfProductDeleted).toInt() != 0 else false
                    // The unit price is read as a raw long with no scaling, unlike amount below.
                    val _tmp_5 = if (_columnIndexOfUnitPrice != -1) statement.getLong(_columnIndexOfUnitPrice) else 0L
                    // The stored amount is an integer that is divided by 1000 to give the decimal
                    // quantity, so 2500 becomes 2.5 and 1234 becomes 1.234. Dividing by 1000
                    // always gives a terminating decimal, so BigDecimal.divide never throws here.
                    // A missing amount column is an error.
                    val _tmp_6 = BigDecimal(
                        if (_columnIndexOfAmount == -1) error("Missing column 'amount' for a NON-NULL value, column not found in result.") else statement.getLong(_columnIndexOfAmount)
                    ).divide(BigDecimal(1000))
                    val _tmp_7 = if (_columnIndexOfDesc == -1 || statement.isNull(_columnIndexOfDesc)) null else statement.getText(_columnIndexOfDesc)
                    val _tmp_8 = if (_columnIndexOfProductId == -1) error("Missing column 'productId' for a NON-NULL value, column not found in result.") else checkNotNull(ObjectIdConverter.fromString(if (statement.isNull(_columnIndexOfProductId)) null else statement.getText(_columnIndexOfProductId))) { "Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL." }
                    // The order id is optional. Unlike the required ids, a null result from the
                    // converter is kept as null here instead of being rejected.
                    val _tmp_9 = if (_columnIndexOfOrderId == -1) null else ObjectIdConverter.fromString(if (statement.isNull(_columnIndexOfOrderId)) null else statement.getText(_columnIndexOfOrderId))
                    // createdAt is required as a column, but its text is passed on without a null
                    // check.
                    val _tmp_10 = if (_columnIndexOfCreatedAt == -1) error("Missing column 'createdAt' for a NON-NULL value, column not found in result.") else statement.getText(_columnIndexOfCreatedAt)
                    val _tmp_11 = if (_columnIndexOfDate == -1 || statement.isNull(_columnIndexOfDate)) null else statement.getText(_columnIndexOfDate)
                    // The line number is read as a long and narrowed to Int. A missing column
                    // gives 0.
                    val _tmp_12 = if (_columnIndexOfLineNumber == -1) 0 else statement.getLong(_columnIndexOfLineNumber).toInt()
                    val _tmp_13 = if (_columnIndexOfDiscount == -1) 0L else statement.getLong(_columnIndexOfDiscount)
                    val _tmp_14 = if (_columnIndexOfPurchasePrice == -1 || statement.isNull(_columnIndexOfPurchasePrice)) null else statement.getLong(_columnIndexOfPurchasePrice)
                    // This builds the product record from the values read above. After it come
                    // three embedded parts, the invoice, the partner and the book. The invoice's
                    // photos column holds a JSON array of strings, which Gson turns into a List.
                    val _tmp_15 = ProductRecord(
                        id = _tmp_1,
                        v = _tmp_2,
                        deleted = _tmp_3,
                        productDeleted = _tmp_4,
                        unitPrice = _tmp_5,
                        amount = _tmp_6,
                        desc = _tmp_7,
                        productId = _tmp_8,
                        orderId = _tmp_9,
                        createdAt = _tmp_10,
                        date = _tmp_11,
                        lineNumber = _tmp_12,
                        discount = _tmp_13,
                        purchasePrice = _tmp_14
                    )
                    // An embedded object is null only when all of its columns are absent or null
                    val _tmpInvoice: BillEntity? = if ((_columnIndexOfInvoiceBillId == -1 || statement.isNull(_columnIndexOfInvoiceBillId)) &&
                        (_columnIndexOfInvoicePartnerId == -1 || statement.isNull(_columnIndexOfInvoicePartnerId)) &&
                        (_columnIndexOfInvoiceCredit == -1 || statement.isNull(_columnIndexOfInvoiceCredit)) &&
                        (_columnIndexOfInvoicePaid == -1 || statement.isNull(_columnIndexOfInvoicePaid)) &&
                        (_columnIndexOfInvoiceDeleted == -1 || statement.isNull(_columnIndexOfInvoiceDeleted)) &&
                        (_columnIndexOfInvoiceBillPartnerDeleted == -1 || statement.isNull(_columnIndexOfInvoiceBillPartnerDeleted)) &&
                        (_columnIndexOfInvoiceBillBookDeleted == -1 || statement.isNull(_columnIndexOfInvoiceBillBookDeleted)) &&
                        (_columnIndexOfInvoiceType == -1 || statement.isNull(_columnIndexOfInvoiceType)) &&
                        (_columnIndexOfInvoiceDescription == -1 || statement.isNull(_columnIndexOfInvoiceDescription)) &&
                        (_columnIndexOfInvoiceCreatedAt == -1 || statement.isNull(_columnIndexOfInvoiceCreatedAt)) &&
                        (_columnIndexOfInvoicePhotos == -1 || statement.isNull(_columnIndexOfInvoicePhotos))
                    ) null else BillEntity(
                        billId = if (_columnIndexOfInvoiceBillId == -1) error("Missing column 'invoice_billId' for a NON-NULL value, column not found in result.") else checkNotNull(ObjectIdConverter.fromString(if (statement.isNull(_columnIndexOfInvoiceBillId)) null else statement.getText(_columnIndexOfInvoiceBillId))) { "Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL." },
                        partnerId = if (_columnIndexOfInvoicePartnerId == -1) error("Missing column 'invoice_partnerId' for a NON-NULL value, column not found in result.") else checkNotNull(ObjectIdConverter.fromString(if (statement.isNull(_columnIndexOfInvoicePartnerId)) null else statement.getText(_columnIndexOfInvoicePartnerId))) { "Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL." },
                        credit = if (_columnIndexOfInvoiceCredit == -1) 0L else statement.getLong(_columnIndexOfInvoiceCredit),
                        paid = if (_columnIndexOfInvoicePaid == -1) 0L else statement.getLong(_columnIndexOfInvoicePaid),
                        deleted = if (_columnIndexOfInvoiceDeleted == -1) false else statement.getLong(_columnIndexOfInvoiceDeleted).toInt() != 0,
                        billPartnerDeleted = if (_columnIndexOfInvoiceBillPartnerDeleted == -1) false else statement.getLong(_columnIndexOfInvoiceBillPartnerDeleted).toInt() != 0,
                        billBookDeleted = if (_columnIndexOfInvoiceBillBookDeleted == -1) false else statement.getLong(_columnIndexOfInvoiceBillBookDeleted).toInt() != 0,
                        type = if (_columnIndexOfInvoiceType == -1) error("Missing column 'invoice_type' for a NON-NULL value, column not found in result.") else statement.getText(_columnIndexOfInvoiceType),
                        description = if (_columnIndexOfInvoiceDescription == -1 || statement.isNull(_columnIndexOfInvoiceDescription)) null else statement.getText(_columnIndexOfInvoiceDescription),
                        createdAt = if (_columnIndexOfInvoiceCreatedAt == -1 || statement.isNull(_columnIndexOfInvoiceCreatedAt)) null else statement.getText(_columnIndexOfInvoiceCreatedAt),
                        photos = (Gson().fromJson(
                            if (_columnIndexOfInvoicePhotos == -1) error("Missing column 'invoice_photos' for a NON-NULL value, column not found in result.") else statement.getText(_columnIndexOfInvoicePhotos),
                            Array<String>::class.java
                        ) as Array<String>).toList()
                    )
                    // The partner follows the same all-or-nothing rule as the invoice. It is null
                    // only when every partner_ column is missing or NULL. Once any one of them has
                    // a value, partnerId, v and bookId must all be present and non-null. For
                    // example, a row with only partner_name set throws instead of giving a
                    // nameless partner.
                    val _tmpPartner: PartnerDto2? = if ((_columnIndexOfPartnerPartnerId == -1 || statement.isNull(_columnIndexOfPartnerPartnerId)) &&
                        (_columnIndexOfPartnerV == -1 || statement.isNull(_columnIndexOfPartnerV)) &&
                        (_columnIndexOfPartnerDeleted == -1 || statement.isNull(_columnIndexOfPartnerDeleted)) &&
                        (_columnIndexOfPartnerPartnerBookDeleted == -1 || statement.isNull(_columnIndexOfPartnerPartnerBookDeleted)) &&
                        (_columnIndexOfPartnerBalance == -1 || statement.isNull(_columnIndexOfPartnerBalance)) &&
                        (_columnIndexOfPartnerPositiveBalance == -1 || statement.isNull(_columnIndexOfPartnerPositiveBalance)) &&
                        (_columnIndexOfPartnerNegativeBalance == -1 || statement.isNull(_columnIndexOfPartnerNegativeBalance)) &&
                        (_columnIndexOfPartnerObserverId == -1 || statement.isNull(_columnIndexOfPartnerObserverId)) &&
                        (_columnIndexOfPartnerName == -1 || statement.isNull(_columnIndexOfPartnerName)) &&
                        (_columnIndexOfPartnerBookId == -1 || statement.isNull(_columnIndexOfPartnerBookId)) &&
                        (_columnIndexOfPartnerPhone == -1 || statement.isNull(_columnIndexOfPartnerPhone)) &&
                        (_columnIndexOfPartnerIsRegistered == -1 || statement.isNull(_columnIndexOfPartnerIsRegistered)) &&
                        (_columnIndexOfPartnerNationalCode == -1 || statement.isNull(_columnIndexOfPartnerNationalCode)) &&
                        (_columnIndexOfPartnerPostalCode == -1 || statement.isNull(_columnIndexOfPartnerPostalCode)) &&
                        (_columnIndexOfPartnerAddress == -1 || statement.isNull(_columnIndexOfPartnerAddress))
                    ) null else PartnerDto2(
                        partnerId = if (_columnIndexOfPartnerPartnerId == -1) error("Missing column 'partner_partnerId' for a NON-NULL value, column not found in result.") else checkNotNull(ObjectIdConverter.fromString(if (statement.isNull(_columnIndexOfPartnerPartnerId)) null else statement.getText(_columnIndexOfPartnerPartnerId))) { "Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL." },
                        v = if (_columnIndexOfPartnerV == -1) error("Missing column 'partner_v' for a NON-NULL value, column not found in result.") else checkNotNull(ObjectIdConverter.fromString(if (statement.isNull(_columnIndexOfPartnerV)) null else statement.getText(_columnIndexOfPartnerV))) { "Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL." },
                        deleted = if (_columnIndexOfPartnerDeleted == -1) false else statement.getLong(_columnIndexOfPartnerDeleted).toInt() != 0,
                        partnerBookDeleted = if (_columnIndexOfPartnerPartnerBookDeleted == -1) false else statement.getLong(_columnIndexOfPartnerPartnerBookDeleted).toInt() != 0,
                        balance = if (_columnIndexOfPartnerBalance == -1) 0L else statement.getLong(_columnIndexOfPartnerBalance),
                        positiveBalance = if (_columnIndexOfPartnerPositiveBalance == -1) 0L else statement.getLong(_columnIndexOfPartnerPositiveBalance),
                        negativeBalance = if (_columnIndexOfPartnerNegativeBalance == -1) 0L else statement.getLong(_columnIndexOfPartnerNegativeBalance),
                        observerId = if (_columnIndexOfPartnerObserverId == -1) null else ObjectIdConverter.fromString(if (statement.isNull(_columnIndexOfPartnerObserverId)) null else statement.getText(_columnIndexOfPartnerObserverId)),
                        name = if (_columnIndexOfPartnerName == -1 || statement.isNull(_columnIndexOfPartnerName)) null else statement.getText(_columnIndexOfPartnerName),
                        bookId = if (_columnIndexOfPartnerBookId == -1) error("Missing column 'partner_bookId' for a NON-NULL value, column not found in result.") else checkNotNull(ObjectIdConverter.fromString(if (statement.isNull(_columnIndexOfPartnerBookId)) null else statement.getText(_columnIndexOfPartnerBookId))) { "Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL." },
                        phone = if (_columnIndexOfPartnerPhone == -1 || statement.isNull(_columnIndexOfPartnerPhone)) null else statement.getText(_columnIndexOfPartnerPhone),
                        isRegistered = if (_columnIndexOfPartnerIsRegistered == -1) false else statement.getLong(_columnIndexOfPartnerIsRegistered).toInt() != 0,
                        nationalCode = if (_columnIndexOfPartnerNationalCode == -1 || statement.isNull(_columnIndexOfPartnerNationalCode)) null else statement.getText(_columnIndexOfPartnerNationalCode),
                        postalCode = if (_columnIndexOfPartnerPostalCode == -1 || statement.isNull(_columnIndexOfPartnerPostalCode)) null else statement.getText(_columnIndexOfPartnerPostalCode),
                        address = if (_columnIndexOfPartnerAddress == -1 || statement.isNull(_columnIndexOfPartnerAddress)) null else statement.getText(_columnIndexOfPartnerAddress)
                    )
                    // The book part works the same way. BookDto is null when all seven book_
                    // columns are missing or NULL. Otherwise book_bookId, which fills the id
                    // field, and book_v are required ObjectIds, and the balances default to 0 when
                    // their columns are missing.
                    val _tmpBook: BookDto? = if ((_columnIndexOfBookBookId == -1 || statement.isNull(_columnIndexOfBookBookId)) &&
                        (_columnIndexOfBookV == -1 || statement.isNull(_columnIndexOfBookV)) &&
                        (_columnIndexOfBookDeleted == -1 || statement.isNull(_columnIndexOfBookDeleted)) &&
                        (_columnIndexOfBookName == -1 || statement.isNull(_columnIndexOfBookName)) &&
                        (_columnIndexOfBookBookBalance == -1 || statement.isNull(_columnIndexOfBookBookBalance)) &&
                        (_columnIndexOfBookPositiveBalance == -1 || statement.isNull(_columnIndexOfBookPositiveBalance)) &&
                        (_columnIndexOfBookNegativeBalance == -1 || statement.isNull(_columnIndexOfBookNegativeBalance))
                    ) null else BookDto(
                        id = if (_columnIndexOfBookBookId == -1) error("Missing column 'book_bookId' for a NON-NULL value, column not found in result.") else checkNotNull(ObjectIdConverter.fromString(if (statement.isNull(_columnIndexOfBookBookId)) null else statement.getText(_columnIndexOfBookBookId))) { "Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL." },
                        v = if (_columnIndexOfBookV == -1) error("Missing column 'book_v' for a NON-NULL value, column not found in result.") else checkNotNull(ObjectIdConverter.fromString(if (statement.isNull(_columnIndexOfBookV)) null else statement.getText(_columnIndexOfBookV))) { "Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL." },
                        deleted = if (_columnIndexOfBookDeleted == -1) false else statement.getLong(_columnIndexOfBookDeleted).toInt() != 0,
                        name = if (_columnIndexOfBookName == -1 || statement.isNull(_columnIndexOfBookName)) null else statement.getText(_columnIndexOfBookName),
                        bookBalance = if (_columnIndexOfBookBookBalance == -1) 0L else statement.getLong(_columnIndexOfBookBookBalance),
                        positiveBalance = if (_columnIndexOfBookPositiveBalance == -1) 0L else statement.getLong(_columnIndexOfBookPositiveBalance),
                        negativeBalance = if (_columnIndexOfBookNegativeBalance == -1) 0L else statement.getLong(_columnIndexOfBookNegativeBalance)
                    )
                    // Arguments are positional, in this order: record, invoice, invoice number,
                    // partner, book, cheque status. Reordering them would quietly put values in
                    // the wrong fields wherever the types happen to match.
                    list.add(ProductRecordWithBill(_tmp_15, _tmpInvoice, _tmpInvoiceNumber, _tmpPartner, _tmpBook, _tmpcheque))
                }
                // The filled list is the branch's result. It is returned from inside try, so the
                // finally block still closes the statement first.
                list
            } finally {
                statement.close()
            }
        }
        // Routes a finished payment result to the purchase helper's listener. The invoke argument
        // must be a ResultWrapper, whose value is a Failure3 when the operation failed. The
        // listener is cast to SubscriptionEventHandler, so any other listener type fails here.
        2 -> {
            val self = first as PurchaseHelper
            val request = second as PaymentRequest
            val result = (connection as ResultWrapper).value
            // On success the wrapped value itself is handed to onSuccess, cast to PaymentRequest.
            // The request stored in second is only used on the failure path.
            if (result !is Failure3) {
                self.TAG
                Objects.toString(result)
                (self.purchaseListener as SubscriptionEventHandler).onSuccess(result as PaymentRequest)
            } else {
                // On failure the exception is not passed on. The listener gets a
                // ConsumeFailedError built from the original request held in second.
                self.TAG
                ResultWrapper.exceptionOrNull(result)?.message
                (self.purchaseListener as SubscriptionEventHandler).onFailure(ConsumeFailedError(request))
            }
            Unit
        }
        // Handles one camera frame's barcode results. The list holds Barcode objects, and at most
        // one raw value is reported through the binding's onScanned callback.
        3 -> {
            val self = first as SettableImageProxy
            val binding = second as CameraBinding
            val value = connection as List<*>
            // Only the first barcode that has a raw value is delivered
            for (element in value) {
                // Barcodes without a raw value are skipped. For example, with results [no value,
                // "A", "B"], only "A" is reported.
                val rawValue = (element as Barcode).rawValue ?: continue
                binding.onScanned.invoke(rawValue)
                break
            }
            // The image proxy is closed after the loop whether a barcode was reported, none had a
            // value, or the list was empty. This releases the frame held in first.
            self.close()
            Unit
        }
        // Kinds 4, 5 and 6 only cast the stored values and the argument to the types shown and
        // pass them on. The called function's return value becomes the result of invoke.
        4 -> RadioButtonKt.a(first as StateHolder4, second as StateHolder4, connection as DrawScope)
        5 -> Recomposer.g(first as Recomposer, second as Throwable, connection as Throwable)
        6 -> Recomposer.b(first as ObservedComposition, second as MutableScatterSet<*>, connection)
        // Forwards the fragment, the product held in second and the new amount, passed in as a
        // BigDecimal.
        7 -> RecordDetailsFragment.onAmountChanged(first as RecordDetailsFragment, second as Product3, connection as BigDecimal)
        // The list counterpart of kind 0: the whole list in second is handed to the writer's
        // insert adapter on the given connection, and the branch returns Unit.
        8 -> {
            val fetch = second as List<*>
            val self = first as RoomListWriter
            self.insertAdapter.insert(connection as SqlConnection, fetch)
            Unit
        }
        // Forwards the reporter, the stored no-argument function and the continuation passed in as
        // the argument.
        9 -> ReportDrawnKt.e(first as FullyDrawnReporter, second as Function0<Unit>, connection as SuspendContinuation)
        // Scrolls by a single-axis offset built from the state's value. The offset is negated when
        // the state's flag is set: if singleAxisOffset gives (0, 30), an enabled state scrolls by
        // (0, -30) and a disabled one by (0, 30).
        10 -> {
            val state = connection as FlaggedLong
            (first as AnimationScope2).scrollByWithOverscroll_OzD1aCk(
                Offset.times_tuRUvjQ((second as ScrollingLogic).singleAxisOffset_MK_Hz9U(state.value), if (state.enabled) -1.0f else 1.0f),
                1
            )
            Unit
        }
        // Builds a SearchBarState whose Animatable starts at the first float of the argument list,
        // so an empty list throws IndexOutOfBoundsException. The two stored specs are passed on in
        // the order first, then second.
        11 -> SearchBarState(
            Animatable((connection as List<Float>)[0], VectorConvertersKt.getVectorConverter(FloatType.instance)),
            first as BarAnimationSpec,
            second as BarAnimationSpec
        )
        // Kinds 12 to 15 forward the stored values and the argument unchanged, apart from the
        // casts shown.
        12 -> SelectionContainerKt.l(first as CoroutineScope, second as ClipboardAccess, connection as AnnotatedString)
        13 -> SelectionManager.b(first as SelectionManager, second as Function1<Any?, Unit>, connection as SelectedRange)
        14 -> SelectionManagerKt.b(first as SelectionManager, second as ContextMenuState, connection as ContextMenuScope)
        15 -> SelectionManager_androidKt.h(first as SelectionManager, second as Context, connection as TextContextMenuBuilderScope)
        // Returns false exactly once, for the first argument equal to second, and true for every
        // other call. For example, with second = "x" and inputs "a", "x", "x", the results are
        // true, false, true. The shared BooleanRef keeps this across calls, and any other holder
        // of the same reference sees and affects the flag. Objects.equals makes two nulls count as
        // equal.
        16 -> {
            val value = connection
            val previous = first as Ref.BooleanRef
            var result = true
            if (!previous.element && Objects.equals(value, second)) {
                previous.element = true
                result = false
            }
            result
        }
        // Decodes a SnapshotStateList from the Bundle passed in, using the stored serializer and
        // configuration. Any decoding failure reaches the caller.
        17 -> SavedStateDecoder(connection as Bundle, second as SerializerConfig)
            .decodeSerializableValue(first as SnapshotStateListSerializer<Any?>)
        // Kinds 18 to 24 call named screen and navigation functions. The stored values go first
        // and the invoke argument goes last, in the order each target expects.
        18 -> SharedLiveBillsScreenKt.onLiveBillSelected(first as LiveBillViewModel, second as String, connection as String)
        19 -> SharedPartnerNavHostKt.addSharedPartnerDestinations(first as Context, second as NavController2, connection as NavGraphBuilder)
        20 -> SharedPartnerNavigationKt.liveBillEntry(first as Context, second as SnapshotStateList<Any?>, connection as SerializableModel)
        21 -> SingleCategoryFilterBottomSheetKt.sortOrderItems(
            first as SortOrderOptions,
            second as Function1<Any?, Unit>,
            connection as ItemListScope
        )
        22 -> SingleCategoryFilterBottomSheetKt.onSortOrderClick(
            first as TransactionListSortOrder,
            second as Function1<Any?, Unit>,
            connection as TransactionListSortOrder
        )
        23 -> SingleIncomeExpenseCategoryFragment.navigateToCategory(
            first as SingleIncomeExpenseCategoryFragment,
            second as NavController,
            connection as String
        )
        24 -> SingleIncomeExpenseCategoryScreenKt.categoryRecordItems(
            first as SingleIncomeExpenseCategoryViewModel,
            second as StateHolder4,
            connection as ItemListScope
        )
        // Reads the next value from the stored Parcel with the stored class loader, which may be
        // null. The invoke argument is ignored, and each call moves the parcel's read position
        // forward.
        25 -> (first as Parcel).readValue(second as ClassLoader?)
        // Kinds 26 to 28 forward their three values with the casts shown and return whatever the
        // target returns.
        26 -> SuspendAnimationKt.c(first as Function2<Any?, Any?, Any?>, second as VectorValueConverter, connection as AnimationScope)
        27 -> TextFieldImplKt.c(first as FocusIndicatorState, second as ColorSource, connection as DrawScope)
        28 -> TextFieldImplKt.h(first as ContainerShape, second as ColorSource, connection as CacheDrawScope)
        else -> TextFieldPressGestureFilterKt.a(first as PressScope, second as PressHandler, connection as SuspendContinuation)
    }
}
