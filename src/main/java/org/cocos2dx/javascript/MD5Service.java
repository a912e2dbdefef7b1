/*
 * Hashes text with MD5 in one static call.
 */
package org.cocos2dx.javascript;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Service {
    /**
     * The lowercase 32-digit hex MD5 of the text's UTF-8 bytes. sendAppMsgToServer signs the
     * statistics body with it.
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the digest as a positive number, and %032x pads it
            // back to 32 digits; a digest whose first byte is 0x00 would otherwise print only 30.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
