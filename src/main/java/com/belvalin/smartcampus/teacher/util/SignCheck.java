/*
 * Hashes the app's first signing certificate with SHA-1, formats the digest as colon-separated
 * upper-case hex pairs and compares it with the expected string. Each check() call asks the
 * package manager again, and any lookup failure makes the check fail.
 */
package com.belvalin.smartcampus.teacher.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Compares the SHA-1 fingerprint of the app's signing certificate ("AB:CD:...") with the expected
 * one. An app without a readable signature does not pass.
 */
public class SignCheck {

    private final Context context;
    private final String realCer;

    public SignCheck(Context context, String realCer) {
        this.context = context;
        this.realCer = realCer;
    }

    public boolean check() {
        String cer = getCertificateSHA1Fingerprint();
        // Case is ignored and only the expected value is trimmed, so "ab:cd" matches "AB:CD", but
        // a space inside either string does not match.
        return cer != null && cer.equalsIgnoreCase(realCer.trim());
    }

    private String getCertificateSHA1Fingerprint() {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            // Only the first certificate is hashed, even when the package reports more than one.
            Signature signature = info.signatures[0];
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signature.toByteArray());
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    hex.append(':');
                }
                // "& 0xff" turns a signed byte such as -1 into 255, which prints "FF"; "%02X" pads
                // 10 to "0A", so every pair has two digits.
                hex.append(String.format("%02X", digest[i] & 0xff));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // Either failure becomes null, which check() treats as a mismatch.
            return null;
        }
    }
}
