/*
 * Converts strings to and from AES ciphertext carried as Base64 text, using the key string's UTF-8
 * bytes directly as the key. The CBC methods use a one-block IV allocated inside each call. The
 * ECB method takes no IV. Every method returns an empty string when its input is empty. Any
 * failure, such as a null key or a key whose byte length AES rejects, is printed and also yields
 * an empty string. compareSignature reuses the CBC encoder to check a signature.
 */
package com.zenlenix.ipc.uitls

import android.text.TextUtils
import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.JvmStatic

object AESHelper {

    val AESKEY = "YOUR_AES_KEY_16B"

    @JvmStatic
    fun decodeAesCbc(data: String?, key: String?): String? {
        if (TextUtils.isEmpty(data)) return ""
        var content = ""
        try {
            val secretKey = SecretKeySpec(key?.toByteArray(Charsets.UTF_8), "AES")
            // Rewrapping the encoded bytes gives a spec holding the same key bytes as the first
            // one.
            val enCodeFormat = secretKey.encoded
            val drkey = SecretKeySpec(enCodeFormat, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            val iv = ByteArray(cipher.blockSize)
            val ivParameterSpec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, drkey, ivParameterSpec)
            // Input must be Base64 text; malformed Base64 or bad padding throws and leaves content
            // empty.
            val decryptedByte = cipher.doFinal(Base64.decode(data, Base64.DEFAULT))
            decryptedByte?.let {
                content = String(decryptedByte, Charsets.UTF_8)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return content
    }


    @JvmStatic
    fun encodeAesCbc(data: String?, key: String?): String? {
        if (TextUtils.isEmpty(data)) return ""
        var content = ""
        try {
            val secretKey = SecretKeySpec(key?.toByteArray(Charsets.UTF_8), "AES")
            val enCodeFormat = secretKey.encoded
            val enKey = SecretKeySpec(enCodeFormat, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            val iv = ByteArray(cipher.blockSize)
            val ivParameterSpec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, enKey, ivParameterSpec)
            val encryptedByte = cipher.doFinal(data?.toByteArray(Charset.forName("UTF-8")))
            encryptedByte?.let {
                content = Base64.encodeToString(encryptedByte, Base64.DEFAULT)
            }
            // Base64.DEFAULT inserts line breaks and ends with a newline, and when it does, every
            // newline is removed so the result is one line.
            if (content.endsWith("\n")) {
                content = content.replace("\n", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return content
    }

    @JvmStatic
    fun encodeAESEEcb(data: String?, key: String?): String? {
        if (TextUtils.isEmpty(data)) return ""
        var content = ""
        try {
            val secretKey = SecretKeySpec(key?.toByteArray(Charsets.UTF_8), "AES")
            val enCodeFormat = secretKey.encoded
            val enKey = SecretKeySpec(enCodeFormat, "AES")

            val unscramble = Cipher.getInstance("AES/ECB/PKCS7Padding")
            unscramble.init(Cipher.ENCRYPT_MODE, enKey)
            val encryptedByte = unscramble.doFinal(data?.toByteArray(Charset.forName("UTF-8")))
            encryptedByte?.let {
                content = Base64.encodeToString(encryptedByte, Base64.DEFAULT)
            }
            if (content.endsWith("\n")) {
                content = content.replace("\n", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return content
    }


    /**
     * 比较签名
     */
    @JvmStatic
    fun compareSignature(data: String?, aesKey: String?, signature: String?): Boolean? {
        // The data is Base64-encoded and stripped of newlines before encryption, so the signature
        // is the CBC ciphertext of that Base64 text.
        var base64 = Base64.encodeToString(data?.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        if (base64.endsWith("\n")) {
            base64 = base64.replace("\n", "")
        }
        val encodeAesCbc = encodeAesCbc(base64, aesKey)
        // encodeAesCbc never returns null, so a null signature never matches, and any encryption
        // failure compares the empty string against the signature.
        return TextUtils.equals(encodeAesCbc, signature)
    }
}
