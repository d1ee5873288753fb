// Stand-in for the app maker's crypto module DataCore (not available): it always refuses, since no decoder is shipped.
package com.bratevex.crypt;

public final class DataCore {
    public static final DataCore INSTANCE = new DataCore();

    private DataCore() {
    }

    public byte[] decrypt(byte[] data) {
        throw new UnsupportedOperationException("The bundled assets are encrypted and no decoder is shipped");
    }
}
