/*
 * Converts values one way and restores them the other, each method on its own type parameter.
 */
package app.request.api;

public interface Converter<E, T> {
    T convert(T value);
    E restore(E value);
}
