package com.google.ads;

import unnamed.fb;

@Deprecated
public final class AdRequest {
    // Reading the field makes sure fb is loaded together with this class.
    static {
        // Runs once, on AdRequest's first initialization; the value is discarded.
        String value = fb.a;
    }
}
