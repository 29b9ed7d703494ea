// Stand-in for fingerprint-android's FingerprintResult (not served here): the computed hex digest.
package com.fingerprintjs.android.fingerprint;

public class FingerprintResult {
    private final String fingerprint;

    FingerprintResult(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getFingerprint() {
        return fingerprint;
    }
}
