/*
 * Packs many small callbacks into one Function1: the constructor fixes an integer kind and two
 * captured values, and each invoke casts those captures and its single argument to the types that
 * kind needs. Most kinds forward the three values to another function, several insert entities
 * through a DAO's insertAdapter on the SQLiteConnection passed in, two place a Placeable at an
 * offset read from a node, and the fallback kind runs a two-pass query for product records with
 * their products. Nothing is checked at construction, so a kind paired with the wrong captures
 * fails only when invoke runs, with a ClassCastException.
 */
package unnamed

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.collection.ArrayMap
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.pager.PagerMeasureKt
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.changelist.Operations
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import androidx.lifecycle.compose.LifecycleOwnerKt
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHostKt
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.compose.NavigationEventHandlerKt
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import java.io.File
import java.math.BigDecimal
import net.galrevo.booking.compose.components.readPickedContactPhone
import net.galrevo.booking.compose.components.itemselector.partnerSelector.onContactPicked
import net.galrevo.booking.ui.onboarding_invocie.composable.add_new_product.loadUnitsForProduct
import net.galrevo.booking.ui.onboarding_invocie.composable.add_new_product.setUnitAndMoveFocus
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.add_new_product.OnBoardingAddNewProductViewModel
import org.bson.types.ObjectId

