/*
 * Holds three float readings that MetricsReporter copies into its static fields after a fetch.
 * setFirst, setSecond and setThird write the fields that the matching getters return, and each
 * field reads 0.0 until written.
 */
package app.weather.metrics;

public class ValueTriplet {

    public float first;

    public float second;

    public float third;

    public float getFirst() {
        return first;
    }

    public void setFirstValue(float v) {
    }

    public void setFirstIndex(int v) {
    }

    public void setFirstLabel(String v) {
    }

    public float getSecond() {
        return second;
    }

    public void setFirst(float v) {
        first = v;
    }

    public void setSecondIndex(int v) {
    }

    public void setSecondLabel(String v) {
    }

    public float getThird() {
        return third;
    }

    public void setThirdValue(float v) {
    }

    public void setThirdIndex(int v) {
    }

    public void setSecond(float v) {
        second = v;
    }

    public void setSecondOrder(int v) {
    }

    public void setThird(float v) {
        third = v;
    }

    public void setThirdOrder(int v) {
    }

}
