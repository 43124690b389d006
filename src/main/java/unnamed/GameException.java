package unnamed;

/** A checked failure of the game logic, such as a sprite added without a state. */
public class GameException extends Exception {
	public GameException(String message) {
		super(message);
	}
}
