/*
 * Standard-alphabet Base64 codec with '=' padding. A static block fills DECODE_TABLE, mapping
 * ASCII characters to 6-bit values or -1, and ENCODE_TABLE, mapping values back. decode drops
 * whitespace, requires a multiple of 4 characters, converts full blocks, then a final block with
 * zero, one or two pads, returning null for malformed input it checks. encode packs each 3 bytes
 * into 4 characters and pads a 1- or 2-byte tail.
 */
package com.mm.android.pay.util;

/**
 * Base64核心处理类
 */
public final class Base64 {

    /**
     * 补齐字符
     */
    public static char PAD = '=';

    /**
     * 解码表
     */
    public static byte[] DECODE_TABLE = new byte[128];

    /**
     * 编码表
     */
    public static char[] ENCODE_TABLE = new char[64];

    static {

        // Every entry starts at -1, so any character outside the alphabet, including '=', fails
        // isValidChar.
        for (int i = 0; i < 128; i++) {
            DECODE_TABLE[i] = (byte) -1;
        }
        // 'A'..'Z' map to 0..25, so 'C' decodes to 2; lowercase follows at 26 and digits at 52.
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * 判断是是否在解码表
     *
     * @param octet 字符
     * @return        true: 存在         false: 不存在
     */
    public static boolean isValidChar(char octet) {

        // The bound check keeps characters at or above 128 from indexing past the table.
        return (octet < 128) && (DECODE_TABLE[octet] != -1);
    }

    /**
     * 判断字符是否为补齐符
     *
     * @param ch 字符类型
     * @return   true：是       false：不是
     */
    public static boolean isPadding(char ch) {

        return ch == PAD;
    }

    /**
     * 判断字符类型是否为空白字符
     */
    public static boolean isWhitespace(char ch) {

        return (ch == ' ') || (ch == '\r') || (ch == '\n') || (ch == '\t');
    }

    /**
     * 从序列中移除所有的空格字符，换车字符以及多余的空白字符
     *
     * @param source 待处理的字符序列
     * @return      处理后的有效长度
     */
    public static int removeWhitespace(char[] source) {

        if (source == null) {
            return 0;
        }

        int sLen = source.length;
        int ret = 0;

        // Compacts in place and leaves stale characters in the tail, so callers must use the
        // returned length; A, space, B, newline leaves AB at the front and returns 2.
        for (int i = 0; i < sLen; i++) {
            if (!isWhitespace(source[i])) {
                source[ret++] = source[i];
            }
        }

        return ret;
    }

    /**
     * Decode
     */
    public static byte[] decode(String data) {

        if (data == null) {
            return null;
        }
        // 转换成字符序列
        char[] b64Bytes = data.toCharArray();
        // 去除换行符，空格等符号
        int b64Len = removeWhitespace(b64Bytes);

        // Base64序列应该是4的倍数
        if ((b64Len % 4) != 0) {
            return null;
        }

        // The char array is a copy, so compacting it leaves data untouched.
        int nBlocks = b64Len / 4;
        if (nBlocks == 0) {
            // Empty or all-whitespace input decodes to an empty array.
            return new byte[0];
        }

        byte[] plainBytes = new byte[nBlocks * 3];

        int block = 0;
        int charIndex = 0;
        int byteIndex = 0;
        // 除最后一组外，每4个字符解码成3个字节
        for (; block < nBlocks - 1; block++) {
            // Padding is accepted only in the final block, since '=' fails isValidChar here.
            char c1 = b64Bytes[charIndex++];
            if (!isValidChar(c1)) {
                return null;
            }
            char c2 = b64Bytes[charIndex++];
            if (!isValidChar(c2)) {
                return null;
            }
            char c3 = b64Bytes[charIndex++];
            if (!isValidChar(c3)) {
                return null;
            }
            char c4 = b64Bytes[charIndex++];
            if (!isValidChar(c4)) {
                return null;
            }

            byte b1 = DECODE_TABLE[c1];
            byte b2 = DECODE_TABLE[c2];
            byte b3 = DECODE_TABLE[c3];
            byte b4 = DECODE_TABLE[c4];

            // Each 4 characters carry 24 bits: "TWFu" gives 19, 22, 5, 46 and bytes 77, 97, 110
            // ("Man"); the casts drop bits shifted past 8.
            plainBytes[byteIndex++] = (byte) (b1 << 2 | b2 >> 4);
            plainBytes[byteIndex++] = (byte) ((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
            plainBytes[byteIndex++] = (byte) (b3 << 6 | b4);
        }

        // 最后一组，可能带有补齐字符
        char c1 = b64Bytes[charIndex++];
        if (!isValidChar(c1)) {
            return null;
        }
        char c2 = b64Bytes[charIndex++];
        if (!isValidChar(c2)) {
            return null;
        }

        byte b1 = DECODE_TABLE[c1];
        byte b2 = DECODE_TABLE[c2];
        // Read unchecked because they may be '='; b64Len being at least 4 keeps both indexes in
        // range.
        char c3 = b64Bytes[charIndex];
        char c4 = b64Bytes[charIndex + 1];

        // 判断第三个和第四个字符是不是补齐用的字符
        if (isValidChar(c3) && isValidChar(c4)) {
            byte b3 = DECODE_TABLE[c3];
            byte b4 = DECODE_TABLE[c4];

            plainBytes[byteIndex] = (byte) (b1 << 2 | b2 >> 4);
            plainBytes[byteIndex + 1] = (byte) ((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
            plainBytes[byteIndex + 2] = (byte) (b4 | b3 << 6);
            return plainBytes;
        } else if (isPadding(c3) && isPadding(c4)) { // 如果第三字符和第四个字符都是填充字符
            // 判断b2是否正确
            if ((b2 & 0xf) != 0) {
                // Two pads leave 4 spare bits in b2 that must be zero; "TR==" has 1 there and is
                // rejected.
                return null;
            }

            // After the loop block is nBlocks - 1, so length equals byteIndex; "TQ==" yields the
            // single byte 77.
            int length = block * 3;
            byte[] result = new byte[length + 1];
            System.arraycopy(plainBytes, 0, result, 0, length);
            result[byteIndex] = (byte) (b1 << 2 | b2 >> 4);
            return result;
        } else if (!isPadding(c3) && isPadding(c4)) // 第三个不是填充字符，第四个为填充字符，相当于3个字符转2个字符了
        {
            // One pad leaves 2 spare bits in b3 that must be zero; "TWE=" gives 19, 22, 4 and
            // decodes to 77, 97.
            byte b3 = DECODE_TABLE[c3];
            // 判断b3是否完好
            if ((b3 & 3) != 0) {
                return null;
            }
            int length = block * 3;
            byte[] ret = new byte[length + 2];
            System.arraycopy(plainBytes, 0, ret, 0, length);
            ret[byteIndex] = (byte) (b1 << 2 | b2 >> 4);
            ret[byteIndex + 1] = (byte) ((b3 >> 2 & 0xf) | ((b2 & 0xf) << 4));
            return ret;
        } else {
            // Any other mix, such as a pad before a data character, is rejected.
            return null;
        }
    }

    /**
     * 编码
     *
     * @param plain 要编码的原始数据
     * @return 编码后的结果
     */
    public static String encode(byte[] plain) {

        if (plain == null) {
            return null;
        }

        int bites = plain.length * 8;
        // Empty input encodes to an empty string.
        if (bites == 0) {
            return "";
        }

        // 余下的位数，3个字节一组
        int endBit = bites % 24;
        int nGroups = bites / 24;

        // Output is the group count rounded up times 4; 4 bytes give one group plus a tail, so 8
        // characters.
        char[] ret = new char[(endBit != 0 ? nGroups + 1 : nGroups) * 4];

        int pOff = 0;
        int cOff = 0;
        for (int i = 0; i < nGroups; i++) {
            byte x = plain[pOff++];
            byte y = plain[pOff++];
            byte z = plain[pOff++];
            byte yLow = (byte) (y & 0xf);
            byte xLow = (byte) (x & 3);

            // 将X值高位补0
            int value = x >> 2;
            // Bytes are signed, so x >> 2 sign-extends a negative x; XOR with 0xc0 clears the two
            // copied sign bits, e.g. 0xF0 gives 60.
            if ((x & ~0x7f) != 0) {
                value ^= 0xc0;
            }
            byte xHigh = (byte) value;

            // 将Y值高位补0
            value = y >> 4;
            // Same correction for the top 4 bits of y: 0xA5 gives 10.
            if ((y & ~0x7f) != 0) {
                value ^= 0xf0;
            }
            byte yHigh = (byte) value;

            // 将Z值高位补0
            byte zHigh = (byte) ((z & ~0x7f) == 0 ? z >> 6 : z >> 6 ^ 0xfc);

            ret[cOff++] = ENCODE_TABLE[xHigh];
            // Combines the low 2 bits of x with the high 4 bits of y into one 6-bit index.
            ret[cOff++] = ENCODE_TABLE[xLow << 4 | yHigh];
            ret[cOff++] = ENCODE_TABLE[yLow << 2 | zHigh];
            ret[cOff++] = ENCODE_TABLE[z & 0x3f];
        }

        // One spare byte becomes two characters and two pads: 77 encodes to "TQ==".
        if (endBit == 8) {
            byte x = plain[pOff];
            byte xLow = (byte) (x & 3);
            int value = x >> 2;
            byte xHigh = (byte) ((x & ~0x7f) != 0 ? value ^ 0xc0 : value);

            ret[cOff++] = ENCODE_TABLE[xHigh];
            ret[cOff++] = ENCODE_TABLE[xLow << 4];
            ret[cOff] = PAD;
            ret[cOff + 1] = PAD;
        } else if (endBit == 16) {
            // Two spare bytes become three characters and one pad: 77, 97 encode to "TWE=".
            byte x = plain[pOff];
            byte y = plain[pOff + 1];
            byte yLow = (byte) (y & 0xf);
            byte xLow = (byte) (x & 3);
            int value = x >> 2;
            byte xHigh = (byte) ((x & ~0x7f) != 0 ? value ^ 0xc0 : value);
            value = y >> 4;
            byte yHigh = (byte) ((y & ~0x7f) != 0 ? value ^ 0xf0 : value);

            ret[cOff++] = ENCODE_TABLE[xHigh];
            ret[cOff++] = ENCODE_TABLE[yHigh | xLow << 4];
            ret[cOff] = ENCODE_TABLE[yLow << 2];
            ret[cOff + 1] = PAD;
        }

        return new String(ret);
    }
}
