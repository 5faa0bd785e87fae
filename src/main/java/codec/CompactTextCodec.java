/*
 * Encodes bytes, digit strings and text as codewords, appending each codeword to a StringBuilder
 * as one char. encodeBinary writes a leading marker and then packs each 6 bytes into five base-900
 * codewords. encodeDecimal turns blocks of up to 44 digits into base-900 codewords. encodeText
 * maps characters to values under a four-state mode, packs pairs of values in base 30, and returns
 * the mode so the next call can continue from it. The static block builds the reverse lookup
 * tables that encodeText consults.
 */
package codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class CompactTextCodec {
    public static final byte[] alphabetA;
    public static final byte[] alphabetB;
    public static final byte[] lookupA;
    public static final byte[] lookupB;
    public static final Charset latin1Charset;


    static {
        alphabetA = new byte[]{ };
        alphabetB = new byte[]{ };

        lookupA = new byte[128];
        lookupB = new byte[128];
        latin1Charset = StandardCharsets.ISO_8859_1;

        // Each lookup maps a character code below 128 to its index in the alphabet, and -1 marks a
        // code the alphabet lacks; only positive bytes are entered, and for a repeated byte the
        // later index wins.
        Arrays.fill(lookupA, (byte) -1);
        for (int i = 0; i < alphabetA.length; i++) {
            byte c = alphabetA[i];
            if (c > 0) {
                lookupA[c] = (byte) i;
            }
        }

        Arrays.fill(lookupB, (byte) -1);
        for (int i = 0; i < alphabetB.length; i++) {
            byte c = alphabetB[i];
            if (c > 0) {
                lookupB[c] = (byte) i;
            }
        }
    }


    public static void encodeBinary(
        byte[] input,
        int length,
        int mode,
        StringBuilder output
    ) {
        // Leading codeword depends on length and current mode
        if (length == 1 && mode == 0) {
            // Example: one byte in mode 0 gets the first marker, 12 bytes get the second because
            // 12 is a multiple of 6, and 7 bytes get the third.
            output.append((char) 913);
        } else if (length % 6 == 0) {
            output.append((char) 924);
        } else {
            output.append((char) 901);
        }

        int i = 0;
        if (length >= 6) {
            char[] chars = new char[5];
            //noinspection ForLoopWithMissingComponent
            for (; (length - i) >= 6; i += 6) {
                // first holds the six bytes big-endian, and & 255 stops negative bytes from
                // sign-extending; six bytes stay below 2^48, which fits in a long and in five
                // base-900 digits because 900^5 exceeds 2^48.
                long first = 0;
                for (int j = 0; j < 6; j++) {
                    first = (first << 8) + (input[i + j] & 255);
                }
                // Convert the 6-byte number to base 900
                for (int j = 0; j < 5; j++) {
                    // chars[0] receives the least significant digit, which is why the next loop
                    // writes from chars[4] down.
                    chars[j] = (char) (first % 900);
                    first /= 900;
                }
                // Write chars in reverse order
                for (int j = 4; j >= 0; j--) {
                    output.append(chars[j]);
                }
            }
        }

        // Remaining bytes
        for (; i < length; i++) {
            // Bytes after the last full group of six are written one per char as unsigned values 0
            // to 255; with 7 bytes, one group gives five codewords and the seventh byte is copied
            // as is.
            output.append((char) (input[i] & 255));
        }
    }


    public static void encodeDecimal(
        int offset,
        int length,
        String digits,
        StringBuilder output
    ) {
        BigInteger bigInt;
        int bitOffset, currBytes;
        BigInteger value = BigInteger.valueOf(0);
        BigInteger divisor = BigInteger.valueOf(900);
        StringBuilder decoded = new StringBuilder(length / 3 + 1);

        // i counts digits from offset, so the blocks together cover digits[offset, offset +
        // length).
        for (int i = 0; i < length; i += currBytes) {
            // Reset
            decoded.setLength(0);
            // At most 44 digits per block
            currBytes = Math.min(44, length - i);
            // Prefix the block with a leading 1
            bitOffset = offset + i;
            // The leading 1 keeps the block's leading zeros from vanishing inside BigInteger.
            // Example: "123" becomes 1123, and 1123 mod 900 = 223 leaves a quotient of 1, so the
            // output is 1 then 223.
            bigInt = new BigInteger("1" + digits.substring(bitOffset, bitOffset + currBytes));

            // value is zero, so this loop peels off base-900 digits, least significant first,
            // until the quotient reaches 0; the do form emits at least one digit.
            do {
                decoded.append((char) bigInt.mod(divisor).intValue());
                bigInt = bigInt.divide(divisor);
            } while (!bigInt.equals(value));
            // Write values in reverse order
            for (int k = decoded.length() - 1; k >= 0; k--) {
                output.append(decoded.charAt(k));
            }
        }
    }


    public static int encodeText(
        String input,
        int offset,
        int length,
        StringBuilder output,
        int mode
    ) {
        // i counts from offset; a mode switch appends its marker and continues without advancing
        // i, so the same character is encoded again under the new mode.
        int i = 0;
        StringBuilder tempString = new StringBuilder(length);
        while (true) {
            char c = input.charAt(offset + i);
            byte[] alphaB = lookupB;
            byte[] alphaA = lookupA;

            switch (mode) {
                case 0:
                    // uppercase
                    if (isUpperAlpha(c)) {
                        // Space counts as both upper and lower alpha, so in modes 0 and 1 it is
                        // encoded as 26 with no switch.
                        if (c == ' ') {
                            tempString.append((char) 26);
                        } else {
                            // 'A' to 'Z' become 0 to 25; lowercase letters in mode 1 are offset
                            // from 97 the same way.
                            tempString.append((char) (c - 65));
                        }
                    } else if (isLowerAlpha(c)) {
                        // switch to lowercase mode
                        tempString.append((char) 27);
                        mode = 1;
                        continue;
                    } else if (alphaA[c] != -1) {
                        // switch to mode 2
                        tempString.append((char) 28);
                        mode = 2;
                        continue;
                    } else {
                        // table B for one character
                        tempString.append((char) 29);
                        tempString.append((char) alphaB[c]);
                        break;
                    }
                    break;
                case 1:
                    // lowercase
                    if (isLowerAlpha(c)) {
                        if (c == ' ') {
                            tempString.append((char) 26);
                        } else {
                            tempString.append((char) (c - 97));
                        }
                    } else if (isUpperAlpha(c)) {
                        // uppercase for one character
                        tempString.append((char) 27);
                        // The mode stays 1, so the next character is again read as lowercase.
                        tempString.append((char) (c - 65));
                        break;
                    } else if (alphaA[c] != -1) {
                        // switch to mode 2
                        tempString.append((char) 28);
                        mode = 2;
                        continue;
                    } else {
                        // table B for one character
                        tempString.append((char) 29);
                        tempString.append((char) alphaB[c]);
                        break;
                    }
                    break;
                case 2:
                    // table A
                    if (alphaA[c] != -1) {
                        tempString.append((char) alphaA[c]);
                    } else if (isUpperAlpha(c)) {
                        // switch to uppercase mode
                        tempString.append((char) 28);
                        mode = 0;
                        continue;
                    } else if (isLowerAlpha(c)) {
                        // switch to lowercase mode
                        tempString.append((char) 27);
                        mode = 1;
                        continue;
                    } else if (offset + i + 1 < length &&
                               alphaB[input.charAt(offset + i + 1)] != -1) {
                        // we have to check that the next character is in alphaB
                        // switch to table B mode
                        tempString.append((char) 25);
                        // Mode 3 is entered only when the following character also passes the
                        // table B check; otherwise the single-character form below is used.
                        mode = 3;
                        continue;
                    } else {
                        // table B for one character
                        tempString.append((char) 29);
                        tempString.append((char) alphaB[c]);
                    }
                    break;
                default:
                    // table B: remain until a character outside it appears
                    if (alphaB[c] != -1) {
                        tempString.append((char) alphaB[c]);
                    } else {
                        tempString.append((char) 29);
                        // Leaving table B always returns to mode 0, where the character is read
                        // again and may cause a further switch.
                        mode = 0;
                        continue;
                    }
                    break;
            }
            if (++i >= length) {
                break;
            }
        }
        // Pack the string
        // 2 values are combined as codeword = char_1 * 30 + char_2.
        int textLen = tempString.length();
        // Values are paired in order: for 0, 1, 2 the output is 0*30+1 = 1, and the odd last value
        // is padded as 2*30+29 = 89.
        char codeword = 0;
        for (int j = 0; j < textLen; j++) {
            if (j % 2 == 0) {
                // On the even iteration save the value
                codeword = tempString.charAt(j);
            } else {
                codeword = (char) (tempString.charAt(j) + codeword * 30);
                // On the odd iteration write the codeword
                output.append(codeword);
            }
        }
        if (textLen % 2 != 0) {
            // pad the remaining value: value * 30 + 29
            output.append((char) (codeword * 30 + 29));
        }
        // Returns the mode in force after the last character, which may differ from the mode
        // passed in.
        return mode;
    }


    public static boolean isLowerAlpha(char c) {
        return (c == ' ') || (c >= 'a' && c <= 'z');
    }


    public static boolean isUpperAlpha(char c) {
        return (c == ' ') || (c >= 'A' && c <= 'Z');
    }
}
