/*
 * Orders strings so that embedded digit runs compare by numeric value. compareNatural walks both
 * strings in step, readChunk cuts each into maximal runs of digits or of non-digits, and the first
 * unequal pair of chunks decides the order.
 */
package app.util;

public final class NaturalOrderComparator {
    
    /**
     * Requires index < n and always returns at least one char, so callers always advance; e.g. for
     * "ab12c", index 0 gives "ab" and index 2 gives "12".
     */
    private final String readChunk(String str, int n, int index) {
        StringBuilder chunk = new StringBuilder();
        char ch0 = str.charAt(index);

        chunk.append(ch0);
        index++;

        if (isDigit(ch0)) {
            while (index < n) {
                char ch1 = str.charAt(index);
                if (!isDigit(ch1))
                    break;
                chunk.append(ch1);
                index++;
            }
            
        } else {
            while (index < n){
                char ch1 = str.charAt(index);
                if (isDigit(ch1))
                    break;
                chunk.append(ch1);
                index++;
            }
        }

        return chunk.toString();
    }

    public final int compareNatural(String string1, String string2) {
        int result;
        int n1 = string1.length();
        int n2 = string2.length();

        int index1 = 0, index2 = 0;
        
        while (index1 < n1 && index2 < n2) {
            String chunk1 = readChunk(string1, n1, index1);
            index1 += chunk1.length();

            String chunk2 = readChunk(string2, n2, index2);
            index2 += chunk2.length();

            if (isDigit(chunk1.charAt(0)) && isDigit(chunk2.charAt(0))) { // If both chunks contain numeric characters, sort them numerically
                // A longer digit run is the larger number, and equal lengths compare digit by
                // digit, so "9" < "10" with no parsing or overflow; leading zeros count, so "007"
                // > "10".
                result = chunk1.length() - chunk2.length();
                if (result == 0) {
                    for (int i = 0; i < chunk1.length(); ++i) {
                        result = chunk1.charAt(i) - chunk2.charAt(i);
                        if (result != 0) {
                            return result;
                        }
                    }
                }
            } else {
                // A text pair or a mixed pair compares by UTF-16 code units, case-sensitively, so
                // "B" sorts before "a".
                result = chunk1.compareTo(chunk2);// simple alphabetical compare
            }
            if (result != 0) {
                return result;
            }
        }
        // Reached only if all compared chunks match, e.g. "a1" vs "a1b" gives 2 - 3 = -1.
        return n1 - n2;// If equal so far, the shorter string sorts first
    }

    private final boolean isDigit(char ch) {
        // Only ASCII '0' to '9'; other script digits are compared as text.
        return '0' <= ch && ch <= '9';
    }
}
