package unnamed;

// Part of the code's string hiding: it only compiles, nothing decodes into it, a holds no text.
public final class fb {
    public static String a;
}
