/*
 * Stand-in for the commonlibs endpoint base class (outside code that no registry serves). An
 * endpoint class carries @Host; getUrl() may name its URL instead (the app's return null).
 */
package com.johnson.commonlibs.common_utils.contants;

public abstract class AppURL {
    public abstract String getUrl();
}
