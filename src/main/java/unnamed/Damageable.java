package unnamed;

public interface Damageable {
    /**
     * Reduce the amount of durability by the amount given.
     */
    public void takeDamage(final int amount) throws GameException;

    /**
     * @return <code>true</code> if dead, <code>false</code> otherwise
     */
    public boolean isDead();
}
