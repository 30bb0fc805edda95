/*
 * Encrypts a byte array with a public key held as a Base64 X.509 string and returns the
 * concatenated cipher blocks. The key is parsed again on every encrypt call.
 */
package com.dorlalio.kfpt.tools;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the server's public key (1024 bit, RSA/ECB/PKCS1Padding). Data longer than one
 * block is cut into 117-byte pieces; the 128-byte cipher blocks are concatenated.
 */
public class MyRSAUtil {

    private static final String public_key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDWXRCK2d+a8EYY7MZSU5gWUq5gRn9xQqQJ7svBeERvha9Pimq/1i5wNyttd8+/osQHh8QSupmK4Tk4uV2x9NJCoJ34jwcT/GfTBfyujZmXVbvzDwqDHTTAZuKk/eJr+6znSTTBAhkbwJHEMieG+fYIoqZ5mbJ3ddWTBNQUiQcWawIDAQAB";

    /**
     * 117 is the 128-byte block of a 1024-bit key minus the 11 bytes PKCS#1 v1.5 padding needs.
     * Example: 300 bytes become pieces of 117, 117 and 66, giving 384 output bytes.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    public static byte[] encrypt(byte[] data) throws Exception {
        PublicKey publicKey = getPublicKey(public_key);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = 0;
        // The do-while runs at least once, so empty input still makes one doFinal call on zero
        // bytes and yields one output block.
        do {
            int len = Math.min(MAX_ENCRYPT_BLOCK, data.length - offset);
            out.write(cipher.doFinal(data, offset, len));
            offset += len;
        } while (offset < data.length);
        return out.toByteArray();
    }

    public static PublicKey getPublicKey(String key) throws Exception {
        byte[] keyBytes = Base64Util.decode(key);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }
}
