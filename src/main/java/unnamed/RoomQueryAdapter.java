/*
 * Implements one Kotlin Function1 whose behaviour is chosen by the integer kind given at
 * construction, together with a LimitOffsetQuery that supplies SQL text and a binder function.
 * Some kinds receive a statement the caller has already prepared; they only apply the binder to it
 * and return Unit. Other kinds receive a SqlConnection. They prepare the query's SQL, apply the
 * binder, step through every row and map each row into an object collected in an ArrayList. Any
 * kind outside 0 to 19 binds the given statement, steps once and returns the first column as an
 * Integer, or 0 when there is no row. The two final fields, set once in the constructor, are the
 * only state shared across calls.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.entities.AccountType;
import org.bson.types.ObjectId;

/**
 * Binds and runs Room queries; {@code kind} selects which binding or row mapping is performed.
 */
public final class RoomQueryAdapter implements Function1 {

	/**
	 * Branch selector read by invoke on every call. Values 0 to 19 have dedicated cases, and any
	 * other value takes the single-row integer path at the end.
	 */
	public final int kind;

	/**
	 * Source of both the SQL text and the binder. Only the branches that prepare their own
	 * statement use the SQL text; every branch uses the binder.
	 */
	public final LimitOffsetQuery query;

	/**
	 * Stores the query and the branch selector without checking them, so an unknown kind only
	 * shows up when invoke falls through to its final path.
	 */
	public RoomQueryAdapter(LimitOffsetQuery query, int i) {
		this.kind = i;
		this.query = query;
	}

