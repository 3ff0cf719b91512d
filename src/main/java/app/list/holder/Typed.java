/*
 * Lets a list row report its view type as an int.
 */
package app.list.holder;

/** A list row that names its view type. */
public interface Typed {
    int getType();
}
