/*
 * Gives every card the same half gap on all four sides. Two neighbouring cards are then a full gap
 * apart, and the list edges get half a gap.
 */
package com.veltadex.shoppingguide.page.index.home.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps of spaceDp between the cards of a two-column goods grid.
 */
public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int halfSpace;

    public HomePickSpaceItemDecoration(Context context, int spaceDp) {
        // The dp value becomes pixels and is then halved and truncated. For example, 10 dp at
        // density 3 gives 15 px per side, and 5 dp at density 1.5 gives 3.75, which becomes 3.
        halfSpace = (int) (spaceDp * context.getResources().getDisplayMetrics().density / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpace, halfSpace, halfSpace, halfSpace);
    }
}
