/*
 * Converts a pattern, given as a list of dots, to and from a string of cell numbers, and hashes
 * that string with SHA-1. A cell number is row times the view's getDotCount() plus column, so
 * encoding and decoding must use views with the same dot count, or the digits map to other cells.
 * The hash covers the UTF-8 bytes of exactly the string that patternToString gives.
 */
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class PatternLockUtils {

    /**
     * Returns the lowercase hex SHA-1 of the cell-number string built by patternToString. Returns null if SHA-1
     * or UTF-8 is unavailable.
     */
    public static String patternToSha1(PatternLockView patternLockView, List<PatternLockView.Dot> list) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(patternToString(patternLockView, list).getBytes("UTF-8"));
            byte[] bytesDigest = messageDigest.digest();
            // Signum 1 reads the digest as a positive number, so a first byte of 0x80 or more
            // gives no minus sign in the hex.
            BigInteger bigInteger = new BigInteger(1, bytesDigest);
            // The width is twice the digest length, so leading zero bytes keep their digits. SHA-1
            // gives 20 bytes, so the result is always 40 hex characters.
            return String.format(null, "%0" + (bytesDigest.length << 1) + "x", new Object[]{bigInteger}).toLowerCase();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Callers get null, not an empty string, so they must check for it before storing or
            // comparing.
            return null;
        }
    }

    /**
     * Joins row * getDotCount() + column for each dot, with no separator. A null list gives an
     * empty string. With 3 dots per row, dot (1,2) becomes 5.
     */
    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> list) {
        if (list == null) {
            return "";
        }
        int patternSize = list.size();
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < patternSize; i++) {
            PatternLockView.Dot cell = list.get(i);
            // compute the single cell number
            int cellNumber = cell.getRow() * patternLockView.getDotCount() + cell.getColumn();
            res.append(cellNumber);
        }
        return res.toString();
    }

    /**
     * Reverses patternToString one character at a time. It only round-trips while every cell number is a single
     * digit, because patternToString writes 10 as the two characters "1" and "0".
     */
    public static List<PatternLockView.Dot> stringToPattern(PatternLockView patternLockView, String pattern) {
        List<PatternLockView.Dot> res = new ArrayList<>();
        // An empty string gives an empty list; a null string throws, unlike patternToString, which
        // accepts null.
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            // getNumericValue maps '7' to 7; with 3 dots per row that is row 2, column 1.
            int row = Character.getNumericValue(c) / patternLockView.getDotCount();
            int column = Character.getNumericValue(c) % patternLockView.getDotCount();
            res.add(PatternLockView.Dot.of(row, column));
        }
        return res;
    }

}
