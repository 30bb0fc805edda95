package com.dorlalio.kfpt.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the question text the server sends encrypted (AES-128/CBC/PKCS5Padding, Base64).
 * The key material comes from the "str" of the same response: getPassword(str) is the hex MD5 of it,
 * its first 16 characters are the key and the last 16 the IV.
 */
public class AesUtil {

    public static String getPassword(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((str == null ? "" : str).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String desEncrypt(String data, String password) throws Exception {
        if (data == null || data.length() == 0) {
            return "";
        }
        SecretKeySpec key = new SecretKeySpec(password.substring(0, 16).getBytes(StandardCharsets.US_ASCII), "AES");
        IvParameterSpec iv = new IvParameterSpec(password.substring(16, 32).getBytes(StandardCharsets.US_ASCII));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
