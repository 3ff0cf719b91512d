/*
 * Checks that TasksRepository, when the device has no active network, answers from the
 * NetworkMonitor cache keyed by the response URL, and otherwise returns code -3 with null data.
 * run() executes one request, stores the callback's result in the shared field and idles the main
 * looper until that result arrives or five seconds pass. The test first runs an uncached request,
 * then saves an entry and runs a request that points to it.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.ArrayMap;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.RequestBase;
import app.core.model.response.api.ApiResult;
import app.core.net.client.service.monitor.NetworkMonitor;
import app.net.api.ErrorAwareCallback;
import app.net.api.TasksRepository;
import app.net.client.ServiceFactory;
import app.request2.Request2;
import retrofit2.Call;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class TasksRepositoryTest {

    /**
     * Building a network call throws AssertionError, so a passing test shows the offline path
     * never reached Retrofit.
     */
    static final class HomeRequest extends RequestBase<Object> {
        @Override
        public Call<ApiResult<Object>> createCall(Retrofit retrofit) {
            throw new AssertionError("offline: no remote call");
        }
    }

    private ApiResult<Object> result;

    private ApiResult<Object> run(TasksRepository repository, HomeRequest request) {
        // Cleared first so the wait loop below sees this run's result rather than the one left by
        // the previous run.
        result = null;
        repository.execTask(request, new ErrorAwareCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> r) {
                result = r;
            }
        });
        // The callback may arrive through the main looper, so the loop idles the looper and yields
        // until a result appears or five seconds pass; on timeout null is returned.
        long end = System.currentTimeMillis() + 5000;
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result;
    }

    @Test
    public void offlineRepositoryAnswersCacheElseMinusThree() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the device look offline to the repository.
        shadowOf(cm).setActiveNetworkInfo(null);
        TasksRepository repository = ServiceFactory.INSTANCE.createTasksRepository(context);

        ApiResult<Object> miss = run(repository, new HomeRequest());
        assertEquals(-3, miss.getCode());
        assertNull(miss.getData());

        ApiResult<Object> saved = new ApiResult<>(1, "", "home", null);
        // Saves the entry under promotion/home; the request below sets its response URL to the
        // same string so the cache lookup matches.
        NetworkMonitor.companion.forContext(context).saveTask("promotion/home", "", saved, null);
        HomeRequest cachedRequest = new HomeRequest();
        Request2.Response2 response = new Request2.Response2();
        response.url = "promotion/home";
        cachedRequest.request().getParams().setResponse(response);
        // The cached request must receive the saved result itself, not a fresh -3 answer.
        assertEquals(saved, run(repository, cachedRequest));
    }
}
