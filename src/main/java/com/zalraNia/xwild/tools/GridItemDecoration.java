/*
 * Reserves gaps around grid cells in getItemOffsets and paints them in onDraw with the builder's
 * colour. The builder collects the spans, the colour and the last-line flag, and build copies them
 * into final fields, so a decoration never changes after it is made. It works only with a
 * GridLayoutManager, whose span count it reads on each layout pass.
 */
package com.zalraNia.xwild.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cells of a grid, filled with one colour: horizontalSpan pixels right of
 * every cell but the last column, verticalSpan pixels below every row but the last, which gets
 * its line too when showLastLine is set.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();

    private GridItemDecoration(Builder builder) {
        horizontalSpan = builder.horizontalSpan;
        verticalSpan = builder.verticalSpan;
        showLastLine = builder.showLastLine;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Finds the column from the position modulo the span count, which holds while each item
        // takes one span. With 3 spans, positions 2, 5 and 8 end their rows and get no right gap.
        boolean lastColumn = (position + 1) % spanCount == 0;
        // Compares the item's row with the last item's row. With 3 spans and 7 items the last row
        // is 6/3 = 2, so only position 6 is in it, while position 4 (row 1) keeps its bottom gap.
        boolean lastRow = position / spanCount == (count - 1) / spanCount;
        outRect.set(0, 0, lastColumn ? 0 : horizontalSpan, lastRow && !showLastLine ? 0 : verticalSpan);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Reads the child's combined decoration insets, which include the gaps set above.
            manager.calculateItemDecorationsForChild(child, offsets);
            // The right strip runs down through the bottom gap, covering the corner below and to
            // the right of the cell; the second strip covers the bottom gap under the cell itself.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right,
                    child.getBottom() + offsets.bottom, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(),
                    child.getBottom() + offsets.bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(int horizontalSpan) {
            this.horizontalSpan = horizontalSpan;
            return this;
        }

        public Builder setVerticalSpan(int verticalSpan) {
            this.verticalSpan = verticalSpan;
            return this;
        }

        /**
         * Resolves the colour when called, so the builder's context must be able to read the
         * resource. Without this call the paint colour stays 0, which is fully transparent.
         */
        public Builder setColorResource(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