	/**
	 * Prepares the query on the connection passed as obj, binds it and maps every row to a
	 * ProductForProductAdapter that wraps a Product3 plus stock and price fields. An empty result
	 * gives an empty list. Columns are looked up by name once, before the loop. getColumnIndex
	 * returns -1 for an absent column, and each field then decides per row whether that absence is
	 * fatal or gives a default.
	 */
	private final Object readPricedStocks(Object obj) {
		SqlConnection _connection = (SqlConnection) obj;
		// Dereferencing the argument makes a null connection fail at once with
		// NullPointerException, before prepare is reached.
		_connection.getClass();
		final String _sql = this.query.sql;
		final SQLiteStatement _stmt = _connection.prepare(_sql);
		// The binder runs on the freshly prepared statement before the try block, so parameters
		// are set before the first step call.
		this.query.binder.invoke(_stmt);

		try {
			// Index lookups happen once per call, not once per row; -1 marks a column the result
			// set does not contain.
			int stockNumber = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "stockNumber");
			int lastSellPrice = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "lastSellPrice");
			int lastBuyPrice = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "lastBuyPrice");
			int lastPurchasePrice = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "lastPurchasePrice");
			int id = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "id");
			int version = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "v");
			int deleted = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "deleted");
			int name = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "name");
			int unit = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "unit");
			int desc = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "desc");
			int photo = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "photo");
			int showInCatalog = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "showInCatalog");
			int category = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "category");
			int minOrderAmount = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "minOrderAmount");
			int sellUnitPrice = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "sellUnitPrice");

			ArrayList<ProductForProductAdapter> _result = new ArrayList<>();
			while (_stmt.step()) {
				BigDecimal _columnResult;
				// stockNumber is required. A missing column throws IllegalStateException on the
				// first row, while an empty result returns without ever reaching this check.
				if (stockNumber == -1) {
					throw new IllegalStateException("Missing column 'stockNumber' for a NON-NULL value, column not found in result.");
				}
				long stockValue = _stmt.getLong(stockNumber);
				// The stored long is divided by 1000 to form the stock value: 2500 becomes 2.5 and
				// -1 becomes -0.001. Division by 1000 always terminates, so divide without a
				// MathContext cannot throw ArithmeticException here.
				BigDecimal bigDecimal = new BigDecimal(stockValue).divide(new BigDecimal(1000));
				bigDecimal.getClass();
				_columnResult = bigDecimal;

				// The three price columns are optional: a missing column and an SQL NULL both give
				// a null Long. These values stay unscaled, unlike stockNumber.
				Long _columnResult2 = (lastSellPrice == -1 || _stmt.isNull(lastSellPrice)) ? null : Long.valueOf(_stmt.getLong(lastSellPrice));

				Long _columnResult3 = (lastBuyPrice == -1 || _stmt.isNull(lastBuyPrice)) ? null : Long.valueOf(_stmt.getLong(lastBuyPrice));

				Long _columnResult4 = (lastPurchasePrice == -1 || _stmt.isNull(lastPurchasePrice)) ? null : Long.valueOf(_stmt.getLong(lastPurchasePrice));

				ObjectId _columnResult5;
				// The id and v columns must exist and must convert to a non-null ObjectId. A NULL
				// cell is passed to the converter as null, and a null conversion result throws,
				// which discards the whole list built so far.
				if (id == -1) {
					throw new IllegalStateException("Missing column 'id' for a NON-NULL value, column not found in result.");
				}
				String idText = _stmt.isNull(id) ? null : _stmt.getText(id);
				ObjectId parsedId = Converters.toEntityId(idText);
				if (parsedId == null) {
					throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
				}
				_columnResult5 = parsedId;

				ObjectId _columnResult6;
				if (version == -1) {
					throw new IllegalStateException("Missing column 'v' for a NON-NULL value, column not found in result.");
				}
				String versionText = _stmt.isNull(version) ? null : _stmt.getText(version);
				ObjectId parsedVersion = Converters.toEntityId(versionText);
				if (parsedVersion == null) {
					throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
				}
				_columnResult6 = parsedVersion;

				boolean _columnResult7;
				// A missing deleted column reads as false. Otherwise the value is cast to int, so
				// a stored 0 gives false and any value whose low 32 bits are non-zero gives true.
				if (deleted == -1 || ((int) _stmt.getLong(deleted)) == 0) {
					_columnResult7 = false;
				} else {
					_columnResult7 = true;
				}

				String _columnResult8;
				// name and unit must be present as columns, and their cells are read with getText
				// without an isNull check.
				if (name == -1) {
					throw new IllegalStateException("Missing column 'name' for a NON-NULL value, column not found in result.");
				}
				_columnResult8 = _stmt.getText(name);

				String _columnResult9;
				if (unit == -1) {
					throw new IllegalStateException("Missing column 'unit' for a NON-NULL value, column not found in result.");
				}
				_columnResult9 = _stmt.getText(unit);

				// desc is optional text: a missing column or a NULL cell both give null.
				String _columnResult10 = (desc == -1 || _stmt.isNull(desc)) ? null : _stmt.getText(desc);

				List _columnResult11;
				// photo holds a JSON array of strings. A missing column, a NULL cell or empty text
				// all give a null list, not an empty one. Non-empty text is decoded to String[]
				// and wrapped as a List.
				if (photo == -1) {
					_columnResult11 = null;
				} else {
					String text = _stmt.isNull(photo) ? null : _stmt.getText(photo);
					if (text == null || text.length() == 0) {
						_columnResult11 = null;
					} else {
						Object parsed = new JsonDecoder().decode(String[].class, text);
						// Throws NullPointerException if the decoder returns null, before the cast
						// to Object[] is attempted.
						parsed.getClass();
						_columnResult11 = kotlin.collections.ArraysKt.toList((Object[]) parsed);
					}
				}

				boolean _columnResult12;
				// A missing showInCatalog column means false; a present one is true when its
				// int-cast value is non-zero, and no isNull check is made first.
				if (showInCatalog == -1) {
					_columnResult12 = false;
				} else {
					boolean z = ((int) _stmt.getLong(showInCatalog)) != 0;
					_columnResult12 = z;
				}

				// category follows the same rule as desc: a missing column or NULL gives null.
				String _columnResult13 = (category == -1 || _stmt.isNull(category)) ? null : _stmt.getText(category);

				BigDecimal _columnResult14;
				// minOrderAmount is scaled by 1000 like stockNumber but is nullable: a missing
				// column or NULL gives null, while a stored 500 gives 0.5.
				if (minOrderAmount != -1) {
					Long _columnResult15 = _stmt.isNull(minOrderAmount) ? null : Long.valueOf(_stmt.getLong(minOrderAmount));
					if (_columnResult15 != null) {
						long minOrderValue = _columnResult15;
						BigDecimal minOrder = new BigDecimal(minOrderValue).divide(new BigDecimal(1000));
						minOrder.getClass();
						_columnResult14 = minOrder;
					} else {
						_columnResult14 = null;
					}
				} else {
					_columnResult14 = null;
				}

				// sellUnitPrice stays an unscaled nullable Long and becomes the last Product3
				// argument, after the scaled minimum order.
				Long _columnResult16 = (sellUnitPrice == -1 || _stmt.isNull(sellUnitPrice)) ? null : Long.valueOf(_stmt.getLong(sellUnitPrice));

				// Argument order matters. Product3 gets id, v, deleted, name, unit, desc, the
				// photo list, showInCatalog, category, the minimum order and the sell price. The
				// wrapper then takes the scaled stock followed by the sell, buy and purchase
				// prices.
				ProductForProductAdapter productForProductAdapter = new ProductForProductAdapter(new Product3(_columnResult5, _columnResult6, _columnResult7, _columnResult8, _columnResult9, _columnResult10, _columnResult11, _columnResult12, _columnResult13, _columnResult14, _columnResult16), _columnResult, _columnResult2, _columnResult3, _columnResult4);

				_result.add(productForProductAdapter);
			}
			return _result;
		} finally {
			// The statement is closed whether the loop finishes or a missing-column or null-id
			// exception escapes.
			_stmt.close();
		}
	}

	/**
	 * Maps rows exactly as readPricedStocks does, column for column, into the same
	 * ProductForProductAdapter list. It is reached through kind 17, while readPricedStocks is
	 * reached through kind 16, so a change to one mapping is not picked up by the other.
	 */
	private final Object readPricedStockList(Object obj) {
		SqlConnection _connection = (SqlConnection) obj;
		_connection.getClass();
		final String _sql = this.query.sql;
		final SQLiteStatement _stmt = _connection.prepare(_sql);
		this.query.binder.invoke(_stmt);

		try {
			int stockNumber = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "stockNumber");
			int lastSellPrice = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "lastSellPrice");
			int lastBuyPrice = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "lastBuyPrice");
			int lastPurchasePrice = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "lastPurchasePrice");
			int id = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "id");
			int version = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "v");
			int deleted = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "deleted");
			int name = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "name");
			int unit = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "unit");
			int desc = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "desc");
			int photo = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "photo");
			int showInCatalog = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "showInCatalog");
			int category = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "category");
			int minOrderAmount = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "minOrderAmount");
			int sellUnitPrice = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "sellUnitPrice");

			ArrayList<ProductForProductAdapter> _result = new ArrayList<>();
			while (_stmt.step()) {
				BigDecimal _columnResult;
				if (stockNumber == -1) {
					throw new IllegalStateException("Missing column 'stockNumber' for a NON-NULL value, column not found in result.");
				}
				long stockValue = _stmt.getLong(stockNumber);
				// Same scaling as in readPricedStocks: a stored 1234 becomes 1.234.
				BigDecimal bigDecimal = new BigDecimal(stockValue).divide(new BigDecimal(1000));
				bigDecimal.getClass();
				_columnResult = bigDecimal;

				Long _columnResult2 = (lastSellPrice == -1 || _stmt.isNull(lastSellPrice)) ? null : Long.valueOf(_stmt.getLong(lastSellPrice));

				Long _columnResult3 = (lastBuyPrice == -1 || _stmt.isNull(lastBuyPrice)) ? null : Long.valueOf(_stmt.getLong(lastBuyPrice));

				Long _columnResult4 = (lastPurchasePrice == -1 || _stmt.isNull(lastPurchasePrice)) ? null : Long.valueOf(_stmt.getLong(lastPurchasePrice));

				ObjectId _columnResult5;
				if (id == -1) {
					throw new IllegalStateException("Missing column 'id' for a NON-NULL value, column not found in result.");
				}
				String idText = _stmt.isNull(id) ? null : _stmt.getText(id);
				ObjectId parsedId = Converters.toEntityId(idText);
				if (parsedId == null) {
					throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
				}
				_columnResult5 = parsedId;

				ObjectId _columnResult6;
				if (version == -1) {
					throw new IllegalStateException("Missing column 'v' for a NON-NULL value, column not found in result.");
				}
				String versionText = _stmt.isNull(version) ? null : _stmt.getText(version);
				ObjectId parsedVersion = Converters.toEntityId(versionText);
				if (parsedVersion == null) {
					throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
				}
				_columnResult6 = parsedVersion;

				boolean _columnResult7;
				// As above, an absent deleted column reads as false, and any non-zero int-cast
				// value reads as true.
				if (deleted == -1 || ((int) _stmt.getLong(deleted)) == 0) {
					_columnResult7 = false;
				} else {
					_columnResult7 = true;
				}

				String _columnResult8;
				if (name == -1) {
					throw new IllegalStateException("Missing column 'name' for a NON-NULL value, column not found in result.");
				}
				_columnResult8 = _stmt.getText(name);

				String _columnResult9;
				if (unit == -1) {
					throw new IllegalStateException("Missing column 'unit' for a NON-NULL value, column not found in result.");
				}
				_columnResult9 = _stmt.getText(unit);

				String _columnResult10 = (desc == -1 || _stmt.isNull(desc)) ? null : _stmt.getText(desc);

				List _columnResult11;
				if (photo == -1) {
					_columnResult11 = null;
				} else {
					String text = _stmt.isNull(photo) ? null : _stmt.getText(photo);
					if (text == null || text.length() == 0) {
						_columnResult11 = null;
					} else {
						// Non-empty photo text is decoded with a new JsonDecoder created for each
						// row.
						Object parsed = new JsonDecoder().decode(String[].class, text);
						parsed.getClass();
						_columnResult11 = kotlin.collections.ArraysKt.toList((Object[]) parsed);
					}
				}

				boolean _columnResult12;
				if (showInCatalog == -1) {
					_columnResult12 = false;
				} else {
					boolean z = ((int) _stmt.getLong(showInCatalog)) != 0;
					_columnResult12 = z;
				}

				String _columnResult13 = (category == -1 || _stmt.isNull(category)) ? null : _stmt.getText(category);

				BigDecimal _columnResult14;
				if (minOrderAmount != -1) {
					Long _columnResult15 = _stmt.isNull(minOrderAmount) ? null : Long.valueOf(_stmt.getLong(minOrderAmount));
					if (_columnResult15 != null) {
						long minOrderValue = _columnResult15;
						BigDecimal minOrder = new BigDecimal(minOrderValue).divide(new BigDecimal(1000));
						minOrder.getClass();
						_columnResult14 = minOrder;
					} else {
						_columnResult14 = null;
					}
				} else {
					_columnResult14 = null;
				}

				Long _columnResult16 = (sellUnitPrice == -1 || _stmt.isNull(sellUnitPrice)) ? null : Long.valueOf(_stmt.getLong(sellUnitPrice));

				ProductForProductAdapter productForProductAdapter = new ProductForProductAdapter(new Product3(_columnResult5, _columnResult6, _columnResult7, _columnResult8, _columnResult9, _columnResult10, _columnResult11, _columnResult12, _columnResult13, _columnResult14, _columnResult16), _columnResult, _columnResult2, _columnResult3, _columnResult4);

				_result.add(productForProductAdapter);
			}
			return _result;
		} finally {
			// Closes the statement on both normal return and exception.
			_stmt.close();
		}
	}

	/**
	 * Maps every row to a ReminderWithPartner, a ReminderItem paired with the partner name. Unlike
	 * the product readers, it uses getColumnIndexOrThrow, so a missing column fails before any row
	 * is read. Inside the loop, no column is treated as optional.
	 */
	private final Object readPartnerEntries(Object obj) {
		SqlConnection _connection = (SqlConnection) obj;
		_connection.getClass();
		final String _sql = this.query.sql;
		final SQLiteStatement _stmt = _connection.prepare(_sql);
		this.query.binder.invoke(_stmt);

		try {
			// If any of these nine lookups throws, the loop is never reached, but the finally
			// block still closes the statement.
			int id = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
			int version = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "v");
			int partnerId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "partnerId");
			int dueAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dueAt");
			int deleted = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
			int partnerDeleted = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "partnerDeleted");
			int bookDeleted = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookDeleted");
			int description = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
			int partnerName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "partnerName");

			ArrayList<ReminderWithPartner> _result = new ArrayList<>();
			while (_stmt.step()) {
				final ReminderWithPartner _item;
				// partnerName, dueAt and description are read with getText without an isNull
				// check.
				String _item_partnerName = _stmt.getText(partnerName);
				// id, v and partnerId are each converted to an ObjectId and must not come back
				// null. Otherwise the whole call throws and no partial list is returned.
				ObjectId _item_reminder_id = Converters.toEntityId(_stmt.isNull(id) ? null : _stmt.getText(id));
				if (_item_reminder_id == null) {
					throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
				}
				ObjectId _item_reminder_version = Converters.toEntityId(_stmt.isNull(version) ? null : _stmt.getText(version));
				if (_item_reminder_version == null) {
					throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
				}
				ObjectId _item_reminder_partnerId = Converters.toEntityId(_stmt.isNull(partnerId) ? null : _stmt.getText(partnerId));
				if (_item_reminder_partnerId == null) {
					throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
				}
				String _item_reminder_dueAt = _stmt.getText(dueAt);
				// The three deletion flags are cast to int and compared with zero. No column can
				// be absent here, because the lookups would already have thrown.
				boolean _item_reminder_deleted = ((int) _stmt.getLong(deleted)) != 0;
				boolean _item_reminder_partnerDeleted = ((int) _stmt.getLong(partnerDeleted)) != 0;
				boolean _item_reminder_bookDeleted = ((int) _stmt.getLong(bookDeleted)) != 0;
				String _item_reminder_description = _stmt.getText(description);
				// The ReminderItem constructor takes id, v, partnerId, dueAt, the three flags and
				// description, in that order.
				_item = new ReminderWithPartner(
						new ReminderItem(_item_reminder_id, _item_reminder_version, _item_reminder_partnerId, _item_reminder_dueAt, _item_reminder_deleted, _item_reminder_partnerDeleted, _item_reminder_bookDeleted, _item_reminder_description),
						_item_partnerName);
				_result.add(_item);
			}
			return _result;
		} finally {
			_stmt.close();
		}
	}

	/**
	 * Dispatches on kind. Branches that cast obj to SQLiteStatement expect a statement the caller
	 * prepared and will step. Branches that cast obj to SqlConnection prepare, run and close their
	 * own statement. Passing the wrong argument type for a kind throws ClassCastException.
	 */
	@Override
	public final Object invoke(Object obj) {
		String _sql;
		SQLiteStatement _stmt;
		switch (this.kind) {
			// The bind-only kinds (0, 1, 4, 5, 6, 12, 14, 15 and 18) apply the binder to the
			// caller's statement and return Unit. They neither step nor close it, which leaves
			// execution to the caller.
			case 0:
				SQLiteStatement statement = (SQLiteStatement) obj;
				statement.getClass();
				this.query.binder.invoke(statement);
				return Unit.INSTANCE;

			case 1:
				SQLiteStatement statement2 = (SQLiteStatement) obj;
				statement2.getClass();
				this.query.binder.invoke(statement2);
				return Unit.INSTANCE;

			// Kinds 2 and 3 map account rows identically to BankAccountWithBalance objects, using
			// name-based lookups where -1 marks an absent column.
			case 2:
				SqlConnection _connection = (SqlConnection) obj;
				_connection.getClass();
				_sql = this.query.sql;
				_stmt = _connection.prepare(_sql);
				this.query.binder.invoke(_stmt);

				try {
					int balance = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "balance");
					int bankAccountId = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "bankAccountId");
					int bankAccountV = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "bankAccountV");
					int bankAccountName = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "bankAccountName");
					int bankAccountType = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "bankAccountType");
					int bankAccountDescription = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "bankAccountDescription");
					int bankAccountDeleted = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "bankAccountDeleted");
					int bankAccountLocalId = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "bankAccountLocalId");

					ArrayList<BankAccountWithBalance> _result = new ArrayList<>();
					while (_stmt.step()) {
						final BankAccountWithBalance _item;
						// A missing balance column gives 0; a present one is read without an
						// isNull check.
						long longValue = balance == -1 ? 0L : _stmt.getLong(balance);
						// Holds the optional local id. It stays null unless the bankAccountLocalId
						// column exists, in which case it takes whatever the converter returns.
						ObjectId _columnResult2 = null;
						// bankAccountId and bankAccountV must exist and must convert to non-null
						// ObjectIds, and bankAccountName and bankAccountType must exist, or the
						// call throws IllegalStateException.
						if (bankAccountId == -1) {
							throw new IllegalStateException("Missing column 'bankAccountId' for a NON-NULL value, column not found in result.");
						}
						ObjectId _item_bankAccount_id = Converters.toEntityId(_stmt.isNull(bankAccountId) ? null : _stmt.getText(bankAccountId));
						if (_item_bankAccount_id == null) {
							throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
						}
						if (bankAccountV == -1) {
							throw new IllegalStateException("Missing column 'bankAccountV' for a NON-NULL value, column not found in result.");
						}
						ObjectId _item_bankAccount_v = Converters.toEntityId(_stmt.isNull(bankAccountV) ? null : _stmt.getText(bankAccountV));
						if (_item_bankAccount_v == null) {
							throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
						}
						if (bankAccountName == -1) {
							throw new IllegalStateException("Missing column 'bankAccountName' for a NON-NULL value, column not found in result.");
						}
						String _item_bankAccount_name = _stmt.getText(bankAccountName);
						if (bankAccountType == -1) {
							throw new IllegalStateException("Missing column 'bankAccountType' for a NON-NULL value, column not found in result.");
						}
						// The stored type is cast to int and resolved through
						// AccountType.Companion.fromValue; what an unknown value produces is
						// decided there.
						int _tmp = (int) _stmt.getLong(bankAccountType);
						AccountType fromValue = AccountType.Companion.fromValue(_tmp);
						String _item_bankAccount_description = (bankAccountDescription == -1 || _stmt.isNull(bankAccountDescription)) ? null : _stmt.getText(bankAccountDescription);
						// Optional fields take defaults when their column is absent: description
						// becomes null and deleted becomes false.
						boolean _item_bankAccount_deleted = bankAccountDeleted == -1 ? false : ((int) _stmt.getLong(bankAccountDeleted)) != 0;
						if (bankAccountLocalId != -1) {
							_columnResult2 = Converters.toEntityId(_stmt.isNull(bankAccountLocalId) ? null : _stmt.getText(bankAccountLocalId));
						}
						// BankAccount takes id, v, name, type, description, deleted and local id.
						// The balance sits beside the account in the wrapper, not inside it.
						_item = new BankAccountWithBalance(
								new BankAccount(_item_bankAccount_id, _item_bankAccount_v, _item_bankAccount_name, fromValue, _item_bankAccount_description, _item_bankAccount_deleted, _columnResult2),
								longValue);
						_result.add(_item);
					}
					return _result;
				} finally {
					_stmt.close();
				}

			// Same mapping as kind 2, with the same required and optional columns.
			case 3:
				SqlConnection _connection2 = (SqlConnection) obj;
				_connection2.getClass();
				_sql = this.query.sql;
				_stmt = _connection2.prepare(_sql);
				this.query.binder.invoke(_stmt);

				try {
					int balance = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "balance");
					int bankAccountId = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "bankAccountId");
					int bankAccountV = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "bankAccountV");
					int bankAccountName = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "bankAccountName");
					int bankAccountType = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "bankAccountType");
					int bankAccountDescription = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "bankAccountDescription");
					int bankAccountDeleted = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "bankAccountDeleted");
					int bankAccountLocalId = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "bankAccountLocalId");

					ArrayList<BankAccountWithBalance> _result = new ArrayList<>();
					while (_stmt.step()) {
						final BankAccountWithBalance _item;
						// As in kind 2, an absent balance column gives 0 instead of failing.
						long longValue = balance == -1 ? 0L : _stmt.getLong(balance);
						ObjectId _columnResult2 = null;
						if (bankAccountId == -1) {
							throw new IllegalStateException("Missing column 'bankAccountId' for a NON-NULL value, column not found in result.");
						}
						ObjectId _item_bankAccount_id = Converters.toEntityId(_stmt.isNull(bankAccountId) ? null : _stmt.getText(bankAccountId));
						if (_item_bankAccount_id == null) {
							throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
						}
						if (bankAccountV == -1) {
							throw new IllegalStateException("Missing column 'bankAccountV' for a NON-NULL value, column not found in result.");
						}
						ObjectId _item_bankAccount_v = Converters.toEntityId(_stmt.isNull(bankAccountV) ? null : _stmt.getText(bankAccountV));
						if (_item_bankAccount_v == null) {
							throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
						}
						if (bankAccountName == -1) {
							throw new IllegalStateException("Missing column 'bankAccountName' for a NON-NULL value, column not found in result.");
						}
						String _item_bankAccount_name = _stmt.getText(bankAccountName);
						if (bankAccountType == -1) {
							throw new IllegalStateException("Missing column 'bankAccountType' for a NON-NULL value, column not found in result.");
						}
						int _tmp = (int) _stmt.getLong(bankAccountType);
						AccountType fromValue = AccountType.Companion.fromValue(_tmp);
						String _item_bankAccount_description = (bankAccountDescription == -1 || _stmt.isNull(bankAccountDescription)) ? null : _stmt.getText(bankAccountDescription);
						boolean _item_bankAccount_deleted = bankAccountDeleted == -1 ? false : ((int) _stmt.getLong(bankAccountDeleted)) != 0;
						if (bankAccountLocalId != -1) {
							_columnResult2 = Converters.toEntityId(_stmt.isNull(bankAccountLocalId) ? null : _stmt.getText(bankAccountLocalId));
						}
						_item = new BankAccountWithBalance(
								new BankAccount(_item_bankAccount_id, _item_bankAccount_v, _item_bankAccount_name, fromValue, _item_bankAccount_description, _item_bankAccount_deleted, _columnResult2),
								longValue);
						_result.add(_item);
					}
					return _result;
				} finally {
					_stmt.close();
				}

			// Kinds 4, 5 and 6 are bind-only, like kind 0.
			case 4:
				SQLiteStatement statement3 = (SQLiteStatement) obj;
				statement3.getClass();
				this.query.binder.invoke(statement3);
				return Unit.INSTANCE;

			case 5:
				SQLiteStatement statement4 = (SQLiteStatement) obj;
				statement4.getClass();
				this.query.binder.invoke(statement4);
				return Unit.INSTANCE;

			case 6:
				SQLiteStatement statement5 = (SQLiteStatement) obj;
				statement5.getClass();
				this.query.binder.invoke(statement5);
				return Unit.INSTANCE;

			// Kinds 7 and 8 read by position instead of by name, so the SELECT list order must
			// match. Column 0 must convert to a non-null ObjectId, column 1 is a nullable name,
			// and column 2 is a count.
			case 7:
				SqlConnection _connection3 = (SqlConnection) obj;
				_connection3.getClass();
				_sql = this.query.sql;
				_stmt = _connection3.prepare(_sql);
				this.query.binder.invoke(_stmt);

				try {
					ArrayList<BookWithPartnersCount> _result = new ArrayList<>();
					while (_stmt.step()) {
						ObjectId _item_book_id = Converters.toEntityId(_stmt.isNull(0) ? null : _stmt.getText(0));
						if (_item_book_id == null) {
							throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
						}
						String _item_book_name = _stmt.isNull(1) ? null : _stmt.getText(1);
						// The count is read with getLong and truncated to int.
						int _item_partnersCount = (int) _stmt.getLong(2);
						BookWithPartnersCount _item = new BookWithPartnersCount(_item_book_id, _item_book_name, _item_partnersCount);
						_result.add(_item);
					}
					return _result;
				} finally {
					_stmt.close();
				}

			case 8:
				SqlConnection _connection4 = (SqlConnection) obj;
				_connection4.getClass();
				_sql = this.query.sql;
				_stmt = _connection4.prepare(_sql);
				this.query.binder.invoke(_stmt);

				try {
					ArrayList<BookWithPartnersCount> _result = new ArrayList<>();
					while (_stmt.step()) {
						ObjectId _item_book_id = Converters.toEntityId(_stmt.isNull(0) ? null : _stmt.getText(0));
						if (_item_book_id == null) {
							throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
						}
						String _item_book_name = _stmt.isNull(1) ? null : _stmt.getText(1);
						int _item_partnersCount = (int) _stmt.getLong(2);
						BookWithPartnersCount _item = new BookWithPartnersCount(_item_book_id, _item_book_name, _item_partnersCount);
						_result.add(_item);
					}
					return _result;
				} finally {
					_stmt.close();
				}

			// Kinds 9 and 10 map twelve positional columns to ChequeEntity. Only id, status and
			// amount are read without NULL checks, and the bank account is narrowed to a nullable
			// Integer.
			case 9:
				SqlConnection _connection5 = (SqlConnection) obj;
				_connection5.getClass();
				_sql = this.query.sql;
				_stmt = _connection5.prepare(_sql);
				this.query.binder.invoke(_stmt);

				try {
					ArrayList<ChequeEntity> _result = new ArrayList<>();
					while (_stmt.step()) {
						String _item_id = _stmt.getText(0);
						int _item_status = (int) _stmt.getLong(1);
						Integer _item_bankAccount = _stmt.isNull(2) ? null : Integer.valueOf((int) _stmt.getLong(2));
						long _item_amount = _stmt.getLong(3);
						String _item_receiver = _stmt.isNull(4) ? null : _stmt.getText(4);
						String _item_payer = _stmt.isNull(5) ? null : _stmt.getText(5);
						String _item_comment = _stmt.isNull(6) ? null : _stmt.getText(6);
						String _item_issuedAt = _stmt.isNull(7) ? null : _stmt.getText(7);
						String _item_writtenAt = _stmt.isNull(8) ? null : _stmt.getText(8);
						String _item_dueAt = _stmt.isNull(9) ? null : _stmt.getText(9);
						String _item_cashedAt = _stmt.isNull(10) ? null : _stmt.getText(10);
						String _item_returnedAt = _stmt.isNull(11) ? null : _stmt.getText(11);
						// Column order and constructor order differ. comment (column 6) and
						// issuedAt (column 7) are passed last, after writtenAt, dueAt, cashedAt
						// and returnedAt (columns 8 to 11), so reordering either the SELECT list
						// or the constructor means changing both sides.
						ChequeEntity _item = new ChequeEntity(_item_id, _item_status, _item_bankAccount, _item_amount, _item_receiver, _item_payer, _item_writtenAt, _item_dueAt, _item_cashedAt, _item_returnedAt, _item_comment, _item_issuedAt);
						_result.add(_item);
					}
					return _result;
				} finally {
					_stmt.close();
				}

			// Same positional cheque mapping as kind 9.
			case 10:
				SqlConnection _connection6 = (SqlConnection) obj;
				_connection6.getClass();
				_sql = this.query.sql;
				_stmt = _connection6.prepare(_sql);
				this.query.binder.invoke(_stmt);

				try {
					ArrayList<ChequeEntity> _result = new ArrayList<>();
					while (_stmt.step()) {
						String _item_id = _stmt.getText(0);
						int _item_status = (int) _stmt.getLong(1);
						Integer _item_bankAccount = _stmt.isNull(2) ? null : Integer.valueOf((int) _stmt.getLong(2));
						long _item_amount = _stmt.getLong(3);
						String _item_receiver = _stmt.isNull(4) ? null : _stmt.getText(4);
						String _item_payer = _stmt.isNull(5) ? null : _stmt.getText(5);
						String _item_comment = _stmt.isNull(6) ? null : _stmt.getText(6);
						String _item_issuedAt = _stmt.isNull(7) ? null : _stmt.getText(7);
						String _item_writtenAt = _stmt.isNull(8) ? null : _stmt.getText(8);
						String _item_dueAt = _stmt.isNull(9) ? null : _stmt.getText(9);
						String _item_cashedAt = _stmt.isNull(10) ? null : _stmt.getText(10);
						String _item_returnedAt = _stmt.isNull(11) ? null : _stmt.getText(11);
						ChequeEntity _item = new ChequeEntity(_item_id, _item_status, _item_bankAccount, _item_amount, _item_receiver, _item_payer, _item_writtenAt, _item_dueAt, _item_cashedAt, _item_returnedAt, _item_comment, _item_issuedAt);
						_result.add(_item);
					}
					return _result;
				} finally {
					_stmt.close();
				}

			// Kind 11 maps twelve positional columns to IncomeExpenseRecordListItemQueryModel.
			// partnerId, partnerName, chequeId and attachmentKey are the only NULL-checked ones,
			// and writeToEmail is kept as an int, not a boolean.
			case 11:
				SqlConnection _connection7 = (SqlConnection) obj;
				_connection7.getClass();
				_sql = this.query.sql;
				_stmt = _connection7.prepare(_sql);
				this.query.binder.invoke(_stmt);

				try {
					ArrayList<IncomeExpenseRecordListItemQueryModel> _result = new ArrayList<>();
					while (_stmt.step()) {
						String _item_id = _stmt.getText(0);
						String _item_date = _stmt.getText(1);
						String _item_category = _stmt.getText(2);
						long _item_amount = _stmt.getLong(3);
						String _item_partnerId = _stmt.isNull(4) ? null : _stmt.getText(4);
						String _item_partnerName = _stmt.isNull(5) ? null : _stmt.getText(5);
						String _item_chequeId = _stmt.isNull(6) ? null : _stmt.getText(6);
						String _item_type = _stmt.getText(7);
						String _item_description = _stmt.getText(8);
						String _item_email = _stmt.getText(9);
						// The int cast keeps the low 32 bits of the stored value unchanged for the
						// model.
						int _item_writeToEmail = (int) _stmt.getLong(10);
						String _item_attachmentKey = _stmt.isNull(11) ? null : _stmt.getText(11);
						IncomeExpenseRecordListItemQueryModel _item = new IncomeExpenseRecordListItemQueryModel(_item_id, _item_date, _item_category, _item_amount, _item_partnerId, _item_partnerName, _item_chequeId, _item_type, _item_description, _item_email, _item_writeToEmail, _item_attachmentKey);
						_result.add(_item);
					}
					return _result;
				} finally {
					_stmt.close();
				}

			case 12:
				SQLiteStatement statement6 = (SQLiteStatement) obj;
				statement6.getClass();
				this.query.binder.invoke(statement6);
				return Unit.INSTANCE;

			// Kind 13 maps partner rows by column name to ConfigSource. partnerId and bookId are
			// required, both as columns and as non-null ObjectIds.
			case 13:
				SqlConnection _connection8 = (SqlConnection) obj;
				_connection8.getClass();
				_sql = this.query.sql;
				_stmt = _connection8.prepare(_sql);
				this.query.binder.invoke(_stmt);

				try {
					int partnerId = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "partnerId");
					int observerId = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "observerId");
					int deleted = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "deleted");
					int partnerBookDeleted = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "partnerBookDeleted");
					int balance = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "balance");
					int name = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "name");
					int bookId = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "bookId");
					int phone = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "phone");
					int isRegistered = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "isRegistered");
					int updatedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
					int bookName = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "bookName");
					int nationalCode = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "nationalCode");
					int postalCode = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "postalCode");
					int address = androidx.room.util.SQLiteStatementUtil.getColumnIndex(_stmt, "address");

					ArrayList<ConfigSource> _result = new ArrayList<>();
					while (_stmt.step()) {
						ObjectId _item_partnerId;
						if (partnerId == -1) {
							throw new IllegalStateException("Missing column 'partnerId' for a NON-NULL value, column not found in result.");
						}
						_item_partnerId = Converters.toEntityId(_stmt.isNull(partnerId) ? null : _stmt.getText(partnerId));
						if (_item_partnerId == null) {
							throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
						}
						// observerId is optional: it stays null when the column is absent and
						// otherwise takes whatever the converter returns, including null.
						ObjectId _item_observerId = null;
						if (observerId != -1) {
							_item_observerId = Converters.toEntityId(_stmt.isNull(observerId) ? null : _stmt.getText(observerId));
						}
						// Flag and balance columns default to false and 0 when absent. Text
						// columns become null when absent or NULL.
						boolean _item_deleted = deleted == -1 ? false : ((int) _stmt.getLong(deleted)) != 0;
						boolean _item_partnerBookDeleted = partnerBookDeleted == -1 ? false : ((int) _stmt.getLong(partnerBookDeleted)) != 0;
						long _item_balance = balance == -1 ? 0L : _stmt.getLong(balance);
						String _item_name = (name == -1 || _stmt.isNull(name)) ? null : _stmt.getText(name);
						if (bookId == -1) {
							throw new IllegalStateException("Missing column 'bookId' for a NON-NULL value, column not found in result.");
						}
						ObjectId _item_bookId = Converters.toEntityId(_stmt.isNull(bookId) ? null : _stmt.getText(bookId));
						if (_item_bookId == null) {
							throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
						}
						String _item_phone = (phone == -1 || _stmt.isNull(phone)) ? null : _stmt.getText(phone);
						boolean _item_isRegistered = isRegistered == -1 ? false : ((int) _stmt.getLong(isRegistered)) != 0;
						String _item_updatedAt = (updatedAt == -1 || _stmt.isNull(updatedAt)) ? null : _stmt.getText(updatedAt);
						String _item_bookName = (bookName == -1 || _stmt.isNull(bookName)) ? null : _stmt.getText(bookName);
						String _item_nationalCode = (nationalCode == -1 || _stmt.isNull(nationalCode)) ? null : _stmt.getText(nationalCode);
						String _item_postalCode = (postalCode == -1 || _stmt.isNull(postalCode)) ? null : _stmt.getText(postalCode);
						String _item_address = (address == -1 || _stmt.isNull(address)) ? null : _stmt.getText(address);
						// The constructor order follows the lookup order above: fourteen values
						// from partnerId to address.
						ConfigSource _item = new ConfigSource(_item_partnerId, _item_observerId, _item_deleted, _item_partnerBookDeleted, _item_balance, _item_name, _item_bookId, _item_phone, _item_isRegistered, _item_updatedAt, _item_bookName, _item_nationalCode, _item_postalCode, _item_address);
						_result.add(_item);
					}
					return _result;
				} finally {
					_stmt.close();
				}

			// Kinds 14 and 15 are bind-only and return Unit.
			case 14:
				SQLiteStatement statement7 = (SQLiteStatement) obj;
				statement7.getClass();
				this.query.binder.invoke(statement7);
				return Unit.INSTANCE;

			case 15:
				SQLiteStatement statement8 = (SQLiteStatement) obj;
				statement8.getClass();
				this.query.binder.invoke(statement8);
				return Unit.INSTANCE;

			// Kinds 16 and 17 delegate to the two product readers, and kind 19 to the reminder
			// reader. Each passes on the same SqlConnection argument.
			case 16:
				return readPricedStocks(obj);

			case 17:
				return readPricedStockList(obj);

			// Kind 18 is bind-only, like kind 0.
			case 18:
				SQLiteStatement statement9 = (SQLiteStatement) obj;
				statement9.getClass();
				this.query.binder.invoke(statement9);
				return Unit.INSTANCE;

			case 19:
				return readPartnerEntries(obj);
		}

		// default case
		SQLiteStatement _stmt2 = (SQLiteStatement) obj;
		// Any kind outside 0 to 19 lands here. obj must be a prepared statement, which is bound
		// and then stepped once.
		this.query.binder.invoke(_stmt2);
		// Returns the first column of the first row as an Integer, or 0 when the statement yields
		// no row. For a count query returning 3, the result is 3, and any later rows are never
		// read.
		return _stmt2.step() ? Integer.valueOf(_stmt2.getInt(0)) : 0;
	}
}
