/*
 * Tests the hot-patch check. PatchManager.install is given a Tinker ApplicationLike whose load
 * result says no patch exists. TinkerContext then reads the patch URL and MD5 from a local
 * ServiceServer's config, under keys built from the tinker id. The patch service is started only
 * when the configured MD5 matches the file already in the patch directory, which the test detects
 * through Robolectric's captured log. The server's URL reaches the code through the
 * stepcount.patch.url property, which is cleared afterwards.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.core.env.AppContext;
import app.patch.util.TinkerContext;
import app.patch2.PatchManager;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;
import device.env.KeyProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import server.ServiceServer;

@RunWith(RobolectricTestRunner.class)
public class PatchTest {
    /**
     * Config namespace sent with every post.
     */
    static final String NS = "F18qAwZEahgRWTQ=";
    ServiceServer server;
    Application app;
    TinkerContext tinker;

    @Before
    public void start() throws Exception {
        server = ServiceServer.start(0);
        System.setProperty("stepcount.patch.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app, 1, "", false, app.getPackageName(), 0, 0);
        Intent loaded = new Intent(); // what Tinker's loader hands a fresh install: no patch yet
        ShareIntentUtil.setIntentReturnCode(loaded, ShareConstants.ERROR_LOAD_PATCH_INFO_NOT_EXIST);
        PatchManager.install(new ApplicationLike(app, ShareConstants.TINKER_ENABLE_ALL, false, 0L, 0L, loaded) { });
        tinker = TinkerContext.getInstance();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("stepcount.patch.url");
    }

    @Test
    public void noPatchByDefaultAndAPatchWithMatchingMd5GoesToTinker() throws Exception {
        // With nothing posted to the config yet, there is no patch info.
        assertNull(tinker.buildPatchInfo());

        String url = server.baseUrl() + "patch/" + tinker.getTinkerId();
        byte[] patch = "patch-bytes".getBytes(StandardCharsets.UTF_8);
        // The file goes where the patch for this URL is expected: the patch directory, under the
        // name KeyProvider.keyFor gives the URL.
        File local = new File(TinkerContext.getPatchDir(app), KeyProvider.keyFor(url));
        try (FileOutputStream out = new FileOutputStream(local)) {
            out.write(patch);
        }
        // Stores the patch URL under one key, and under the other a checksum that does not match
        // the file.
        post("config?ns=" + NS + "&key=" + tinker.getTinkerId() + "TUM2BA==", url);
        post("config?ns=" + NS + "&key=" + tinker.getTinkerId() + "TVsgXQ==", "0000");
        ShadowLog.clear();
        tinker.checkAndDownload();
        // A mismatched checksum must not start the patch service; the log was cleared just before,
        // so only this check's lines count.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("run patch service")));

        // Now the stored checksum is the file's actual MD5, so buildPatchInfo returns the
        // configured URL and the service starts.
        post("config?ns=" + NS + "&key=" + tinker.getTinkerId() + "TVsgXQ==", KeyProvider.getFileMd5(local));
        assertEquals(url, tinker.buildPatchInfo().url);
        tinker.checkAndDownload();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("run patch service")));
    }

    /**
     * Posts body to the given server path and requires HTTP 200; reading the response code is what
     * sends the request.
     */
    private void post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }
}
