/*
 * Matches a domain, given as separate label byte strings, against one sorted table of
 * newline-terminated lines, without building the joined name. INSTANCE holds no state; all the
 * work is in the static lookupDomain, which returns the exactly matching line as UTF-8 text, or
 * null.
 */
package app.net.publicsuffix;

import kotlin.text.Charsets;

import okio.ByteString;

public final class PublicSuffixLookup {
    public static final PublicSuffixLookup INSTANCE = new PublicSuffixLookup();

    // Binary search over a newline-separated, sorted list of rules in labels,
    // matching the dot-joined domain labels starting at ruleIndex.
    public static final String lookupDomain(ByteString labels, ByteString[] rules, int ruleIndex) {
        int hi = labels.size();
        int lo = 0;
        while (lo < hi) {
            int beforeLineStart;
            // Walks back from the midpoint of the current range to the byte after the previous
            // newline, or to the table start once it reaches -1.
            for (beforeLineStart = (lo + hi) / 2; beforeLineStart > -1 && labels.getByte(beforeLineStart) != 10; beforeLineStart--) {}
            int lineStart = beforeLineStart + 1;
            int offset = 1;
            int lineEnd;
            // Scans forward to this line's newline; every line, the last included, must end in a
            // newline byte.
            while (true) {
                lineEnd = lineStart + offset;
                if (labels.getByte(lineEnd) == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - lineStart;
            int currentRule = ruleIndex;
            boolean expectDot = false;
            int ruleByteIndex = 0;
            int lineByteIndex = 0;
            int compareResult;
            // Compares unsigned bytes of the dot-joined rules with the line, stopping at the first
            // difference, at the line's end, or at the end of the last rule.
            while (true) {
                int ruleByte;
                if (expectDot) {
                    ruleByte = 46;
                    expectDot = false;
                } else {
                    ruleByte = rules[currentRule].getByte(ruleByteIndex) & 0xff;
                }
                int lineByte = labels.getByte(lineStart + lineByteIndex) & 0xff;
                compareResult = ruleByte - lineByte;
                if (compareResult != 0) {
                    break;
                }
                lineByteIndex++;
                ruleByteIndex++;
                if (lineByteIndex == lineLength) {
                    break;
                }
                if (rules[currentRule].size() != ruleByteIndex) {
                    continue;
                }
                if (currentRule == rules.length - 1) {
                    break;
                }
                currentRule++;
                // -1 makes the increment after the dot comparison land on byte 0 of the next rule.
                ruleByteIndex = -1;
                expectDot = true;
            }
            // A positive result means the key sorts after this line, so the search moves above it;
            // a negative one falls through to search below.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    lo = lineEnd + 1;
                    continue;
                }
                // With equal prefixes, the side with fewer bytes left sorts first. For rules co
                // and uk against line co.uk, both have 0 left, so the line is returned.
                int lineBytesLeft = lineLength - lineByteIndex;
                int ruleBytesLeft = rules[currentRule].size() - ruleByteIndex;
                currentRule++;
                int length = rules.length;
                for (; currentRule < length; currentRule++) {
                    ruleBytesLeft += rules[currentRule].size();
                }
                if (ruleBytesLeft >= lineBytesLeft) {
                    if (ruleBytesLeft <= lineBytesLeft) {
                        return labels.substring(lineStart, lineLength + lineStart).string(Charsets.UTF_8);
                    }
                    lo = lineEnd + 1;
                    continue;
                }
            }
            hi = beforeLineStart;
        }
        return null;
    }
}
