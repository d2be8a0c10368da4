// Stand-in for LitePal's AESCrypt (org.litepal, not served by any registry): AES/CBC/PKCS5Padding
// with a key of SHA-256(password) and a zero IV; the cipher text is Base64 (no line breaks).
package org.litepal.util.cipher;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AESCrypt {

    public static String encrypt(String password, String message) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, password)
                .doFinal(message.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String password, String base64) throws GeneralSecurityException {
        if (base64 == null) return null;
        return new String(cipher(Cipher.DECRYPT_MODE, password).doFinal(Base64.getDecoder().decode(base64)),
                StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String password) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return cipher;
    }
}
