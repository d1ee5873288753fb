package com.bratevex.master.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A DrawerLayout whose drawers take the full width of the screen (DrawerLayout leaves a margin
 * beside an open drawer). It also makes the drawer look-ups that DrawerLayout keeps to its own
 * package reachable for the home screen's drawer button.
 */
public class FullDrawerLayout extends DrawerLayout {

    public FullDrawerLayout(@NonNull Context context) {
        super(context);
    }

    public FullDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FullDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measure each drawer again at the layout's own size.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && absoluteGravity(child) != 0) {
                child.measure(width, height);
            }
        }
    }

    /** The drawer child whose horizontal gravity is {@code gravity} (START, END, LEFT or RIGHT), or null. */
    @Nullable
    public View findDrawerWithGravity(int gravity) {
        int wanted = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this))
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (absoluteGravity(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** The name of a horizontal gravity, for messages. */
    @NonNull
    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    private int absoluteGravity(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this))
                & Gravity.HORIZONTAL_GRAVITY_MASK;
    }
}
