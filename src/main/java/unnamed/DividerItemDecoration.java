package unnamed;

import static java.util.Objects.requireNonNull;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import net.galrevo.booking.R;

/**
 * Отрисовывает разделитель между элементами RecyclerView
 */

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public final int startInset;
    public final int endInset;
    public final Drawable divider;


    public DividerItemDecoration(final Context context, final int startInset, final int endInset) {
        this.startInset = startInset;
        this.endInset = endInset;

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider);
        divider = requireNonNull(drawable);
    }

    @Override
    public final void onDraw(final Canvas canvas, final RecyclerView parent, final RecyclerView.State state) {
        int childCount = parent.getChildCount();
        final int dividerLeft = parent.getPaddingLeft() + startInset;
        final int dividerRight = parent.getWidth() - parent.getPaddingRight() - endInset;

        childCount = childCount - 1;
        for (int i = 0; i < childCount; ++i) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams item = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int dividerTop = child.getBottom() + item.bottomMargin;
            final int dividerBottom = dividerTop + divider.getIntrinsicHeight();

            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            divider.draw(canvas);
        }
    }

}
