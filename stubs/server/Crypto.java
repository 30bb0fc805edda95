// Stand-in for the app's backend (see AppServer): the server half of the app's crypto (specs/crypto.md):
// RSA decryption of marvel/tel/password with the project's private key, AES encryption of question stems.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Path keyFile;
    private PrivateKey key;

    Crypto(Path keyFile) {
        this.keyFile = keyFile;
    }

    /** The key is read on first use, so a key file written after start is still found. */
    private synchronized PrivateKey key() throws Exception {
        if (key == null) {
            StringBuilder b = new StringBuilder();
            for (String line : Files.readAllLines(keyFile, StandardCharsets.US_ASCII)) {
                if (!line.startsWith("-----")) b.append(line.trim());
            }
            key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(b.toString())));
        }
        return key;
    }

    /** Base64 (line breaks allowed) of concatenated 128-byte RSA/ECB/PKCS1 blocks -> UTF-8 text. */
    String rsaDecrypt(String base64) throws Exception {
        byte[] data = Base64.getMimeDecoder().decode(base64.trim());
        if (data.length == 0 || data.length % 128 != 0) throw new IllegalArgumentException("not RSA blocks");
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.DECRYPT_MODE, key());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0; off < data.length; off += 128) out.write(c.doFinal(data, off, 128));
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A value that is a Base64 RSA ciphertext is decrypted; anything else is returned as it is. */
    String maybeDecrypt(String v) {
        if (v == null || v.length() < 170 || !v.trim().matches("[A-Za-z0-9+/=\\s]+")) return v;
        try {
            return rsaDecrypt(v);
        } catch (Exception e) {
            return v;
        }
    }

    static String md5Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha256Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    /** What AesUtil.desEncrypt(question, AesUtil.getPassword(str)) turns back into the plain text. */
    static String aesEncrypt(String plain, String str) {
        try {
            String pw = md5Hex(str == null ? "" : str);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(pw.substring(0, 16).getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(pw.substring(16, 32).getBytes(StandardCharsets.US_ASCII)));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
