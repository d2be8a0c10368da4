// Stand-in for the IPC debug tool's client SDK (com.lib.ipclient, not served by any registry):
// checks the tool's signatures. A signature is HMAC-SHA256(data) keyed with the secret (both UTF-8),
// written as lowercase hex (any letter case is accepted).
package com.lib.ipclient;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class IpcClientManager {

    public static boolean checkSignature(String data, String secret, String signature) {
        if (signature == null) return false;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString().equalsIgnoreCase(signature);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
