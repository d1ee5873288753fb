/*
 * Handles a tap on one star of the report rating row. It updates the selected state of every star,
 * then tells the activity which index was chosen.
 */
package com.bratevex.master.ui.report;

import android.view.View;
import android.view.ViewGroup;

import com.bratevex.master.databinding.ActivityReportBinding;

public final class StarClickListener implements View.OnClickListener {
    public final int index;
    public final ActivityReportBinding binding;
    public final ReportActivity activity;

    @Override
    public final void onClick(View view) {
        ActivityReportBinding binding = this.binding;
        ReportActivity activity = this.activity;
        int index = this.index;

        // Select every star up to and including the clicked one.
        ViewGroup starLayout = binding.starLayout;
        int childCount = starLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view1 = starLayout.getChildAt(i);
            // With five stars and index 2, stars 0–2 become selected and stars 3–4 are cleared, so
            // tapping a lower star also lowers the rating shown.
            view1.setSelected(i <= index);
        }

        // Called after the views are updated, so the activity sees the new selection.
        activity.onClickStar(binding, index);
    }

    public StarClickListener(ActivityReportBinding binding, ReportActivity activity, int index) {
        this.binding = binding;
        this.activity = activity;
        this.index = index;
    }
}
