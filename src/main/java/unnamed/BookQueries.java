package unnamed;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class BookQueries implements Function1 {
	public final String text;
	public final int deleted;
	public final int kind;

	public BookQueries(String text, int deleted) {
		kind = 2;
		this.text = text;
		this.deleted = deleted;
	}

	@Override
	public Object invoke(Object p1) {
		switch (kind) {
			case 0:
				SqlConnection connection = (SqlConnection) p1;
				connection.getClass();
				
				SQLiteStatement success = connection.prepare("select book.bookId, book.v, book.deleted,book.name from book where book.deleted = ? and book.bookId = ? group by book.bookId");
				try {
					success.bindLong(1, deleted);
					success.bindText(2, text);
					
					if (success.step()) {
						hr8 bookId = CommonUtils.toObjectId(success.isNull(0) ? null : success.getText(0));
						if (bookId == null) {
							throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
						}
						hr8 version = CommonUtils.toObjectId(success.isNull(1) ? null : success.getText(1));
						if (version == null) {
							throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
						}
						return new BookRow(bookId, version, (int) success.getLong(2) != 0, success.isNull(3) ? null : success.getText(3));
					}
					return null;
				} finally { success.close(); }
			case 1:
				SqlConnection connection3 = (SqlConnection) p1;
				connection3.getClass();
				
				SQLiteStatement status = connection3.prepare("SELECT COUNT(bookId) FROM (SELECT book.bookId FROM book LEFT OUTER JOIN partnersView ON book.bookId = partnersView.bookId WHERE book.deleted = ? AND book.name LIKE '%' || ? || '%' GROUP BY book.bookId)");
				try {
					status.bindLong(1, deleted);
					status.bindText(2, text);
					
					return status.step() ? (int) status.getLong(0) : 0;
				} finally { status.close(); }
			case 2:
				return ImeEditCommand_androidKt.a(this.text, this.deleted, (TextFieldBuffer) p1);
			default:
				SqlConnection connection2 = (SqlConnection) p1;
				connection2.getClass();
				
				SQLiteStatement statement = connection2.prepare("select count(partnerId) from partner where deleted = ? and bookId = ?");
				try {
					statement.bindLong(1, deleted);
					statement.bindText(2, text);
					
					return statement.step() ? (int) statement.getLong(0) : 0;
				} finally { statement.close(); }
		}
	}

	public BookQueries(int deleted, String text, int kind) {
		this.kind = kind;
		this.deleted = deleted;
		this.text = text;
	}
}
