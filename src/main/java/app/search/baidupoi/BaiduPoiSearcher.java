/*
 * Searches for points of interest by text. The text goes to a PoiHttpRequester, and the JSON reply
 * is parsed with Gson into a BaiduSearchResultBean on the main thread. Its results and result type
 * are then handed to the caller's SearchCallback. A null parse or any parse error gives an empty
 * list with result type "onFailure", and so does a network failure. On success the callback is
 * reached only through a SoftReference, so if that reference has been cleared nothing is
 * delivered.
 */
package app.search.baidupoi;

import android.annotation.SuppressLint;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.google.gson.Gson;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;
import org.brilaria.leblanc.weather.core.ui.city.bean.BaiduSearchResultBean;
import org.brilaria.leblanc.weather.core.ui.city.bean.Results;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class BaiduPoiSearcher extends PoiSearcher<Results> {

    /**
     * Every search made by this instance goes through this one requester.
     */
    public final PoiHttpRequester requester = new PoiHttpRequester();

    /**
     * One Gson instance is reused to parse every response.
     */
    public final Gson gson = new Gson();

    @Override
    public void search(String searchText, PoiSearcher.SearchCallback<Results> baiduPOICallBack) {
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        Intrinsics.checkNotNullParameter(baiduPOICallBack, "baiduPOICallBack");

        // Holds the SoftReference in a mutable box that the anonymous callback below reads. It is
        // filled before the request starts.
        ObjectRef sf = new ObjectRef();

        // 成功回调只通过软引用持有
        sf.element = new SoftReference<>(baiduPOICallBack);

        // A null or empty search text makes the requester return at once, and then neither
        // onSuccess nor onFailure is ever called.
        requester.request(searchText, new IDataSource.StringCallback() {

            @SuppressLint("RestrictedApi")
            @Override
            public void onSuccess(String s) {
                // Parsing and delivery both run on the main thread, so the callback may update
                // views directly.
                ArchTaskExecutor.getInstance().postToMainThread(
                        () -> {
                            // A null body posts nothing to the caller.
                            if (s != null) {
                                try {
                                    BaiduSearchResultBean result = gson.fromJson(s, BaiduSearchResultBean.class);
                                    // A null bean, such as Gson gives for empty input, is reported
                                    // as an empty list with "onFailure".
                                    if (result != null) {
                                        // The soft reference may have been cleared by the garbage
                                        // collector. In that case the result is dropped without
                                        // notice.
                                        SoftReference sfInner = (SoftReference) sf.element;
                                        if (sfInner != null) {
                                            PoiSearcher.SearchCallback callback = (PoiSearcher.SearchCallback) sfInner.get();
                                            if (callback != null) {
                                                // Passes the bean's result list and result type
                                                // through unchanged.
                                                callback.onResult(result.getResults(), result.getResult_type());
                                            }
                                        }
                                    } else {
                                        SoftReference sfInner = (SoftReference) sf.element;
                                        if (sfInner != null) {
                                            PoiSearcher.SearchCallback callback = (PoiSearcher.SearchCallback) sfInner.get();
                                            if (callback != null) {
                                                callback.onResult(new ArrayList<>(), "onFailure");
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    SoftReference sfInner = (SoftReference) sf.element;
                                    if (sfInner != null) {
                                        PoiSearcher.SearchCallback callback = (PoiSearcher.SearchCallback) sfInner.get();
                                        if (callback != null) {
                                            callback.onResult(new ArrayList<>(), "onFailure");
                                        }
                                    }
                                }
                            }
                        }
                );
            }

            @SuppressLint("RestrictedApi")
            @Override
            public void onFailure(ServerException e) {
                ArchTaskExecutor.getInstance().postToMainThread(
                        () -> {
                            if (e != null) {
                                // The failure path calls the captured parameter directly rather
                                // than the soft reference, so it is delivered whenever e is
                                // non-null.
                                baiduPOICallBack.onResult(new ArrayList<>(), "onFailure");
                            }
                        }
                );
            }
        });

    }

    @Override
    public void cancel() {

    }
}
