/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding and exchanges the
 * ciphertext as lowercase hex. encrypt URL-encodes the input, encrypts its UTF-8 bytes with
 * DEFAULT_KEY and hex-encodes the result; decrypt undoes those steps in reverse order. The key
 * bytes serve as both the DES key and the IV. Both wrappers log any exception and return null.
 */
package com.talberel.huacheng.utils;

import android.util.Log;

import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESUtils {

    public static String TAG = "DESUtils";
    public static final String DEFAULT_KEY = "KEY_HERE";

    //十六进制字符串转字节数组
    public static byte[] hexStringToBytes(String hexString) {
        // Reads two hex digits per byte, for example "0aff" gives {10, -1}. An odd last digit is
        // dropped, and a non-hex pair throws NumberFormatException.
        int len = (hexString.length() / 2);
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    public static String decryptWithKey(String src, String key) throws Exception {
        byte[] srcBytes = hexStringToBytes(src);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // DESKeySpec takes the first 8 key bytes and throws if there are fewer; the IV is the
        // whole key byte array, and CBC init rejects it unless it is exactly 8 bytes.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(keySpec);
        IvParameterSpec iv = new IvParameterSpec(key.getBytes("UTF-8"));

        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        byte[] doFinal = cipher.doFinal(srcBytes);
        // The plaintext is URL-encoded ASCII, so the default charset decodes it correctly before
        // URLDecoder restores the original text.
        String rawKey = new String(doFinal);
        return URLDecoder.decode(rawKey, "UTF-8");
    }

    public static byte[] encryptWithKey(final String orgiRawKey, final String key) throws Exception {
        String rawKey = URLEncoder.encode(orgiRawKey, "UTF-8");

        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(keySpec);

        IvParameterSpec iv = new IvParameterSpec(key.getBytes("UTF-8"));

        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
        byte[] data = rawKey.getBytes("UTF-8");
        byte[] encryptData = cipher.doFinal(data);
        return encryptData;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        String tmp = null;

        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns negative bytes into 0 to 255, so -1 becomes ff and 10
            // becomes a, which is padded to 0a.
            tmp = Integer.toHexString(bytes[i] & 0xFF);
            if (tmp.length() < 2) {
                sb.append("0" + tmp);
            } else {
                sb.append(tmp);
            }
        }

        return sb.toString();
    }


    /**
     * Returns null when the input is not valid hex ciphertext for the key or the padding check
     * fails.
     */
    public static String decrypt(String input) {
        String res = null;
        try {
            res = decryptWithKey(input, DEFAULT_KEY);
        } catch (Exception e) {
            Log.i(TAG, "decrypt: " + e.getMessage(), e);
        }
        return res;
    }

    public static String encrypt(String input) {
        String res = null;
        try {
            res = bytesToHex(encryptWithKey(input, DEFAULT_KEY));
        } catch (Exception e) {
            Log.i(TAG, "decrypt: " + e.getMessage(), e);
        }

        return res;
    }

}
