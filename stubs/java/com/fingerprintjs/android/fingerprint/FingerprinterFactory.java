// Stand-in for fingerprint-android's FingerprinterFactory (not served here): builds a Fingerprinter.
package com.fingerprintjs.android.fingerprint;

import android.content.Context;

public final class FingerprinterFactory {
    private FingerprinterFactory() {
    }

    public static Fingerprinter getInstance(Context context, Configuration configuration) {
        return new Fingerprinter(context.getApplicationContext() != null
                ? context.getApplicationContext() : context, configuration);
    }
}
