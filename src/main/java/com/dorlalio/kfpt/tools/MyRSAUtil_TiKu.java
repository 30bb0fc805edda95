/*
 * Decrypts a Base64 string with the RSA private key held in the static field, then URL-decodes the
 * result as UTF-8. decrypt turns the key text into a PrivateKey through getPrivateKey, splits the
 * decoded ciphertext into 128-byte blocks, decrypts each block on its own with PKCS#1 padding and
 * joins the plaintext in order.
 */
package com.dorlalio.kfpt.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class MyRSAUtil_TiKu {

    private static String private_key = "YOUR_RSA_PRIVATE_KEY";
    /**
     * A 256-byte ciphertext is read as two 128-byte blocks, and each block goes through its own
     * doFinal call. The joined bytes become a String in the platform default charset before URL
     * decoding.
     */
    public static String decrypt(String content) throws Exception {
        PrivateKey pubKey= getPrivateKey(private_key);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

        cipher.init(Cipher.DECRYPT_MODE, pubKey);
        InputStream ins = new ByteArrayInputStream(Base64Util.decode(content));

        ByteArrayOutputStream writer = new ByteArrayOutputStream();
        // rsa解密的字节大小最多是128，将需要解密的内容，按128位拆开解密
        byte[] buf = new byte[128];
        int bufl;

        while ((bufl = ins.read(buf)) != -1) {
            byte[] block = null;

            if (buf.length == bufl) {
                block = buf;
            } else {
                // A short final read is copied into an array of exactly bufl bytes, so bytes left
                // over from the previous read are never passed to doFinal.
                block = new byte[bufl];
                for (int i = 0; i < bufl; i++) {
                    block[i] = buf[i];
                }
            }

            writer.write(cipher.doFinal(block));
        }

        return URLDecoder.decode(new String(writer.toByteArray()),"utf-8");
    }



    /**
     * Base64 text is decoded to PKCS#8 bytes and parsed as an RSA private key; malformed text
     * makes this throw.
     */
    public static PrivateKey getPrivateKey(String key) throws Exception {
        byte[] keyBytes = Base64Util.decode(key);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }
}
