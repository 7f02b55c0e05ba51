/*
 * Stand-in for the Skeleton library (not served by any registry): a shown skeleton, hidden again
 * with hide().
 */
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void hide();
}
