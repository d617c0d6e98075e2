// Stand-in for LiteCommon's Base64 (com.litesuits.common.assist), over android.util.Base64 (same
// flags: 0 is DEFAULT, which wraps lines).
package com.litesuits.common.assist;

public class Base64 {

    public static String encodeToString(byte[] input, int flags) {
        return android.util.Base64.encodeToString(input, flags);
    }
}
