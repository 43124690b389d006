package unnamed;

/** An unchecked failure of the engine, such as a cache asked for before the view exists. */
public class EngineException extends RuntimeException {
	public EngineException(String message) {
		super(message);
	}
}
