/*
 * Packs many small callback bodies into one Function1: the constructor captures a selector and two
 * objects, and invoke switches on the selector, casts the captured pair and its single argument to
 * the types that case expects, and runs that body. Most cases forward to a named helper. Others
 * work on a database connection passed in as the argument: they insert captured rows, or prepare a
 * statement, bind parameters, step through rows, build result objects and close the statement in a
 * finally block. queryRows backs selector 14 and maps joined rows into ChequeDraft values, each
 * with an optional embedded bill and category. The fields are final, so an instance always runs
 * the same case with the same captured objects.
 */
package unnamed;

import net.galrevo.booking.entities.bill.BillEntity;

import kotlinx.coroutines.CoroutineScope;

import com.google.gson.Gson;

import android.content.ContentValues;
import android.content.Context;
import android.webkit.WebView;

import androidx.compose.foundation.AbstractClickableNode;
import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.foundation.BorderModifierNode;
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue;
import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.ContentResolverForSecureTextField;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.spatial.RelativeLayoutBounds;
import androidx.compose.ui.spatial.ThrottledCallbacks;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.sqlite.SQLiteStatement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel;
import net.galrevo.booking.cheque.domain.model.ChequeStatus;
import net.galrevo.booking.feature.bank_sms.data.local.dao.BankSmsDao_Impl;
import net.galrevo.booking.feature.bank_sms.data.local.dao.BankSmsDao_Impl$getSmsPagingSource$1;
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootWebViewActivity;
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceNavigationKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product.AddNewProductComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.AddNewProductViewModel;
import net.galrevo.booking.ui.view.fragments.book.BookArchivedFragment;
import net.galrevo.booking.ui.view.fragments.product.AddProductFragment;
import org.bson.types.ObjectId;

/**
 * Implements the raw Function1, so invoke takes and returns Object and each case decides its own
 * argument and result types; if the selector and the captured objects do not match, the cast fails
 * with ClassCastException only when invoke runs.
 */
public final class TaskDispatcher2 implements Function1 {
	// Chooses which lambda body invoke() runs.
	public final int selector;
	/**
	 * First captured object, whose type depends on the selector: for example a LimitOffsetQuery
	 * for selectors 11 and 14, a String for 10 and 13, and a view model for 1, 2 and 20.
	 */
	public final Object primary;
	/**
	 * Second captured object, also typed by the selector: for example the BankMapperImpl used by
	 * 13 and 14, or the list or single entity that an insert case writes.
	 */
	public final Object secondary;

	/**
	 * No validation happens here; a selector outside 0 to 28 is accepted and later runs the
	 * default branch of invoke.
	 */
	public TaskDispatcher2(int selector, Object primary, Object secondary) {
		this.selector = selector;
		this.primary = primary;
		this.secondary = secondary;
	}

