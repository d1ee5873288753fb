package ghost;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The loading dialog's "ghost": a small ghost that floats up and down. The dialog owns the
 * animator in {@link #valueAnimator}; its update listener writes {@link #animatedValue}
 * (0..1, below 0 = at rest) and redraws the view.
 */
public class GhostView extends View {
    public ValueAnimator valueAnimator;

    public float animatedValue;

    private final Paint body = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eyes = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF head = new RectF();

    public GhostView(Context context) {
        this(context, null);
    }

    public GhostView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        body.setColor(Color.WHITE);
        eyes.setColor(Color.DKGRAY);
    }

    /** Puts the ghost back at rest. */
    public void resetAnim() {
        animatedValue = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float size = Math.min(w, h) * 0.6f;
        float left = (w - size) / 2f;
        // Float up by up to a tenth of the view height.
        float lift = animatedValue > 0f ? animatedValue * h * 0.1f : 0f;
        float top = (h - size) / 2f + h * 0.05f - lift;
        head.set(left, top, left + size, top + size);
        path.reset();
        path.arcTo(head, 180f, 180f);
        float bottom = top + size;
        path.lineTo(left + size, bottom);
        // A wavy hem of three points.
        float step = size / 6f;
        for (int i = 0; i < 3; i++) {
            float x = left + size - i * 2 * step;
            path.lineTo(x - step, bottom - step);
            path.lineTo(x - 2 * step, bottom);
        }
        path.close();
        canvas.drawPath(path, body);
        float eyeRadius = size / 12f;
        float eyeY = top + size * 0.45f;
        canvas.drawCircle(left + size * 0.35f, eyeY, eyeRadius, eyes);
        canvas.drawCircle(left + size * 0.65f, eyeY, eyeRadius, eyes);
    }
}
