/*
 * Gives every RecyclerView item the same 4dp inset on all four sides, worked out in pixels once,
 * when the decoration is built.
 */
package com.seldator.lovequestionlifeanswer;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Leaves the same margin around every tile of the home grid. */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    public MarginDecoration(Context context) {
        // Density turns dp into pixels: at 2.0 the margin is 8px, at 1.5 it is 6px, and the int
        // cast truncates, so 0.75 gives 3px.
        margin = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
