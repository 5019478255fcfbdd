/*
 * Stand-in for Hyphenate's HyphenateException (its chat server can't be had): the checked error of
 * the chat calls.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private static final long serialVersionUID = 1L;

    public HyphenateException(String description) {
        super(description);
    }
}
