/*
 * Turns a text field into Base64 RSA ciphertext. encryptPassword takes the field's UTF-8 bytes and
 * passes them to encrypt. encrypt parses the embedded public key through getPublicKey and encrypts
 * the bytes piece by piece. The resulting blocks are joined and Base64-encoded without line
 * breaks. No state is kept between calls, so the key is parsed again on every call.
 */
package com.dorlalio.kfpt.tools;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of request fields with the server's public key (1024 bit, RSA/ECB/PKCS1Padding,
 * 117-byte pieces, 128-byte blocks concatenated).
 */
public class MyRSAUtil_Normal {

    private static final String public_key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDWXRCK2d+a8EYY7MZSU5gWUq5gRn9xQqQJ7svBeERvha9Pimq/1i5wNyttd8+/osQHh8QSupmK4Tk4uV2x9NJCoJ34jwcT/GfTBfyujZmXVbvzDwqDHTTAZuKk/eJr+6znSTTBAhkbwJHEMieG+fYIoqZ5mbJ3ddWTBNQUiQcWawIDAQAB";

    /**
     * 117 is the 128-byte block of a 1024-bit key minus the 11 bytes that PKCS#1 v1.5 padding
     * needs, which is the most one doFinal call can take.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    public static byte[] encrypt(byte[] data) throws Exception {
        PublicKey publicKey = getPublicKey(public_key);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = 0;
        do {
            // For example, 250 bytes go in as pieces of 117, 117 and 16, giving three 128-byte
            // blocks and 384 bytes out. The do-while runs once even for empty input, so an empty
            // field still yields one block.
            int len = Math.min(MAX_ENCRYPT_BLOCK, data.length - offset);
            out.write(cipher.doFinal(data, offset, len));
            offset += len;
        } while (offset < data.length);
        return out.toByteArray();
    }

    /**
     * Encrypts one field (phone number, password) to single-line Base64.
     */
    public static String encryptPassword(String str) throws Exception {
        return Base64.encodeToString(encrypt(str.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static PublicKey getPublicKey(String key) throws Exception {
        // The key is Base64 text of an X.509 SubjectPublicKeyInfo structure, which is the form
        // X509EncodedKeySpec parses.
        byte[] keyBytes = Base64Util.decode(key);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }
}
