/*
 * Interface with no methods, passed to AppInitializer's two-argument init overload.
 */
package app.init3;

public interface InitListener {

}
