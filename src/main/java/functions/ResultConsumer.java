/*
 * Single-method callback that takes one value of any type.
 */
package functions;

public interface ResultConsumer {
    void accept(Object value);
}
