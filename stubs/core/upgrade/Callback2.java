// Stand-in for the update SDK, which is not served here: a callback that answers whether it handled its value.
package core.upgrade;

public interface Callback2<T> {
    boolean call(T value);
}
