/*
 * Starts the loopback PromotionServer, fetches the withdrawal levels from it with a plain OkHttp
 * POST, and feeds them to WithdrawFragment's view model as a Success state. The page must show one
 * option per daily level and the chances-left count held in RewardStatus.
 * WithdrawFragment.onRewardItemClick is then called on the first option three times, with
 * RewardStatus changed between calls, to walk the three branches in turn: toast, prompt dialog and
 * confirm dialog. tearDown stops the server and restores the shared RewardStatus values.
 */
package app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weldeza.stepcount.R;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.coin.task.RewardStatus;
import app.core.RouteCache;
import app.core.env.AppContext;
import app.mine.withdraw.WithdrawFragment;
import app.storage2.KeyValueStore;
import app.ui.WalletActivity;
import app.ui.dialog.ProgressDialog;
import app.ui.dialog.PromptDialog;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.PromotionServer;
import uc2.ucf.uc2.uc2.withdraw.UiState;

/** Job 1 of the wallet: the withdrawal page shows the server's levels and the chances left; an option gives a toast
 * with no chances left, the reward prompt with the balance short of the level, else the withdrawal confirm. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server.
     */
    private final PromotionServer server = new PromotionServer();

    @After
    public void tearDown() {
        // Both RewardStatus values are static and are reset here so that later tests do not see
        // this test's count or rate.
        server.stop();
        RewardStatus.INSTANCE.setLeftCount(50);
        RewardStatus.INSTANCE.setRateText("");
    }

    /** The levels as the loopback server answers /promotion/task/relation_status (ApiClient's own path stops at its logger). */
    private WithdrawEntity relationStatus() throws Exception {
        // start(0) asks for any free port and returns the base URL. The path is appended to it
        // directly, so that URL must end with a slash.
        String url = server.start(0) + "promotion/task/relation_status";
        // The endpoint takes a POST, so an empty JSON object is sent as the body.
        Request request = new Request.Builder().url(url).post(RequestBody.create("{}", MediaType.get("application/json"))).build();
        // try-with-resources closes the response, and so releases its connection, even when
        // parsing throws.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = new Gson().fromJson(response.body().string(), JsonObject.class);
            // The answer is an envelope, and only its data member is mapped to WithdrawEntity; if
            // data is absent, Gson returns null.
            return new Gson().fromJson(body.get("data"), WithdrawEntity.class);
        }
    }

    @Test
    public void walletShowsLevelsAndChancesAndItsOptionsBranchOnChancesAndBalance() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app, -1, "", false, app.getPackageName(), 0, 0);
        KeyValueStore.init(app);
        RouteCache.seed(app);
        ARouter.init(app);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // WalletActivity's first fragment must be WithdrawFragment, or this cast fails.
        WithdrawFragment page = (WithdrawFragment) wallet.getSupportFragmentManager().getFragments().get(0);
        WithdrawEntity entity = relationStatus();
        RewardStatus.INSTANCE.setLeftCount(3);
        // The count is set before the state, so the first bind shows 3. The assertions follow
        // without idling the looper, which relies on setValue delivering at once.
        page.getViewModel().getUiState().setValue(new UiState.Success<>(false, entity));

        RecyclerView options = wallet.findViewById(R.id.wallet_reward_options);
        // The adapter holds one row per daily level in the server's answer.
        assertEquals(entity.getStatus().getWithdrawInfo().getDaily().size(), options.getAdapter().getItemCount());
        assertEquals(wallet.getString(R.string.wallet_left_count_format, "3"),
                ((TextView) wallet.findViewById(R.id.wallet_left_count)).getText().toString());

        // no chances left: a toast, nothing else
        RewardStatus.INSTANCE.setLeftCount(0);
        // Every call uses option 0, so only the RewardStatus values decide which branch runs.
        WithdrawFragment.onRewardItemClick(page, page.recordAdapter, options, 0);
        assertEquals(wallet.getString(R.string.wallet_no_chances_left), ShadowToast.getTextOfLatestToast());

        // a chance left but the balance below the level: the prompt (a reward video earns coins)
        RewardStatus.INSTANCE.setLeftCount(1);
        // A rate text of "0" means no balance, which leaves it below the level's cost while one
        // chance is left.
        RewardStatus.INSTANCE.setRateText("0");
        WithdrawFragment.onRewardItemClick(page, page.recordAdapter, options, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PromptDialog);
        // enough coins: the withdrawal confirm
        RewardStatus.INSTANCE.setRateText("100000000");
        WithdrawFragment.onRewardItemClick(page, page.recordAdapter, options, 0);
        // The confirm branch shows a ProgressDialog, which the latest-dialog check picks out.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }
}
