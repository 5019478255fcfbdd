/*
 * Stand-in for the commonlibs image viewer settings (outside code that no registry serves): the
 * screen size in px that the app stores for ShowImagesDialog; 0 means "not set, ask the display".
 */
package com.johnson.commonlibs.common_utils.views.showimage;

public class Config {
    public static int EXACT_SCREEN_WIDTH;
    public static int EXACT_SCREEN_HEIGHT;
}
