/*
 * Builds request URLs and keeps a shared list of OkHttp calls that WeatherCallback adds to through
 * track. The search URL appends the query plus fixed parameters. The weather URL gathers its
 * parameters into one string, encrypts it twice and URL-encodes the result into a single q
 * parameter.
 */
package app.weather.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.brilaria.leblanc.weather.core.bean.city.CityInfo;

import app.core.env.AppContext;
import device.env.ConfigReader;
import device.env.Encryptor;
import device.env.KeyProvider;

public class WeatherUrls {


    public static List<Call> pendingCalls = new ArrayList<>();

    /**
     * Encrypts twice with the same KeyProvider key, then percent-encodes as UTF-8. The null branch
     * is reached only if UTF-8 is unsupported, and the Java platform always supports it.
     */
    public static String encodeParams(String paramsStr) {
        String encrypted = Encryptor.encrypt(Encryptor.encrypt(paramsStr,
                KeyProvider.getKey()));
        try {
            return URLEncoder.encode(encrypted, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * The query is appended as given; the result reads
     * url?query=…&tag=…&region=…&ak=…&page_size=20&output=json.
     */
    public static String buildUrl(String url,String query){


        StringBuilder sb=new StringBuilder();
        sb.append(url);
        sb.append("?query=");
        sb.append(query);
        sb.append("&tag=酒店,旅游景点,度假村,农家院,教育培训,文化传媒,医疗,房地产,公司企业,政府机构,自然地物,行政地标,门址");
        sb.append("&region=全国");
        sb.append("&ak=").append("YOUR_BAIDU_AK");
        sb.append("&page_size=20");
        sb.append("&output=json");
        return sb.toString();
    }


    public static String buildUrl(String url,String key,String value,CityInfo cityInfo){



        StringBuilder s=new StringBuilder();
        StringBuilder sb=new StringBuilder();
        Locale locale = Locale.getDefault();
        // Language and country of the default locale joined with a hyphen, for example zh-CN.
        String lan=locale.getLanguage()+"-"+locale.getCountry();

        s.append("wv=1");
        // Each city field is always emitted as a key, left empty when the field is "0" or 0. For
        // example, cityId "0" with lat 39.9 gives cityId=&lat=39.9.
        if (cityInfo != null) {
            boolean isCityIdZero = "0".equals(cityInfo.getCityId());
            s.append("&cityId=");
            if (!isCityIdZero) {
                s.append(cityInfo.getCityId());
            }
            double lat = cityInfo.getLat();
            s.append("&lat=");
            if (lat!= 0.0) {
                s.append(cityInfo.getLat());
            }
            double lon = cityInfo.getLon();
            s.append("&lon=");
            if (lon != 0.0) {
                s.append(cityInfo.getLon());
            }
            boolean isAcidZero = "0".equals(cityInfo.getAcid());
            s.append("&acid=");
            if (!isAcidZero) {
                s.append(cityInfo.getAcid());
            }
            long ctCode = cityInfo.getCtcode();
            s.append("&ctcode=");
            if (ctCode != 0) {
                s.append(cityInfo.getCtcode());
            }
        }else{
            // Without a city, only an empty cityId is sent; lat, lon, acid and ctcode are left
            // out.
            s.append("&cityId=");
        }
        String key2= AppContext.getConfigKey();
        s.append("&lang=").append(lan);
        s.append("&v=").append(2);
        s.append("&source_type=").append("we");

        // Optional extra key=value pair; a null value is appended as the text "null".
        if(key!=null) {
            s.append("&");
            s.append(key);
            s.append("=");
            s.append(value);
        }

        // Appends the stored config value read under AppContext's key, with null as the default.
        s.append("&").append(ConfigReader.getInstance().read(AppContext.getContext(),key2,null));
        String q = encodeParams(s.toString());
        sb.append(url);
        sb.append("?");
        sb.append("q=");
        sb.append(q);
        return sb.toString();
    }


    /**
     * Synchronized so that concurrent responses do not corrupt the list. Calls equal to one
     * already present are skipped, and nothing in this class removes entries.
     */
    public static synchronized void track(Call call) {
        if (pendingCalls == null) {
            return;
        } else if (!pendingCalls.contains(call)) {
            pendingCalls.add(call);
        }
    }
}
