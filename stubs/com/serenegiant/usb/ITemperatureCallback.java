/*
 * Stand-in for the UVC camera library's temperature callback (com.serenegiant, not served): the
 * camera hands each frame's temperature values to it.
 */
package com.serenegiant.usb;

public interface ITemperatureCallback {
    void onReceiveTemperature(float[] temperature);
}
