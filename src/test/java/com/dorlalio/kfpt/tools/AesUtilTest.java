package com.dorlalio.kfpt.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class AesUtilTest {

    @Test
    public void decryptsQuestionEncryptedAsServerDoes() throws Exception {
        String str = "5f3a9c01d2e4b687";
        String plain = "<p>下列哪项是正确的？</p>";
        StringBuilder pw = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8))) {
            // "%02x" keeps leading zeros, so the 16 digest bytes always give exactly 32 hex
            // characters, which both substrings below rely on.
            pw.append(String.format("%02x", b));
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(pw.substring(0, 16).getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(pw.substring(16, 32).getBytes(StandardCharsets.US_ASCII)));
        String question = java.util.Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));

        // getPassword must return the full 32-character hex string, not just the key half.
        assertEquals(pw.toString(), AesUtil.getPassword(str));
        assertEquals(plain, AesUtil.desEncrypt(question, AesUtil.getPassword(str)));
    }
}
