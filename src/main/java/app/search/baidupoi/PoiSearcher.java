/*
 * Abstract text search that returns results of type T through SearchCallback, together with a
 * result type string.
 */
package app.search.baidupoi;

import java.util.List;

public abstract class PoiSearcher<T> {

    public abstract void cancel();

    public abstract void search(String searchText, SearchCallback<T> callback);

    public interface SearchCallback<T> {
        void onResult(List<? extends T> results, String resultType);
    }
}
