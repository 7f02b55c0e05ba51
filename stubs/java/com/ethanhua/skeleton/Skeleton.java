/*
 * Stand-in for the Skeleton library (not served by any registry): the entry that binds a skeleton
 * to a view.
 */
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
