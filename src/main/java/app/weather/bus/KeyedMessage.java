/*
 * Plain holder pairing a string key with an untyped payload; the fields are public and also
 * readable through getters, and toString prints both.
 */
package app.weather.bus;

public class KeyedMessage {

  public String key;
  public Object data;

  public KeyedMessage() {
  }

  public KeyedMessage(String key, Object data) {
    this.key = key;
    this.data = data;
  }

  @Override public String toString() {
    return "Msg{" + "key='" + key + '\'' + ", data=" + data + '}';
  }

  public Object getData() {
    return data;
  }

  public String getKey() {
    return key;
  }
}
