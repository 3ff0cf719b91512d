package misc;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.brilaria.leblanc.base.WebActivity;
import org.brilaria.leblanc.base.me.AboutUsActivity;
import org.brilaria.leblanc.base.me.MeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import ui.binding.ImageTextToolbarBinding;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutListOpensItsPagesAndAboutUs() {
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = me.findViewById(com.weldeza.stepcount.R.id.recyclerView);
        // A RecyclerView creates no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(6, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = Shadows.shadowOf(me).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The URL travels in the url extra and is then loaded by the WebView unchanged.
        assertEquals("http://localhost:8793/web/agreement", page.getStringExtra("url"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        WebView webView = web.getBinding().webView;
        assertEquals("http://localhost:8793/web/agreement", Shadows.shadowOf(webView).getLastLoadedUrl());

        // Position 5 is the sixth and last row.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent aboutUs = Shadows.shadowOf(me).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), aboutUs.getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, aboutUs).setup().get();
        ImageTextToolbarBinding binding = about.getBinding();
        assertEquals("© Step Counter", binding.thirdText.getText().toString());
    }
}
