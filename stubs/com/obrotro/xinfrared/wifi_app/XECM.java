package com.obrotro.xinfrared.wifi_app;

/**
 * Stand-in for XECM, the wrapper of the maker's native library (the device engine and the
 * ballistics solver), which can't be had. It runs no device engine and solves nothing:
 * phoneXecmMain and phoneXecmStop only mark the engine as running or stopped,
 * ballistics_calculator_create keeps its input, and ballistics_calculator_get_data has no solution
 * to give (null).
 */
public class XECM {
    static boolean running;
    static BALLISTICS_INPUT_DATA input;

    public static void phoneXecmMain(int argc, String[] argv) {
        running = true;
    }

    public static void phoneXecmStop() {
        running = false;
    }

    public static void ballistics_calculator_create(BALLISTICS_INPUT_DATA data) {
        input = data;
    }

    public static Object ballistics_calculator_get_data() {
        return null;
    }
}
