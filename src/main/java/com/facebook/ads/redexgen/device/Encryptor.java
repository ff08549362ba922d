package com.facebook.ads.redexgen.device;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM keyed by the SHA-256 digest of the given key. The result is Base64 (no wrap) of a
 * random 12-byte nonce followed by the ciphertext and its tag.
 */
public final class Encryptor {
    private final SecretKeySpec key;

    public Encryptor(String key) throws GeneralSecurityException {
        // SHA-256 always gives 32 bytes, so the key is AES-256 whatever the length of the given
        // key.
        this.key = new SecretKeySpec(
                MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
    }

    public String encrypt(String text) throws GeneralSecurityException {
        byte[] nonce = new byte[12];
        // A fresh random nonce on every call, because GCM must never reuse a nonce under one key.
        new SecureRandom().nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // With the 128-bit tag, the output is 12 + text + 16 bytes. For example, 5 bytes of text
        // give 33 bytes, which is 44 Base64 characters.
        cipher.init(Cipher.ENCRYPT_MODE, this.key, new GCMParameterSpec(128, nonce));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[nonce.length + sealed.length];
        System.arraycopy(nonce, 0, out, 0, nonce.length);
        System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
