/*
 * Encrypts with MyRSAUtil_Normal and decrypts with the matching private key. The key is read from
 * a PEM file at a path relative to the working directory, so the test must run from the project
 * root.
 */
package com.dorlalio.kfpt.tools;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class MyRSAUtil_NormalTest {

    private static String decrypt(String base64) throws Exception {
        String pem = new String(Files.readAllBytes(Paths.get("stubs/server/data/rsa_private_key.pem")), StandardCharsets.US_ASCII);
        // Removing the BEGIN and END lines and all whitespace leaves only the Base64 body of the
        // PKCS#8 key.
        String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(java.util.Base64.getDecoder().decode(body)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // The MIME decoder skips line breaks, which Base64.DEFAULT inserts into the encoded text.
        byte[] data = java.util.Base64.getMimeDecoder().decode(base64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each 128-byte block is decrypted on its own, which assumes a 1024-bit key; if the data
        // length is not a multiple of 128, the last doFinal reads past the array and throws.
        for (int off = 0; off < data.length; off += 128) {
            out.write(cipher.doFinal(data, off, 128));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void marvelAndPasswordDecryptWithPrivateKey() throws Exception {
        String json = "{\"tel\":\"13800000000\",\"timestamp\":\"1765800000\",\"page\":\"1\",\"limit\":\"20\",\"name\":\"测试用户\",\"code\":\"123456\"}";
        String marvel = Base64.encodeToString(MyRSAUtil_Normal.encrypt(json.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        assertEquals(json, decrypt(marvel));
        // encryptPassword's result is passed straight to decrypt, so it must already be Base64
        // text.
        assertEquals("secret-123", decrypt(MyRSAUtil_Normal.encryptPassword("secret-123")));
    }
}