/** Runs one of several captured callbacks, chosen by [kind], with the two captured values and the input. */
class CaseDispatchFunction(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
   /**
    * The result is Unit for the branches that only cause side effects, the called function's value
    * for the forwarding branches, and a list of records for the fallback branch.
    */
   @Suppress("UNCHECKED_CAST")
   override fun invoke(input: Any?): Any? {
      // Any kind above 28, and any negative kind, reaches the else branch, which treats the
      // captures as an ObjectId and a ProductRecordDaoImpl.
      return when (kind) {
         // Insert kinds 0, 3, 19, 20, 26, 27 and 28 share one shape: first is the DAO, second the
         // entity or entity list, and input the connection to write on. Each returns Unit,
         // whatever the adapter gives back.
         0 -> {
            val dao = first as CategoryDaoImpl
            val entities = second as List<Nothing>
            val connection = input as SQLiteConnection
            dao.insertAdapter.insert(connection, entities)
            Unit
         }
         // Kinds 1, 2, 4 to 7, 9 to 11, 14 to 16, 18 and 21 to 25 only cast and forward the three
         // values, returning what the called function returns. Kinds 16, 23, 24 and 25 pass the
         // input on without a cast.
         1 -> IndicatorLineNode.d(first as Path, second as IndicatorLineNode, input as LineDrawScope)
         2 -> InfiniteTransitionKt.b(
            first as InfiniteTransition,
            second as InfiniteTransition.TransitionAnimationState<*, *>,
            input as EffectScope,
         )
         3 -> {
            val dao = first as InvoiceDaoImpl
            val entities = second as List<Nothing>
            val connection = input as SQLiteConnection
            dao.insertAdapter.insert(connection, entities)
            Unit
         }
         4 -> LazyGridMeasureKt.d(
            first as LazyGridMeasuredLineProvider,
            second as LazyGridMeasuredItemProvider,
            input as Int,
         )
         5 -> LazySaveableStateHolder.Companion.a(first as SaveableRegistry, second as SaveableHolder, input as Map<*, *>)
         6 -> LifecycleOwnerKt.c(first as LifecycleSource, second as EffectCallbacks, input as EffectScope)
         7 -> ModalBottomSheetKt.r(first as SheetState, second as Animatable<*, *>, input as SheetAnimationScope)
         8 -> {
            val file = first as File
            val channel = second as WatchChannel
            // Only the watched file's own name triggers the channel call
            if ((input as String?) == file.name) {
               kotlinx.coroutines.channels.a_2.b(channel)
            }
            Unit
         }
         9 -> NavHostKt.r(first as StateHolder, second as ComposeNavigator, input as EffectScope)
         10 -> NavHostKt.x(first as HostController, second as LifecycleSource, input as EffectScope)
         11 -> NavigationEventHandlerKt.d(
            first as NavigationEventDispatcher,
            second as EventHandlerCallback,
            input as EffectScope,
         )
         12 -> {
            val node = first as DpOffsetNode
            val placeable = second as Placeable
            val scope = input as Placeable.PlacementScope
            // with(scope) supplies the density for roundToPx and the receiver for the place calls.
            // For example, 10.dp at density 2.625 gives 26.25 px, which rounds to 26. When
            // rtlAware is set, placeRelative is used, which mirrors x in right-to-left layouts.
            with(scope) {
               if (node.rtlAware) {
                  placeable.placeRelative(node.x.roundToPx(), node.y.roundToPx())
               } else {
                  placeable.place(node.x.roundToPx(), node.y.roundToPx())
               }
            }
            Unit
         }
         13 -> {
            val node = first as LambdaOffsetNode
            val placeable = second as Placeable
            val scope = input as Placeable.PlacementScope
            // The offset is computed by node.offset with the placement scope on every invoke and
            // is already in whole pixels. The WithLayer variants place the child on its own
            // graphics layer.
            val offset = node.offset(scope)
            with(scope) {
               if (node.rtlAware) {
                  placeable.placeRelativeWithLayer(offset.x, offset.y)
               } else {
                  placeable.placeWithLayer(offset.x, offset.y)
               }
            }
            Unit
         }
         14 -> loadUnitsForProduct(first as OnBoardingAddNewProductViewModel, second as StateHolder, input as Boolean)
         15 -> setUnitAndMoveFocus(first as OnBoardingAddNewProductViewModel, second as FocusController, input as String)
         16 -> Operations.a(first as Operations, second as String, input)
         17 -> {
            val callback = first as Function2<Any?, Any?, Any?>
            val pagerState = second as PagerStateHolder
            // The callback gets the item's index and the pager's page size, and its return value
            // is dropped.
            callback.invoke((input as IndexedItem).index, pagerState.layoutInfo.pageSize)
            Unit
         }
         18 -> PagerMeasureKt.c(first as ValueRef, second as List<Nothing>, input as Placeable.PlacementScope)
         19 -> {
            val dao = first as PartnerDaoImpl
            val partner = second as Partner
            val connection = input as SQLiteConnection
            dao.insertAdapter.insert(connection, partner)
            Unit
         }
         20 -> {
            val dao = first as PartnerDaoImpl
            val entities = second as List<Nothing>
            val connection = input as SQLiteConnection
            dao.insertAdapter.insert(connection, entities)
            Unit
         }
         21 -> onContactPicked(first as Context, second as Function2<Any?, Any?, Unit>, input as ActivityResult)
         22 -> readPickedContactPhone(first as Context, second as ValueRef, input as ActivityResult)
         23 -> PreviewAnimationClock.g(first as TrackedTransition, second as PreviewAnimationClock, input)
         24 -> PreviewAnimationClock.b(first as PreviewAnimationClock, second as String, input)
         25 -> PreviewAnimationClock.e(first as TrackedAnimation, second as PreviewAnimationClock, input)
         26 -> {
            val dao = first as ProductDaoImpl
            val product = second as Product
            val connection = input as SQLiteConnection
            dao.insertAdapter.insert(connection, product)
            Unit
         }
         27 -> {
            val dao = first as ProductDaoImpl
            val entities = second as List<Nothing>
            val connection = input as SQLiteConnection
            dao.insertAdapter.insert(connection, entities)
            Unit
         }
         28 -> {
            val dao = first as ProductRecordDaoImpl
            val entities = second as List<Nothing>
            val connection = input as SQLiteConnection
            dao.insertAdapter.insert(connection, entities)
            Unit
         }
         else -> {
            // Loads the order's live product records together with their products
            val orderId = first as ObjectId
            val dao = second as ProductRecordDaoImpl
            val connection = input as SQLiteConnection
            // deleted = 0 keeps soft-deleted rows out, and the order id is bound as text to
            // parameter 1.
            val statement = connection.prepare("SELECT * FROM ProductRecord WHERE orderId = ? AND deleted = 0")
            try {
               val orderIdText = objectIdToString(orderId)
               // When objectIdToString gives null, SQL NULL is bound, and orderId = NULL is never
               // true in SQL, so the query then returns an empty list.
               if (orderIdText == null) {
                  statement.bindNull(1)
               } else {
                  statement.bindText(1, orderIdText)
               }
               // Column indexes are looked up once by name before stepping, and a name missing
               // from the result set throws here, before any row is read.
               val idIndex = getColumnIndexOrThrow(statement, "id")
               val vIndex = getColumnIndexOrThrow(statement, "v")
               val deletedIndex = getColumnIndexOrThrow(statement, "deleted")
               val productDeletedIndex = getColumnIndexOrThrow(statement, "productDeleted")
               val unitPriceIndex = getColumnIndexOrThrow(statement, "unitPrice")
               val amountIndex = getColumnIndexOrThrow(statement, "amount")
               val descIndex = getColumnIndexOrThrow(statement, "desc")
               val productIdIndex = getColumnIndexOrThrow(statement, "productId")
               val orderIdIndex = getColumnIndexOrThrow(statement, "orderId")
               val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
               val dateIndex = getColumnIndexOrThrow(statement, "date")
               val lineNumberIndex = getColumnIndexOrThrow(statement, "lineNumber")
               val discountIndex = getColumnIndexOrThrow(statement, "discount")
               val purchasePriceIndex = getColumnIndexOrThrow(statement, "purchasePrice")
               // The map is keyed by productId text, and the first pass stores only keys with null
               // values, so repeated product ids collapse to one entry.
               val products = ArrayMap<String, Product?>(0)
               while (statement.step()) {
                  products.put(statement.getText(productIdIndex), null)
               }
               // reset rewinds the statement so that the second loop walks the same rows from the
               // start.
               statement.reset()
               // The map filled with keys in the first pass is handed over with the connection.
               // After the call, the second loop reads each record's Product from this same map.
               dao.fetchRelationshipProduct(connection, products)
               val result = ArrayList<ProductRecordWithProduct>()
               while (statement.step()) {
                  // id, v and productId must decode to an ObjectId. A NULL column, or text that
                  // stringToObjectId maps to null, throws IllegalStateException and aborts the
                  // whole query, and finally still closes the statement.
                  val id = stringToObjectId(if (statement.isNull(idIndex)) null else statement.getText(idIndex))
                     ?: throw IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                  val v = stringToObjectId(if (statement.isNull(vIndex)) null else statement.getText(vIndex))
                     ?: throw IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                  // Any non-zero stored flag reads as true, so 2 gives true and 0 gives false.
                  val deleted = statement.getLong(deletedIndex).toInt() != 0
                  val productDeleted = statement.getLong(productDeletedIndex).toInt() != 0
                  // unitPrice, discount and purchasePrice stay raw longs with no scaling, unlike
                  // amount.
                  val unitPrice = statement.getLong(unitPriceIndex)
                  val amountValue = statement.getLong(amountIndex)
                  // Amounts are stored in thousandths
                  val amount = BigDecimal(amountValue).divide(BigDecimal(1000))
                  val desc = if (statement.isNull(descIndex)) null else statement.getText(descIndex)
                  val productId = stringToObjectId(if (statement.isNull(productIdIndex)) null else statement.getText(productIdIndex))
                     ?: throw IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                  // The record's orderId may decode to null, unlike id, v and productId, so it has
                  // no check.
                  val recordOrderId = stringToObjectId(if (statement.isNull(orderIdIndex)) null else statement.getText(orderIdIndex))
                  val createdAt = statement.getText(createdAtIndex)
                  val date = if (statement.isNull(dateIndex)) null else statement.getText(dateIndex)
                  val lineNumber = statement.getLong(lineNumberIndex).toInt()
                  val discount = statement.getLong(discountIndex)
                  // A NULL purchasePrice stays null, while discount is read with getLong and no
                  // null check.
                  val purchasePrice = if (statement.isNull(purchasePriceIndex)) null else statement.getLong(purchasePriceIndex)
                  val record = ProductRecord(
                     id, v, deleted, productDeleted, unitPrice, amount, desc, productId,
                     recordOrderId, createdAt, date, lineNumber, discount, purchasePrice,
                  )
                  // The lookup uses the same raw productId text the first pass stored. A key that
                  // the relationship fetch left mapped to null throws IllegalStateException.
                  val product = products.get(statement.getText(productIdIndex))
                     ?: throw IllegalStateException("Relationship item 'product' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'productId' and entityColumn named 'id'.")
                  result.add(ProductRecordWithProduct(record, product))
               }
               // The list keeps the statement's row order.
               result
            } finally {
               statement.close()
            }
         }
      }
   }
}
