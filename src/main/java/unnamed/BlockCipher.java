package unnamed;

// Part of the code's string hiding: it only compiles, nothing runs it.
interface BlockCipher {
    void transform(byte[] input, byte[] output);
}
