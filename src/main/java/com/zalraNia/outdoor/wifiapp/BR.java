/*
 * Binding-resource id table whose only entry, _all, is zero.
 */
package com.zalrania.outdoor.wifiapp;

public class BR {
  public static final int _all = 0;
}
