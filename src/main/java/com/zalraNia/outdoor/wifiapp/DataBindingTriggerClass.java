package com.zalrania.outdoor.wifiapp;

/**
 * Dummy class to trigger generation of Data Binding classes.
 */
public class DataBindingTriggerClass {
}
