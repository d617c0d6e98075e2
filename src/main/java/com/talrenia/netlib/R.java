package com.talrenia.netlib;

public final class R {
    private R() {
    }
}
