package com.zalrania.easy_location;

public final class R {
    private R() {
    }
}
