/*
 * Unchecked exception holding only a message, so callers need not declare it.
 */
package app.weather.error;

/**
 * 自定义天气模块异常类
 * <p>继承自RuntimeException，用于标识天气服务相关异常
 */
public class WeatherException extends RuntimeException {
    public WeatherException(String message) {
        super(message);
    }
}
