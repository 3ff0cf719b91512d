/*
 * Two float arrays of short-range values. Either is null when its key is absent, and nothing here
 * checks that their lengths match.
 */
package org.brilaria.leblanc.weather.core.bean.weather;



/** Weather response part, read by Gson from the weather backend's JSON. */
public class MinutelyBean implements java.io.Serializable {

    public float[] prob;
    public float[] prec_2h;

    public float[] getProb() { return prob; }
    public void setProb(float[] prob) { this.prob = prob; }
    public float[] getPrec_2h() { return prec_2h; }
    public void setPrec_2h(float[] prec_2h) { this.prec_2h = prec_2h; }
}
