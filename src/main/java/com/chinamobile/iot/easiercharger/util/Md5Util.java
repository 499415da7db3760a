/*
 * Produces lowercase MD5 hex digests and checks the app's signing certificate against a stored
 * MD5, ending the process on mismatch. hashString and digestHex share one static MessageDigest
 * built in the static block and encode through toHexString and appendHexByte. The signature check
 * instead builds a fresh digest in computeMd5Hex, which has its own zero-padding encoder. For a
 * 16-byte MD5 result, both paths give 32 hex characters.
 */
package com.chinamobile.iot.easiercharger.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    /**
     * Stays null if the MD5 lookup in the static block fails; digest() resets it after each use.
     */
    protected static MessageDigest digest = null;
    /**
     * Indexed by a nibble value from 0 to 15.
     */
    protected static final char hexDigits[] = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
            'f'};

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsae) {
            System.err.println(Md5Util.class.getName()
                    + "初始化失败，MessageDigest不支持MD5Util。");
        }
    }

    public static String hashString(String s) {
        // getBytes uses the platform default charset, so the hash depends on that encoding.
        return digestHex(s.getBytes());
    }

    private static String computeMd5Hex(byte[] certificate) {
        StringBuffer hexStringBuffer = new StringBuffer();
        MessageDigest msgDigest;
        try {
            msgDigest = MessageDigest.getInstance("MD5");
            msgDigest.reset();
            msgDigest.update(certificate);
            byte[] hash = msgDigest.digest();
            for (int i = 0; i < hash.length; i++) {
                // Pads single-digit values, for example byte 0x0A becomes "a" and is written as
                // "0a".
                if (Integer.toHexString(0xFF & hash[i]).length() == 1) {
                    hexStringBuffer.append("0").append(
                            Integer.toHexString(0xFF & hash[i]));
                } else {
                    hexStringBuffer.append(Integer.toHexString(0xFF & hash[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            LogUtil.log(Md5Util.class.getName());
        }

        return hexStringBuffer.toString();
    }

    public static String digestHex(byte[] input) {
        digest.update(input);
        return toHexString(digest.digest());
    }

    private static String toHexString(byte[] input) {
        return toHexString(input, 0, input.length);
    }

    private static String toHexString(byte[] input, int start, int len) {
        // Each byte becomes exactly two characters.
        StringBuffer buffer = new StringBuffer(len * 2);
        int end = start + len;
        for (int i = start; i < end; i++)
            appendHexByte(input[i], buffer);

        return buffer.toString();
    }

    private static void appendHexByte(byte b, StringBuffer buffer) {
        // The mask drops sign-extension bits, so negative bytes work: (byte)0xA7 gives index 10
        // ('a') here and 7 ('7') below, so the output is "a7".
        char high = hexDigits[(b & 0xf0) >> 4];
        char low = hexDigits[b & 0xf];
        buffer.append(high);
        buffer.append(low);
    }

    //签名验证
    protected static void verifySignature(Context context) {
        // Hashes the first certificate in the package's signatures and compares it
        // case-insensitively. Only a match returns; a mismatch or a missing package falls through
        // to System.exit.
        try {
            // compute hash of the first signing certificate
            String certificateMd5 = computeMd5Hex(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
                    .signatures[0].toByteArray());

            // compare the calculated digest against the expected one
            if (expectedSignature.equalsIgnoreCase(certificateMd5)) {
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // if signature fails, exit application
        System.exit(-1);
    }

    //签名证书的MD5
    private static String expectedSignature = "723396d2463e4ffde32c4d7b0fa62fa9";

}
