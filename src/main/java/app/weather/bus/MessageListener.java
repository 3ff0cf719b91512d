/*
 * Callback contract that receives a message as a string key plus an untyped payload.
 */
package app.weather.bus;

public interface MessageListener {
  void onMessage(String key, Object data);
}
