/*
 * Declares a single no-argument init hook for other types to implement.
 */
package app.weather.bus;

public interface Initializable {

  void init();
}
