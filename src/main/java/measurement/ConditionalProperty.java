/*
 * Wraps a UserProperty; the engine stores it in conditional_properties by name.
 */
package measurement;

public class ConditionalProperty {
    public final UserProperty property;

    public ConditionalProperty(UserProperty property) {
        this.property = property;
    }
}
