/*
 * Generic holder of a long log_id and a typed result; getLogId reads log_id under a camel-case
 * name.
 */
package org.brilaria.leblanc.weather.core.bean.base;

/** Inner envelope of a weather backend answer: {"log_id": ..., "result": ...}. */
public class DataBean<T> {

    public long log_id;
    public T result;

    public long getLogId() {
        return log_id;
    }

    public T getResult() {
        return result;
    }
}
