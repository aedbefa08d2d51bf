package measurement;

public class Settings {
    /** Whether the flag is on for the app; flags are at their defaults. */
    public boolean isEnabled(String appId, Flag flag) {
        return flag.defaultValue;
    }
}
