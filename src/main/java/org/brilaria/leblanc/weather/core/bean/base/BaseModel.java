/*
 * Generic holder whose data field carries the typed payload T.
 */
package org.brilaria.leblanc.weather.core.bean.base;

/** Outer envelope of a weather backend answer: {"data": ...}. */
public class BaseModel<T> {

    public T data;

    public T getData() {
        return data;
    }
}
