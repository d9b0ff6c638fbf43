/*
 * Data-binding variable ids; the only one is _all, with id 0.
 */
package com.example.integrationproject;

public class BR {
  public static final int _all = 0;
}
