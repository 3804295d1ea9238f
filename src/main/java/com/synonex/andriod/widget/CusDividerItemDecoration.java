/*
 * Reserves space after each qualifying child in getItemOffsets and paints the divider drawable
 * into that space in onDraw. Both ask hasDivider, so spacing and drawing always agree. Nothing is
 * reserved or drawn until setDrawable supplies a drawable, and the orientation given must match
 * the LayoutManager's.
 */
package com.synonex.andriod.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A list divider drawn between rows; after the last row only when drawLast is set. */
public class CusDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final boolean drawLast;
    private Drawable divider;

    public CusDividerItemDecoration(Context context, int orientation) {
        this(context, orientation, true);
    }

    public CusDividerItemDecoration(Context context, int orientation, boolean drawLast) {
        this.orientation = orientation;
        this.drawLast = drawLast;
    }

    public void setDrawable(Drawable drawable) {
        divider = drawable;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // A child being removed reports -1 from getChildAdapterPosition, which passes the
        // comparison, so it keeps its divider. With 5 items and drawLast false, positions 0 to 3
        // get a divider and position 4 does not.
        return divider != null && (drawLast || position < parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom edge grows, by the drawable's intrinsic height, and onDraw fills
            // exactly that strip below the child.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                // Spans the width inside the parent's padding, from the child's bottom down by the
                // reserved intrinsic height; the child's margins and translation are not taken
                // into account.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
