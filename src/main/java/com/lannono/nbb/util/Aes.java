package com.lannono.nbb.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request parameters for the server, which decrypts them with the same key.
 */
public class Aes {
    private static final SecretKey KEY =
            new SecretKeySpec("nbiQanYqjlynCbw4".getBytes(StandardCharsets.UTF_8), "AES");

    /**
     * Returns the AES-encrypted text, Base64-encoded without line breaks.
     */
    public static String encrypt(String data) {
        try {
            // NO_WRAP keeps the value on a single line for one form field.
            return Base64.encodeToString(PublicUtil.encrypt(data, KEY), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any encryption failure becomes unchecked. register() does not catch it, so it
            // escapes the click handler.
            throw new IllegalStateException(e);
        }
    }
}
