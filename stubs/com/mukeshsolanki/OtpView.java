// Stand-in for OtpView (com.mukeshsolanki:android-otpview-pinview), which the registry doesn't
// serve: OtpView, a field that collects up to four digits (a TextWatcher added to it gets them) and
// draws one line under each digit, in the colour setLineColor gives.
package com.mukeshsolanki;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    private static final int ITEM_COUNT = 4;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // digits only; a layout's numberPassword (the lock screen) keeps its dots
        if ((getInputType() & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_NUMBER) setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(ITEM_COUNT)});
        setBackground(null);
        setCursorVisible(false);
        linePaint.setStrokeWidth(4f);
        linePaint.setColor(getCurrentTextColor());
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemWidth = (float) getWidth() / ITEM_COUNT;
        float y = getHeight() - linePaint.getStrokeWidth();
        for (int i = 0; i < ITEM_COUNT; i++) {
            canvas.drawLine(i * itemWidth + 8, y, (i + 1) * itemWidth - 8, y, linePaint);
        }
    }
}
