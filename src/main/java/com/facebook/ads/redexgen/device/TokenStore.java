/*
 * Persists a token state and a separate stored token in a private SharedPreferences file whose
 * name is made process-specific. saveState and saveToken write through an editor and call apply.
 * loadState and getStoredToken read the values back, taking key names and defaults from the class
 * byte table.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.internal.util.process.ProcessUtils;

import java.util.Arrays;

public final class TokenStore {

    private static byte[] stringBytes;
    static {
        initBytes();
    }
    private static void initBytes() {
        stringBytes = new byte[] {117, 121, 123, 56, 112, 119, 117, 115, 116, 121, 121, 125, 56, 119, 114, 101, 56, 127, 114,
                112, 119, 124, 121, 107, 120, 111, 105, 116, 110, 116, 115, 122, 84, 121, 107, 126, 126, 120, 99, 104,
                127, 126, 99, 101, 100, 67, 110, 107, 110, 106, 110, 115, 70, 99, 83, 117, 102, 100, 108, 110, 105, 96};
    }

    private SharedPreferences prefs;

    public TokenStore(Context context) {
        // The file name goes through getProcessSpecificName.
        this.prefs = context.getSharedPreferences(ProcessUtils.getProcessSpecificName(decrypt(0, 21, 43), context), Context.MODE_PRIVATE);
    }

    /**
     * Token and refreshed flag go through one editor, so apply commits them together. apply
     * returns before the disk write finishes, but later reads through this prefs object see the
     * new values at once.
     */
    public final void saveState(TokenState tokenState) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(decrypt(21, 13, 32), tokenState.getToken());
        editor.putBoolean(decrypt(47, 15, 58), tokenState.isRefreshed());
        editor.apply();
    }

    private static String decrypt(int offset, int length, int key) {
        byte[] slice = Arrays.copyOfRange(stringBytes, offset, offset + length);
        int i = 0;
        int state = 2;
        while (true) {
            switch (state) {
                case 2:
                    state = i < slice.length ? 3 : 4;
                    break;
                case 3:
                    // XORs each byte of the slice with key and with 61.
                    slice[i] = (byte) (slice[i] ^ key ^ 61);
                    i++;
                    state = 2;
                    break;
                case 4:
                    return new String(slice);
            }
        }
    }

    /**
     * Uses a different key from the token in saveState, so the stored token and the state's token
     * are kept apart.
     */
    public final void saveToken(String token) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(decrypt(34, 13, 55), token);
        editor.apply();
    }

    /**
     * Returns a STORED state only when the token key is present, and the refreshed flag defaults
     * to false if it was never written. With no saved state, it returns TokenState.empty() rather
     * than null.
     */
    public final TokenState loadState() {
        int state = 4;
        TokenState loaded = null;
        // Presence is decided by the token key alone.
        if (this.prefs.contains(decrypt(21, 13, 32))) {
            String token = this.prefs.getString(decrypt(21, 13, 32), decrypt(62, 0, 57));
            boolean refreshed = this.prefs.getBoolean(decrypt(47, 15, 58), false);
            loaded = new TokenState(token, refreshed, TokenSource.STORED);
            state = 7;
        }
        while (true) {
            switch (state) {
                case 7:
                    return loaded;
                case 6:
                    loaded = TokenState.empty();
                    state = 7;
                    break;
                case 4:
                    state = 6;
                    break;
            }
        }
    }

    /**
     * A missing key yields the byte-table default instead of null.
     */
    public final String getStoredToken() {
        return this.prefs.getString(decrypt(34, 13, 55), decrypt(62, 0, 57));
    }
}
