/*
 * Stand-in for Banner's OnBannerListener (outside code that no registry serves): told which image
 * was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position is the 0-based index into the list given to setImages. */
    void OnBannerClick(int position);
}
