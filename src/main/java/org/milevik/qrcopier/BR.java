/*
 * Integer ids for the data-binding properties and variables used by the layouts, running from 0
 * for _all up to 7 for ssid.
 */
package org.milevik.qrcopier;

public class BR {
  public static final int _all = 0;

  public static final int fragment = 1;

  public static final int activity = 2;

  public static final int QrItem = 3;

  public static final int name = 4;

  public static final int qrItem = 5;

  public static final int value = 6;

  public static final int ssid = 7;
}
