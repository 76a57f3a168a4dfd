/*
 * Packs an int index and up to three captured objects into one Function1, with kind choosing which
 * of five bodies runs on invoke. Cases 0, 2 and 3 and the default cast the captured values and the
 * argument to the types their target call expects, and return that call's result. Case 1 instead
 * binds values to a SQLite statement and returns Unit. The two constructors differ only in that
 * one types the second value as String. Both store their first int as index and their second as
 * kind.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.PhoneInputKt;
import net.galrevo.booking.core.presentation.AttachmentViewModel;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.OverallStatusKt;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;
import net.galrevo.booking.ui.view.fragments.more.UserProfileFragment;

public final class CallbackFunction implements Function1 {

    public final Object first;
    public final int index;
    public final int kind;
    public final Object second;
    public final Object third;

    public CallbackFunction(int i, int i2, Object obj, Object obj2, String str) {
        this.kind = i2;
        this.index = i;
        this.first = obj;
        this.second = str;
        this.third = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.third;
        Object obj3 = this.second;
        int i2 = this.index;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                AttachmentViewModel attachmentViewModel = (AttachmentViewModel) obj4;
                UploadedAttachmentResult uploadedAttachmentResult = (UploadedAttachmentResult) obj3;
                AttachmentData attachmentData2 = (AttachmentData) obj2;
                AttachmentState attachmentState = (AttachmentState) obj;
                // Builds a replacement AttachmentData from the upload result's uri, file and file
                // name, with its two flags fixed at false and true. The view model then swaps it
                // in at index within the incoming state.
                return attachmentViewModel.replace(attachmentState, i2, new AttachmentData(uploadedAttachmentResult.getUri(), uploadedAttachmentResult.getFile(), false, true, uploadedAttachmentResult.getFileName()));
            case 1:
                SQLiteStatement sQLiteStatement = (SQLiteStatement) obj;
                // Parameter 1 gets index. The Integer fills both 2 and 3 and the String fills both
                // 4 and 5, each bound as NULL when absent. The binding order must stay aligned
                // with the statement's placeholder positions.
                sQLiteStatement.bindLong(1, i2);
                Integer num = (Integer) obj4;
                if (num == null) {
                    sQLiteStatement.bindNull(2);
                } else {
                    sQLiteStatement.bindLong(2, num.intValue());
                }
                if (num == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindLong(3, num.intValue());
                }
                String str = (String) obj3;
                if (str == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindText(4, str);
                }
                if (str == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindText(5, str);
                }
                String str3 = (String) obj2;
                // Parameters 6 through 10 all receive the same third value, with no null branch,
                // unlike the values above.
                sQLiteStatement.bindText(6, str3);
                sQLiteStatement.bindText(7, str3);
                sQLiteStatement.bindText(8, str3);
                sQLiteStatement.bindText(9, str3);
                sQLiteStatement.bindText(10, str3);
                return Unit.INSTANCE;
            case 2:
                List list = (List) obj4;
                Function2 function2 = (Function2) obj3;
                return OverallStatusKt.overallStatusListContent(list, i2, function2, (Function2) obj2, (LazyListScope) obj);
            case 3:
                return PhoneInputKt.handleImportedPhone(i2, (Function1) obj4, (String) obj3, (Function1) obj2, (String) obj);
            default:
                // The default case hands the fragment, index, captured list item and list, plus
                // the Boolean argument, to the fragment's static bio-item click handler.
                UserProfileFragment userProfileFragment = (UserProfileFragment) obj4;
                return UserProfileFragment.onBioItemClick(userProfileFragment, i2, (ListItem) obj3, (List) obj2, (Boolean) obj);
        }
    }

    public CallbackFunction(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.kind = i2;
        this.index = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
