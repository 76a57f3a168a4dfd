package unnamed;

import androidx.compose.material3.SliderKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.sqlite.SQLiteStatement;

import java.math.BigDecimal;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import org.bson.types.ObjectId;

public final class ProductQueryFunction implements Function1 {
    public final int kind;
    public final String argument;

    public ProductQueryFunction(String str, int i) {
        this.kind = i;
        this.argument = str;
    }

    // Reads the product row with the given id, or null when there is none
    private static ProductEntity queryProduct(String id, SqlConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT * FROM product WHERE id = ?");
        ProductEntity product;
        try {
            statement.bindText(1, id);
            int firstIdColumn = androidx.room.util.e.c(statement, "");
            int secondIdColumn = androidx.room.util.e.c(statement, "");
            int deletedColumn = androidx.room.util.e.c(statement, "deleted");
            int nameColumn = androidx.room.util.e.c(statement, "name");
            int unitColumn = androidx.room.util.e.c(statement, "unit");
            int descColumn = androidx.room.util.e.c(statement, "desc");
            int photoColumn = androidx.room.util.e.c(statement, "photo");
            int showInCatalogColumn = androidx.room.util.e.c(statement, "showInCatalog");
            int categoryColumn = androidx.room.util.e.c(statement, "category");
            int minOrderAmountColumn = androidx.room.util.e.c(statement, "minOrderAmount");
            int sellUnitPriceColumn = androidx.room.util.e.c(statement, "sellUnitPrice");
            if (statement.step()) {
                ObjectId firstId = ErrorReporter.parseObjectId(statement.isNull(firstIdColumn) ? null : statement.getText(firstIdColumn));
                if (firstId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                }
                ObjectId secondId = ErrorReporter.parseObjectId(statement.isNull(secondIdColumn) ? null : statement.getText(secondIdColumn));
                if (secondId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                }
                boolean deleted = (int) statement.getLong(deletedColumn) != 0;
                String name = statement.getText(nameColumn);
                String unit = statement.getText(unitColumn);
                String desc = statement.isNull(descColumn) ? null : statement.getText(descColumn);
                String photoJson;
                if (statement.isNull(photoColumn)) {
                    photoJson = null;
                } else {
                    photoJson = statement.getText(photoColumn);
                }
                List photos;
                if (photoJson != null && photoJson.length() != 0) {
                    Object parsed = new JsonConverter().parse(String[].class, photoJson);
                    photos = ArraysKt.toList((Object[]) parsed);
                } else {
                    photos = null;
                }
                boolean showInCatalog = (int) statement.getLong(showInCatalogColumn) != 0;
                String category = statement.isNull(categoryColumn) ? null : statement.getText(categoryColumn);
                Long minOrderAmountRaw;
                if (statement.isNull(minOrderAmountColumn)) {
                    minOrderAmountRaw = null;
                } else {
                    minOrderAmountRaw = statement.getLong(minOrderAmountColumn);
                }
                BigDecimal minOrderAmount;
                if (minOrderAmountRaw == null) {
                    minOrderAmount = null;
                } else {
                    long longValue = minOrderAmountRaw;
                    // stored in thousandths
                    minOrderAmount = new BigDecimal(longValue).divide(new BigDecimal(1000));
                }
                Long sellUnitPrice = statement.isNull(sellUnitPriceColumn) ? null : Long.valueOf(statement.getLong(sellUnitPriceColumn));
                product = new ProductEntity(firstId, secondId, deleted, name, unit, desc, photos, showInCatalog, category, minOrderAmount, sellUnitPrice);
            } else {
                product = null;
            }
        } finally {
            statement.close();
        }
        return product;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return queryProduct(this.argument, (SqlConnection) obj);
            case 1:
                return queryProduct(this.argument, (SqlConnection) obj);
            case 2:
                return SliderKt.k(this.argument, (FieldSetter) obj);
            case 3:
                return SliderKt.l(this.argument, (FieldSetter) obj);
            case 4:
                return TextFieldImplKt.g(this.argument, (FieldSetter) obj);
            case 5:
                return TimePickerKt.s(this.argument, (FieldSetter) obj);
            case 6:
                return TimePickerKt.B(this.argument, (FieldSetter) obj);
            case 7:
                return TimePickerKt.c(this.argument, (FieldSetter) obj);
            case 8:
                return TimePickerKt.A(this.argument, (FieldSetter) obj);
            default:
                return WideNavigationRailKt.h(this.argument, (FieldSetter) obj);
        }
    }
}
