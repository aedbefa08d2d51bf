/*
 * Process-wide singleton holding one mutable flag, restricted, false until set.
 */
package environment;

public final class AdEnvironment {
    public static final AdEnvironment instance = new AdEnvironment();

    public final State state = new State();

    public static final class State {
        public boolean restricted;
    }
}
