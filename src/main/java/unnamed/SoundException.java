package unnamed;

/** A music or sound clip that cannot be loaded or played. */
public final class SoundException extends Exception {

    public SoundException(String message) {
        super(message);
    }
}
