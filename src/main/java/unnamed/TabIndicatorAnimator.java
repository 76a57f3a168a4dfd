/*
 * Moves a tab indicator drawable between two tab titles as offset runs from 0 to 1, keeping the
 * drawable's top and bottom and changing only its horizontal edges or its alpha. Kind 0 stretches
 * the indicator elastically; any other kind fades it out over the start tab and back in over the
 * end tab.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorAnimator extends SentinelValue {
    public final int kind;

    public TabIndicatorAnimator(int i) {
        super(21);
        this.kind = i;
    }

    @Override
    public final void updateIndicatorForOffset(
            TabLayout tabLayout,
            View startTitle,
            View endTitle,
            float offset,
            Drawable indicator) {
        switch (this.kind) {
            case 0:
                final RectF startRect = getTabRect(tabLayout, startTitle);
                final RectF endRect = getTabRect(tabLayout, endTitle);
                final float startFraction;
                final float endFraction;
                // At offset 0.5, 1 - cos(pi/4) ≈ 0.29 while sin(pi/4) ≈ 0.71, so the leading edge
                // has covered about 71% of its distance and the trailing edge 29%, stretching the
                // indicator. Both fractions are 0 at offset 0 and 1 at offset 1.
                if (startRect.left < endRect.left) {
                    // Moving right, growing the indicator to the right
                    startFraction =
                            (float)
                                    (1
                                            - Math.cos(
                                                    Math.PI
                                                            * offset
                                                            / 2));
                    endFraction = (float) Math.sin(Math.PI * offset / 2);
                } else {
                    // Moving left, growing the indicator to the left
                    startFraction = (float) Math.sin(Math.PI * offset / 2);
                    endFraction =
                            (float)
                                    (1
                                            - Math.cos(
                                                    Math.PI
                                                            * offset
                                                            / 2));
                }

                // Each edge lerps between the two tab rects by its own fraction; the float edges
                // are truncated to int first.
                indicator.setBounds(
                        AnimationUtils.lerp(
                                (int) startRect.left,
                                (int) endRect.left,
                                startFraction),
                        indicator.getBounds().top,
                        AnimationUtils.lerp(
                                (int) startRect.right,
                                (int) endRect.right,
                                endFraction),
                        indicator.getBounds().bottom);
                return;
            default:

                // The switch point is 0.5: below it the indicator stays on the start tab, and at
                // or above it the indicator jumps to the end tab.
                final RectF rect =
                        getTabRect(tabLayout, (offset < 0.5F) ? startTitle : endTitle);
                final float alpha;
                if (offset < 0.5F) {
                    // lerp maps an offset from 0 to 0.5 onto an alpha from 1 to 0; an offset of
                    // 0.25 gives 0.5, and 0.75 in the other branch also gives 0.5.
                    alpha = AnimationUtils.lerp(1F, 0F, 0F, 0.5F, offset);
                } else {
                    alpha = AnimationUtils.lerp(0F, 1F, 0.5F, 1F, offset);
                }

                indicator.setBounds(
                        (int) rect.left,
                        indicator.getBounds().top,
                        (int) rect.right,
                        indicator.getBounds().bottom);

                // An alpha of 0.5 becomes (int) 127.5 = 127 on the 0 to 255 scale.
                indicator.setAlpha((int) (alpha * 255));
        }
    }
}
