/*
 * Stand-in for Hyphenate's EMMessageBody (its chat server can't be had): the common type of the
 * message bodies.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
