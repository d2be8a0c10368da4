package com.talberel.lib_base.utlis;

import com.talberel.lib_base.utlis.encryption.Base64Utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {

    /**
     * RSA (PKCS#1 v1.5) encryption of the UTF-8 text with a Base64 X.509 public key; null when the
     * key or the text cannot be used.
     */
    public static byte[] encryptByPublicKey2(String data, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64Utils.decodeFromString(publicKey)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
