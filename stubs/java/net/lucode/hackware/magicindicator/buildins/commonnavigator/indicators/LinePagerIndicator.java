// Stand-in for MagicIndicator's LinePagerIndicator (MagicIndicator is not served): a rounded line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineHeight;
    private float roundRadius;
    private View selectedTitle;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * Only the first colour is used, whereas MagicIndicator's LinePagerIndicator picks a colour
     * per page from the list and blends between them while scrolling.
     */
    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    @Override
    public void onPageSelected(View selectedTitle) {
        this.selectedTitle = selectedTitle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selectedTitle != null) {
            canvas.drawRoundRect(selectedTitle.getLeft(), getHeight() - lineHeight, selectedTitle.getRight(), getHeight(),
                    roundRadius, roundRadius, paint);
        }
    }
}
