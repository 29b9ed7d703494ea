// Stand-in for fingerprint-android's Configuration (not served here): holds the fingerprint version.
package com.fingerprintjs.android.fingerprint;

public class Configuration {
    private final int version;

    public Configuration(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }
}
