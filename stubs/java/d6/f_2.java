// Stand-in for ZXing's DataMatrix HighLevelEncoder helpers (not served): o rejects an illegal character, z picks the mode to continue in.
package d6;

public final class f_2 {
    public static void o(char c) {
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + Integer.toHexString(c) + ')');
    }

    // Stays in the current mode while characters remain and falls back to ASCII (0) at the end of the message.
    public static int z(CharSequence msg, int startpos, int currentMode) {
        return startpos >= msg.length() ? 0 : currentMode;
    }
}