	/**
	 * Backs selector 14: prepares query.sql on the given connection, lets query.binder fill the
	 * parameters, then turns every result row into a ChequeDraft using the converters held by the
	 * captured mapper. It returns the filled list, which is empty rather than null when no row
	 * matches.
	 */
	private final Object queryRows(Object connectionObject) {
		LimitOffsetQuery query = (LimitOffsetQuery) this.primary;
		BankMapperImpl mapper = (BankMapperImpl) this.secondary;
		SqlConnection connection = (SqlConnection) connectionObject;
		// getClass is called only so that a null connection fails here with NullPointerException
		// instead of later inside prepare.
		connection.getClass();
		SQLiteStatement statement = connection.prepare(query.sql);
		// Parameters must be bound before the first step; the binder works on the same statement
		// that is stepped and closed below.
		query.binder.invoke(statement);
		// Everything after prepare sits inside try, so the statement is closed even when a row
		// fails to map and an exception leaves the method.
		try {
			// Each column index is looked up once before the loop; getColumnIndex returns -1 for a
			// column the result lacks. Optional fields then fall back to null, false or 0, while
			// required fields throw when the first row is read.
			int partnerNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partnerName");
			int partnerDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partnerDeleted");
			int bookNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "bookName");
			int bookDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "bookDeleted");
			int chequeStatusIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "chequeStatus");
			int invoiceNumberIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "invoiceNumber");
			int transactionIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "transactionId");
			int transactionVIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "transactionV");
			int transactionDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "transactionDeleted");
			int transactionAccountDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "transactionAccountDeleted");
			int transactionCreatedAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "transactionCreatedAt");
			int transactionDateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "transactionDate");
			int transactionDescriptionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "transactionDescription");
			int transactionTypeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "transactionType");
			int transactionBankIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "transactionBankId");
			int transactionCreditIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "transactionCredit");
			int transactionPhotoIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "transactionPhoto");
			int transactionConnectingIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "transactionConnectingId");
			int transactionLocalIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "transactionLocalId");
			int billIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "billId");
			int partnerIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partnerId");
			int creditIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "credit");
			int paidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "paid");
			int deletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "deleted");
			int billPartnerDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "billPartnerDeleted");
			int billBookDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "billBookDeleted");
			int typeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "type");
			int descriptionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "description");
			int createdAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
			int photosIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "photos");
			int categoryIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "category_id");
			int categoryVIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "category_v");
			int categoryNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "category_name");
			int categoryIconIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "category_icon");
			int categoryTypeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "category_type");
			int categoryIsDefaultIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "category_isDefault");
			int categoryLastItemCreatedAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "category_lastItemCreatedAt");
			int categoryBalanceIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "category_balance");
			int categoryRecordsCountIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "category_recordsCount");
			int categoryArchivedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "category_archived");

			// Receives one ChequeDraft per stepped row, in the order the query returns them.
			ArrayList<ChequeDraft> result = new ArrayList<>();
			// step moves to the next row and returns false once the rows run out; it returns false
			// at once for an empty result.
			while (statement.step()) {
				String partnerName = partnerNameIndex == -1 || statement.isNull(partnerNameIndex) ? null : statement.getText(partnerNameIndex);
				// A boolean flag is false when its column is missing; otherwise any stored integer
				// other than 0 counts as true, so 1 gives true and 0 gives false.
				boolean partnerDeleted = partnerDeletedIndex != -1 && ((int) statement.getLong(partnerDeletedIndex)) != 0;
				String bookName = bookNameIndex == -1 || statement.isNull(bookNameIndex) ? null : statement.getText(bookNameIndex);
				boolean bookDeleted = bookDeletedIndex != -1 && ((int) statement.getLong(bookDeletedIndex)) != 0;
				ChequeStatus chequeStatus = null;
				// chequeStatus stays null when the column is missing or holds SQL NULL; only a
				// real integer goes through ChequeStatus.Companion.fromValue.
				if (chequeStatusIndex != -1) {
					Integer value = statement.isNull(chequeStatusIndex) ? null : (int) statement.getLong(chequeStatusIndex);
					if (value != null) {
						ChequeQueryLock statusMapper = mapper.chequeStatusMapper;
						// The status mapper is dereferenced only to fail fast on null; the
						// conversion itself is done by ChequeStatus.Companion.
						statusMapper.getClass();
						chequeStatus = ChequeStatus.Companion.fromValue(value.intValue());
					}
				}
				// Boxed Long, so a missing column and SQL NULL both give null, which stays
				// distinct from an invoice number of 0.
				Long invoiceNumber = invoiceNumberIndex == -1 || statement.isNull(invoiceNumberIndex) ? null : statement.getLong(invoiceNumberIndex);

				// Required ObjectId columns are checked twice: a missing column throws before
				// parsing, and a NULL cell is passed to EntityIds.parse as null, so a null result
				// raises the second exception.
				if (transactionIdIndex == -1) {
					throw new IllegalStateException("Missing column 'transactionId' for a NON-NULL value, column not found in result.");
				}
				ObjectId transactionId = EntityIds.parse(statement.isNull(transactionIdIndex) ? null : statement.getText(transactionIdIndex));
				if (transactionId == null) {
					throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
				}

				if (transactionVIndex == -1) {
					throw new IllegalStateException("Missing column 'transactionV' for a NON-NULL value, column not found in result.");
				}
				ObjectId transactionVerification = EntityIds.parse(statement.isNull(transactionVIndex) ? null : statement.getText(transactionVIndex));
				if (transactionVerification == null) {
					throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
				}

				// Both deletion flags fall back to false when their column is missing, because the
				// result set may not include them.
				boolean transactionDeleted = transactionDeletedIndex != -1 && ((int) statement.getLong(transactionDeletedIndex)) != 0;
				boolean transactionAccountDeleted = transactionAccountDeletedIndex != -1 && ((int) statement.getLong(transactionAccountDeletedIndex)) != 0;

				// transactionCreatedAt must be present, and unlike transactionDate and
				// transactionDescription it is read straight as text, without an isNull check.
				if (transactionCreatedAtIndex == -1) {
					throw new IllegalStateException("Missing column 'transactionCreatedAt' for a NON-NULL value, column not found in result.");
				}
				String transactionCreatedAt = statement.getText(transactionCreatedAtIndex);
				String transactionDate = transactionDateIndex == -1 || statement.isNull(transactionDateIndex) ? null : statement.getText(transactionDateIndex);
				String transactionDescription = transactionDescriptionIndex == -1 || statement.isNull(transactionDescriptionIndex) ? null : statement.getText(transactionDescriptionIndex);

				if (transactionTypeIndex == -1) {
					throw new IllegalStateException("Missing column 'transactionType' for a NON-NULL value, column not found in result.");
				}
				String typeString = statement.isNull(transactionTypeIndex) ? null : statement.getText(transactionTypeIndex);
				// The stored text is converted by the mapper; a null result throws and aborts the
				// whole query, not just this row.
				TransactionType transactionType = mapper.transactionTypeMapper.stringToTransactiontype(typeString);
				if (transactionType == null) {
					throw new IllegalStateException("Expected NON-NULL 'net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionViewModel.Companion.TransactionType', but it was NULL.");
				}

				if (transactionBankIdIndex == -1) {
					throw new IllegalStateException("Missing column 'transactionBankId' for a NON-NULL value, column not found in result.");
				}
				ObjectId transactionBankId = EntityIds.parse(statement.isNull(transactionBankIdIndex) ? null : statement.getText(transactionBankIdIndex));
				if (transactionBankId == null) {
					throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
				}

				// Credit falls back to 0 when its column is missing.
				long transactionCredit = transactionCreditIndex == -1 ? 0L : statement.getLong(transactionCreditIndex);
				String transactionPhoto = transactionPhotoIndex == -1 || statement.isNull(transactionPhotoIndex) ? null : statement.getText(transactionPhotoIndex);
				// The connecting id is optional: a missing column or SQL NULL gives null and never
				// throws, unlike the other ObjectId columns.
				ObjectId transactionConnectingId = transactionConnectingIdIndex == -1 ? null : EntityIds.parse(statement.isNull(transactionConnectingIdIndex) ? null : statement.getText(transactionConnectingIdIndex));

				if (transactionLocalIdIndex == -1) {
					throw new IllegalStateException("Missing column 'transactionLocalId' for a NON-NULL value, column not found in result.");
				}
				ObjectId transactionLocalId = EntityIds.parse(statement.isNull(transactionLocalIdIndex) ? null : statement.getText(transactionLocalIdIndex));
				if (transactionLocalId == null) {
					throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
				}

				// The transaction is the one part of every ChequeDraft that is always built; a
				// failure in any of its required columns stops the mapping.
				BankTransaction2 account = new BankTransaction2(
						transactionId,
						transactionVerification,
						transactionDeleted,
						transactionAccountDeleted,
						transactionCreatedAt,
						transactionDate,
						transactionDescription,
						transactionType,
						transactionBankId,
						transactionCredit,
						transactionPhoto,
						transactionConnectingId,
						transactionLocalId
				);

				// The embedded bill stays null when every one of its columns is missing or NULL.
				BillEntity bill = null;
				// Builds the bill when at least one of its eleven columns is present and non-NULL.
				// For example, a row with no matching bill has all eleven NULL and keeps bill
				// null; a row where only description is set but billId is NULL enters this branch
				// and then throws on billId.
				if ((billIdIndex != -1 && !statement.isNull(billIdIndex))
						|| (partnerIdIndex != -1 && !statement.isNull(partnerIdIndex))
						|| (creditIndex != -1 && !statement.isNull(creditIndex))
						|| (paidIndex != -1 && !statement.isNull(paidIndex))
						|| (deletedIndex != -1 && !statement.isNull(deletedIndex))
						|| (billPartnerDeletedIndex != -1 && !statement.isNull(billPartnerDeletedIndex))
						|| (billBookDeletedIndex != -1 && !statement.isNull(billBookDeletedIndex))
						|| (typeIndex != -1 && !statement.isNull(typeIndex))
						|| (descriptionIndex != -1 && !statement.isNull(descriptionIndex))
						|| (createdAtIndex != -1 && !statement.isNull(createdAtIndex))
						|| (photosIndex != -1 && !statement.isNull(photosIndex))) {

					// Once the bill is being built, billId, partnerId, type and photos are
					// required, and a missing column throws here as it does for the transaction.
					if (billIdIndex == -1) {
						throw new IllegalStateException("Missing column 'billId' for a NON-NULL value, column not found in result.");
					}
					ObjectId billId = EntityIds.parse(statement.isNull(billIdIndex) ? null : statement.getText(billIdIndex));
					if (billId == null) {
						throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
					}

					if (partnerIdIndex == -1) {
						throw new IllegalStateException("Missing column 'partnerId' for a NON-NULL value, column not found in result.");
					}
					ObjectId partnerId = EntityIds.parse(statement.isNull(partnerIdIndex) ? null : statement.getText(partnerIdIndex));
					if (partnerId == null) {
						throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
					}

					// Money columns fall back to 0 when missing, and the three flags fall back to
					// false.
					long credit = creditIndex == -1 ? 0L : statement.getLong(creditIndex);
					long paid = paidIndex == -1 ? 0L : statement.getLong(paidIndex);
					boolean deleted = deletedIndex != -1 && ((int) statement.getLong(deletedIndex)) != 0;
					boolean billPartnerDeleted = billPartnerDeletedIndex != -1 && ((int) statement.getLong(billPartnerDeletedIndex)) != 0;
					boolean billBookDeleted = billBookDeletedIndex != -1 && ((int) statement.getLong(billBookDeletedIndex)) != 0;

					if (typeIndex == -1) {
						throw new IllegalStateException("Missing column 'type' for a NON-NULL value, column not found in result.");
					}
					// type is read directly as text; only its column's presence is checked above.
					String type = statement.getText(typeIndex);
					String description = descriptionIndex == -1 || statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
					String createdAt = createdAtIndex == -1 || statement.isNull(createdAtIndex) ? null : statement.getText(createdAtIndex);

					if (photosIndex == -1) {
						throw new IllegalStateException("Missing column 'photos' for a NON-NULL value, column not found in result.");
					}
					// photos holds a JSON array of strings that Gson parses into String[], which
					// ArraysKt.toList then turns into a List; for example ["p1","p2"] gives a
					// two-element list.
					String photosJson = statement.getText(photosIndex);
					Object photosArray = new Gson().fromJson(photosJson, String[].class);
					List photos = kotlin.collections.ArraysKt.toList((Object[]) photosArray);

					bill = new BillEntity(
							billId, partnerId, credit, paid, deleted,
							billPartnerDeleted, billBookDeleted, type,
							description, createdAt, photos
					);
				}

				// The embedded category stays null when every one of its columns is missing or NULL.
				ChequeCategory category = null;
				// Same rule as the bill, over the ten category columns: all missing or NULL leaves
				// category null, and any single non-NULL value forces the full category to be
				// read.
				if ((categoryIdIndex != -1 && !statement.isNull(categoryIdIndex))
						|| (categoryVIndex != -1 && !statement.isNull(categoryVIndex))
						|| (categoryNameIndex != -1 && !statement.isNull(categoryNameIndex))
						|| (categoryIconIndex != -1 && !statement.isNull(categoryIconIndex))
						|| (categoryTypeIndex != -1 && !statement.isNull(categoryTypeIndex))
						|| (categoryIsDefaultIndex != -1 && !statement.isNull(categoryIsDefaultIndex))
						|| (categoryLastItemCreatedAtIndex != -1 && !statement.isNull(categoryLastItemCreatedAtIndex))
						|| (categoryBalanceIndex != -1 && !statement.isNull(categoryBalanceIndex))
						|| (categoryRecordsCountIndex != -1 && !statement.isNull(categoryRecordsCountIndex))
						|| (categoryArchivedIndex != -1 && !statement.isNull(categoryArchivedIndex))) {

					// id, v, name, icon and type are required once the category is built; the
					// remaining five columns fall back to null, false or 0.
					if (categoryIdIndex == -1) {
						throw new IllegalStateException("Missing column 'category_id' for a NON-NULL value, column not found in result.");
					}
					ObjectId categoryId = EntityIds.parse(statement.isNull(categoryIdIndex) ? null : statement.getText(categoryIdIndex));
					if (categoryId == null) {
						throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
					}

					if (categoryVIndex == -1) {
						throw new IllegalStateException("Missing column 'category_v' for a NON-NULL value, column not found in result.");
					}
					ObjectId categoryVerification = EntityIds.parse(statement.isNull(categoryVIndex) ? null : statement.getText(categoryVIndex));
					if (categoryVerification == null) {
						throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
					}

					if (categoryNameIndex == -1) {
						throw new IllegalStateException("Missing column 'category_name' for a NON-NULL value, column not found in result.");
					}
					String categoryName = statement.getText(categoryNameIndex);
					if (categoryIconIndex == -1) {
						throw new IllegalStateException("Missing column 'category_icon' for a NON-NULL value, column not found in result.");
					}
					String categoryIcon = statement.getText(categoryIconIndex);

					if (categoryTypeIndex == -1) {
						throw new IllegalStateException("Missing column 'category_type' for a NON-NULL value, column not found in result.");
					}
					// The stored integer is converted by
					// IncomeExpenseCategoryType.Companion.fromValue; the category mapper is
					// dereferenced only for a null check.
					int categoryTypeValue = (int) statement.getLong(categoryTypeIndex);
					mapper.incomeExpenseCategoryMapper.getClass();
					IncomeExpenseCategoryType categoryType = IncomeExpenseCategoryType.Companion.fromValue(categoryTypeValue);
					boolean categoryIsDefault = categoryIsDefaultIndex != -1 && ((int) statement.getLong(categoryIsDefaultIndex)) != 0;
					String lastItemCreatedAt = categoryLastItemCreatedAtIndex == -1 || statement.isNull(categoryLastItemCreatedAtIndex) ? null : statement.getText(categoryLastItemCreatedAtIndex);
					// Balance and record count default to 0 when missing, and the record count is
					// narrowed from long to int.
					long balance = categoryBalanceIndex == -1 ? 0L : statement.getLong(categoryBalanceIndex);
					int recordsCount = categoryRecordsCountIndex == -1 ? 0 : (int) statement.getLong(categoryRecordsCountIndex);
					boolean archived = categoryArchivedIndex != -1 && ((int) statement.getLong(categoryArchivedIndex)) != 0;

					category = new ChequeCategory(
							categoryId, categoryVerification, categoryName,
							categoryIcon, categoryType, categoryIsDefault,
							lastItemCreatedAt, balance, recordsCount, archived
					);
				}

				// Puts the row together: the transaction, the optional bill, partner and book
				// names with their deletion flags, the cheque status, the invoice number and the
				// optional category, in the order the constructor expects.
				result.add(new ChequeDraft(
						account,
						bill,
						partnerName,
						partnerDeleted,
						bookName,
						bookDeleted,
						chequeStatus,
						invoiceNumber,
						category
				));
			}
			// The finally block below still runs after this return, so the statement is closed
			// before the caller gets the list.
			return result;
		} finally {
			// Runs on normal return and on every exception thrown while mapping, so the prepared
			// statement is never left open by this method.
			statement.close();
		}
	}

	@Override
	public final Object invoke(Object p1) {
		int selector = this.selector;
		Unit unit = Unit.INSTANCE;
		Object secondary = this.secondary;
		Object primary = this.primary;
		// Each numbered case handles exactly one selector value; every other value, including
		// negatives and anything above 28, falls through to default.
		switch (selector) {
			// Forwarding cases like this one cast the captured pair and the argument to the types
			// shown and return the helper's result unchanged; a wrong type throws
			// ClassCastException at the cast.
			case 0: {
				return AbstractClickableNode.e((InteractionSource) primary, (SourceWrapper) secondary, (Throwable) p1);
			}
			case 1: {
				// The argument is cast to Boolean and passed on together with the view model and
				// state holder.
				return AddNewProductComposableKt.loadUnitsForProduct((AddNewProductViewModel) primary, (StateHolder4) secondary, (Boolean) p1);
			}
			case 2: {
				// The argument is cast to String and passed on with the view model and focus
				// manager.
				return AddNewProductComposableKt.selectUnit((AddNewProductViewModel) primary, (FocusManager) secondary, (String) p1);
			}
			case 3: {
				// Passes the fragment, the captured File and the ApiResult argument to
				// onUploadStateChanged.
				return AddProductFragment.onUploadStateChanged((AddProductFragment) primary, (File) secondary, (ApiResult) p1);
			}
			case 4: {
				// The argument is the Context; the captured Function1 and surface state are passed
				// along with it.
				return AndroidExternalSurface_androidKt.b((Function1) primary, (SurfaceState) secondary, (Context) p1);
			}
			case 5: {
				// The captured ContentValues and Object[] become the values and arguments of an
				// update on the WorkSpec table limited by the where clause below; the helper's
				// result is returned.
				ContentValues contentValues = (ContentValues) primary;
				Object[] string = (Object[]) secondary;
				PhotoFile photoFile = (PhotoFile) p1;
				// Fails with NullPointerException here if no PhotoFile was passed.
				photoFile.getClass();
				return photoFile.update("WorkSpec", 3, contentValues, "last_enqueue_time = 0 AND interval_duration <> 0 ", string);
			}
			case 6: {
				// Compiles bindArguments.sql on the passed PhotoFile, binds values from parallel
				// arrays indexed by parameter position, then hands the statement to the captured
				// function and returns its result.
				BindArgs bindArguments = (BindArgs) primary;
				Function1 queryFunc = (Function1) secondary;
				PhotoFile photoFile = (PhotoFile) p1;
				photoFile.getClass();
				SqlStatement statement = photoFile.compileStatement(bindArguments.sql);
				int numEntries = bindArguments.kinds.length;
				// i serves both as the array slot and as the one-based SQLite parameter index, so
				// slot 0 of each array is never read; for example kinds of length 3 binds
				// parameters 1 and 2.
				for (int i = 1; i < numEntries; i++) {
					int entryKind = bindArguments.kinds[i];
					// Kind codes choose the array to read: 1 long, 2 double, 3 string, 4 blob, 5
					// SQL NULL; any other code leaves that parameter unbound.
					switch (entryKind) {
						case 1:
							statement.bindLong(i, bindArguments.longs[i]);
							break;
						case 2:
							statement.bindDouble(i, bindArguments.doubles[i]);
							break;
						case 3:
							String strEntry = bindArguments.strings[i];
							// getClass makes a null string or blob stored under kind 3 or 4 throw
							// NullPointerException instead of being bound; SQL NULL has to use
							// kind 5.
							strEntry.getClass();
							statement.bindString(i, strEntry);
							break;
						case 4:
							byte[] blobEntry = bindArguments.blobs[i];
							blobEntry.getClass();
							statement.bindBlob(i, blobEntry);
							break;
						case 5:
							statement.bindNull(i);
							break;
					}
				}
				// The statement is handed on as it is; whatever queryFunc returns becomes the
				// result of invoke.
				Object result = queryFunc.invoke(statement);
				return result;
			}
			case 7: {
				// Detaches the node from layout-bounds callbacks and then completes its pending
				// wait; the argument bounds value is not read.
				AwaitFirstLayoutNode node = (AwaitFirstLayoutNode) primary;
				AwaitFirstLayoutElement element = (AwaitFirstLayoutElement) secondary;
				RelativeLayoutBounds bounds = (RelativeLayoutBounds) p1;
				EntryRef ref = node.ref;
				if (ref != null) {
					CallbackEntry entry = (CallbackEntry) ref;
					ThrottledCallbacks callbacks = entry.callbacks;
					// Tries to remove the entry from the rect-changed map first and falls back to
					// removeFromGlobalEntries only when multiRemove returns false.
					if (!callbacks.multiRemove(callbacks.getRectChangedMap(), entry.key, entry)) {
						callbacks.removeFromGlobalEntries(entry);
					}
				}
				// Clearing ref means a second invocation skips the removal instead of removing the
				// same entry again.
				node.ref = null;
				// Completes the deferred with Unit so anything waiting on it can resume; it is
				// then set to null so it is completed at most once through this path.
				ChatwootInitJob deferred = element.deferred;
				if (deferred != null) {
					((CompletableJobState) deferred).makeCompleting$kotlinx_coroutines_core(unit);
				}
				element.deferred = null;
				return unit;
			}
			case 8: {
				// Inserts the captured list through queryHelper.helper using the connection passed
				// in and returns Unit.
				RoomQueryHelper queryHelper = (RoomQueryHelper) primary;
				List items = (List) secondary;
				SqlConnection connection = (SqlConnection) p1;
				connection.getClass();
				queryHelper.helper.insert(connection, items);
				return unit;
			}
			case 9: {
				// Passes the DAO, the captured SMS list and the connection to insertSmsIgnoreQuery
				// and returns its result.
				BankSmsDao_Impl impl = (BankSmsDao_Impl) primary;
				List smses = (List) secondary;
				SqlConnection connection = (SqlConnection) p1;
				return BankSmsDao_Impl.insertSmsIgnoreQuery(impl, smses, connection);
			}
			case 10: {
				String querySql = (String) primary;
				BankSmsDao_Impl impl = (BankSmsDao_Impl) secondary;
				SqlConnection connection = (SqlConnection) p1;
				// Passes the captured SQL text, the DAO and the connection to
				// getSmsWithConnectionByIdQuery.
				Object result = BankSmsDao_Impl.getSmsWithConnectionByIdQuery(querySql, impl, connection);
				return result;
			}
			case 11: {
				LimitOffsetQuery query = (LimitOffsetQuery) primary;
				BankSmsDao_Impl impl = (BankSmsDao_Impl) secondary;
				SqlConnection connection = (SqlConnection) p1;
				// Passes the paging query, the DAO and the connection to convertRowsQuery.
				return BankSmsDao_Impl$getSmsPagingSource$1.convertRowsQuery(query, impl, connection);
			}
			case 12: {
				// Same insert pattern as selector 8, through mapper.helper.
				BankMapperImpl mapper = (BankMapperImpl) primary;
				List items = (List) secondary;
				SqlConnection connection = (SqlConnection) p1;
				connection.getClass();
				mapper.helper.insert(connection, items);
				return unit;
			}
			case 13: {
				// Loads the transactions of the bank account whose id is the captured string,
				// using the converters held by the captured mapper, and returns them as a list.
				String accountId = (String) primary;
				BankMapperImpl mapper = (BankMapperImpl) secondary;
				SqlConnection connection = (SqlConnection) p1;
				connection.getClass();
				// Excludes deleted rows and sorts newest first by transactionDate, using
				// transactionCreatedAt for a row whose date is NULL.
				SQLiteStatement statement = connection.prepare("SELECT * FROM banktransaction WHERE transactionBankId = ? AND transactionDeleted = 0 ORDER BY COALESCE(transactionDate, transactionCreatedAt) DESC");
				try {
					// The only placeholder is parameter 1; accountId is bound as text before the
					// first step.
					statement.bindText(1, accountId);
					// getColumnIndexOrThrow fails before any row is read if a column is missing,
					// unlike queryRows, where most columns are optional.
					int idIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transactionId");
					int verIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transactionV");
					int deletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transactionDeleted");
					int accountDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transactionAccountDeleted");
					int createdAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transactionCreatedAt");
					int dateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transactionDate");
					int descIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transactionDescription");
					int typeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transactionType");
					int bankIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transactionBankId");
					int creditIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transactionCredit");
					int photoIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transactionPhoto");
					int connectingIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transactionConnectingId");
					int localIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transactionLocalId");
					ArrayList<BankTransaction2> resultList = new ArrayList<>();
					while (statement.step()) {
						ObjectId transactionId = EntityIds.parse(statement.isNull(idIndex) ? null : statement.getText(idIndex));
						if (transactionId == null) {
							throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
						}
						ObjectId verification = EntityIds.parse(statement.isNull(verIndex) ? null : statement.getText(verIndex));
						if (verification == null) {
							throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
						}
						// Every column is known to exist here, so the flags are read directly
						// without a missing-column fallback.
						boolean isDeleted = ((int) statement.getLong(deletedIndex)) != 0;
						boolean accountDeleted = ((int) statement.getLong(accountDeletedIndex)) != 0;
						String createdAt = statement.getText(createdAtIndex);
						String date = statement.isNull(dateIndex) ? null : statement.getText(dateIndex);
						String description = statement.isNull(descIndex) ? null : statement.getText(descIndex);
						String typeString = statement.isNull(typeIndex) ? null : statement.getText(typeIndex);
						// A NULL or unconvertible type string yields null from the mapper, which
						// throws and stops the query.
						TransactionType transactionType = mapper.transactionTypeMapper.stringToTransactiontype(typeString);
						if (transactionType == null) {
							throw new IllegalStateException("Expected NON-NULL 'net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionViewModel.Companion.TransactionType', but it was NULL.");
						}
						ObjectId bankId = EntityIds.parse(statement.isNull(bankIdIndex) ? null : statement.getText(bankIdIndex));
						if (bankId == null) {
							throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
						}
						long credit = statement.getLong(creditIndex);
						String photo = statement.isNull(photoIndex) ? null : statement.getText(photoIndex);
						// The connecting id may be null; the local id below is required and throws
						// when null.
						ObjectId connectingId = EntityIds.parse(statement.isNull(connectingIdIndex) ? null : statement.getText(connectingIdIndex));
						ObjectId localId = EntityIds.parse(statement.isNull(localIdIndex) ? null : statement.getText(localIdIndex));
						if (localId == null) {
							throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
						}
						BankTransaction2 transaction = new BankTransaction2(
								transactionId, verification, isDeleted, accountDeleted,
								createdAt, date, description, transactionType, bankId,
								credit, photo, connectingId, localId
						);
						resultList.add(transaction);
					}
					// The list is empty rather than null when the account has no live
					// transactions; the finally block still closes the statement.
					return resultList;
				} finally {
					statement.close();
				}
			}
			case 14: {
				// Selector 14 is handled by queryRows, which receives the raw argument and casts
				// it to SqlConnection itself.
				return queryRows(p1);
			}
			case 15: {
				// Forwards the captured resolver, the secure text state and the event argument.
				return BasicSecureTextField_androidKt.a((ContentResolverForSecureTextField) primary, (SecureTextState) secondary, (SecureTextEvent) p1);
			}
			case 16: {
				// Forwards the captured TextFieldValue and callback together with the new
				// TextFieldValue argument.
				return BasicTextFieldKt.v((TextFieldValue) primary, (Function1) secondary, (TextFieldValue) p1);
			}
			case 17: {
				// Forwards the captured coroutine scope and dialog together with the argument.
				return BasicTooltipKt.e((CoroutineScope) primary, (DismissableDialog) secondary, (FocusAware) p1);
			}
			case 18: {
				// Writes the captured ArrayList through settings.helper on the given connection
				// and returns Unit.
				AppLocalSettings settings = (AppLocalSettings) primary;
				ArrayList items = (ArrayList) secondary;
				SqlConnection connection = (SqlConnection) p1;
				connection.getClass();
				settings.helper.insert(connection, items);
				return unit;
			}
			case 19: {
				AppLocalSettings settings = (AppLocalSettings) primary;
				// Uses the same settings.helper as selector 18, but with a captured BillEntity in
				// place of a list.
				BillEntity bill = (BillEntity) secondary;
				SqlConnection connection = (SqlConnection) p1;
				connection.getClass();
				// Inserts a single BillEntity bill rather than a list.
				settings.helper.insert(connection, bill);
				return unit;
			}
			case 20: {
				// Passes the view model, the navigation controller and the scanned QR data
				// argument to handleScannedCheque.
				AddEditChequeViewModel viewModel = (AddEditChequeViewModel) primary;
				NavController2 controller = (NavController2) secondary;
				ChequeQrData qrData = (ChequeQrData) p1;
				return BillInvoiceNavigationKt.handleScannedCheque(viewModel, controller, qrData);
			}
			case 21: {
				// The captured Gson instance is passed on to saveChequeAndGoBack together with the
				// controller and the Cheque argument.
				NavController2 controller = (NavController2) primary;
				Gson parser = (Gson) secondary;
				Cheque cheque = (Cheque) p1;
				return BillInvoiceNavigationKt.saveChequeAndGoBack(controller, parser, cheque);
			}
			case 22: {
				// Passes the fragment, its book state and the ActionResult argument to
				// onRestoreBookResult.
				BookArchivedFragment fragment = (BookArchivedFragment) primary;
				BookState state = (BookState) secondary;
				ActionResult result = (ActionResult) p1;
				return BookArchivedFragment.onRestoreBookResult(fragment, state, result);
			}
			case 23: {
				// Inserts the captured list through factory.tracker and returns Unit; selector 24
				// uses the same tracker for a single BookDto.
				DatabaseFlowFactory factory = (DatabaseFlowFactory) primary;
				List items = (List) secondary;
				SqlConnection connection = (SqlConnection) p1;
				connection.getClass();
				factory.tracker.insert(connection, items);
				return unit;
			}
			case 24: {
				DatabaseFlowFactory factory = (DatabaseFlowFactory) primary;
				BookDto book = (BookDto) secondary;
				SqlConnection connection = (SqlConnection) p1;
				connection.getClass();
				factory.tracker.insert(connection, book);
				return unit;
			}
			case 25: {
				// Forwards a captured Path and brush painter with the draw scope argument;
				// selector 26 does the same with a PathOutline.
				return BorderModifierNode.c((Path) primary, (BrushPainter) secondary, (CaptureDrawScope) p1);
			}
			case 26: {
				return BorderModifierNode.g((PathOutline) primary, (BrushPainter) secondary, (CaptureDrawScope) p1);
			}
			case 27: {
				// Forwards the captured scope and sheet state with the Float argument.
				return BottomSheetScaffoldKt.i((CoroutineScope) primary, (SheetState) secondary, (Float) p1);
			}
			case 28: {
				// Forwards the queue, the captured request and the Throwable argument.
				return BringIntoViewRequestPriorityQueue.a((BringIntoViewRequestPriorityQueue) primary, (ContentInViewNode.Request) secondary, (Throwable) p1);
			}
			// Reached by every selector not matched above, so an unexpected value still casts
			// primary to the activity type and fails at once if the captured objects differ.
			default: {
				ChatwootWebViewActivity activity = (ChatwootWebViewActivity) primary;
				WebView webView = (WebView) secondary;
				BackPressEvent event = (BackPressEvent) p1;
				return ChatwootWebViewActivity.handleBackPress(activity, webView, event);
			}
		}
	}
}
