/*
 * Maps each bindable property name used by Android data binding to a fixed integer id; _all is 0,
 * the id data binding uses to signal that every property changed.
 */
package com.belvalin.smartcampus.teacher;

public class BR {
  public static final int _all = 0;

  public static final int accountMode = 8;

  public static final int applyStateValue = 7;

  public static final int applyValue = 9;

  public static final int avatarCollection = 6;

  public static final int date = 1;

  public static final int evaDetail = 10;

  public static final int gender = 3;

  public static final int headIcon = 2;

  public static final int identity = 11;

  public static final int name = 12;

  public static final int recordModel = 13;

  public static final int show = 5;

  public static final int systemModel = 4;
}
