/*
 * Lets one two-argument function class drive three attachment and photo rendering functions. It
 * captures a modifier, an attachment list and two ints. invoke unboxes the Composer and the int it
 * receives and forwards them, with the stored values, to the function chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.attachmentpreview.AttachmentPreviewKt;
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components.IncomeExpensePhotosSectionKt;

public final class PreviewContentLambda implements Function2 {
    public final int kind;

    public final Modifier modifier;
    public final List attachments;
    public final int changed;
    public final int defaults;

    /**
     * Fixes kind to 0, the attachment preview; this overload puts the modifier before the list,
     * while the other one puts the list first.
     */
    public PreviewContentLambda(Modifier modifier, List attachments, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.attachments = attachments;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Takes the list first and an explicit kind. Kind 1 selects the photos section content, and 2
     * or any other value selects its preview variant.
     */
    public PreviewContentLambda(List attachments, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.attachments = attachments;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be an Integer; a null would throw NullPointerException on
        // unboxing.
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return AttachmentPreviewKt.attachmentPreviewContent(this.modifier, this.attachments, this.changed, this.defaults, composer, intValue);
            case 1:
                return IncomeExpensePhotosSectionKt.incomeExpensePhotosContent(this.modifier, this.attachments, this.changed, this.defaults, composer, intValue);
            default:
                return IncomeExpensePhotosSectionKt.incomeExpensePhotosPreviewContent(this.modifier, this.attachments, this.changed, this.defaults, composer, intValue);
        }

    }
}
