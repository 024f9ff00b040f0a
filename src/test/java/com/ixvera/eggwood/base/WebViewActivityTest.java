/*
 * Checks WebViewActivity as opened with title and link extras: what it shows, how it closes by
 * class or by its back image, and the two-button dialog it inherits from QuickActivity. Each test
 * starts the page through open, and a second page is opened from the first to test closing by
 * class.
 */
package com.ixvera.eggwood.base;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A screen on the base module (QuickActivity → BaseActivity): the agreement page opened with its extras. */
public class WebViewActivityTest extends AppTestCase {

    @Test
    public void opensWithItsExtrasAndClosesByClassOrBack() {
        WebViewActivity page = open("用户协议", "<p>协议内容</p>");
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.center_title)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        // The link here is HTML, which the page hands to the WebView as data, so the test waits
        // until the shadow WebView has recorded a loadDataWithBaseURL call.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>协议内容</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(EventBus.getDefault().isRegistered(page));

        // openWebActivity starts a second WebViewActivity; finishing by class through AppManager
        // must then finish both pages at once.
        page.openWebActivity("隐私政策", "https://example.invalid/");
        WebViewActivity second = startedActivity(WebViewActivity.class);
        assertEquals("隐私政策", ((TextView) second.findViewById(R.id.center_title)).getText().toString());
        AppManager.getAppManager().finishActivity(WebViewActivity.class);
        assertTrue(page.isFinishing() && second.isFinishing());

        // An empty title and an empty body still open the page, and the back image alone finishes
        // it.
        WebViewActivity third = open("", "<p></p>");
        third.findViewById(R.id.img_back).performClick();
        assertTrue(third.isFinishing());
    }

    @Test
    public void twoButtonDialogAnswersTheButtonTapped() {
        WebViewActivity page = open("", "<p></p>");
        // A one-element array lets the anonymous listener write back which button was tapped.
        String[] tapped = {""};
        page.showTwoBtnDialog("是否前往开启通知权限", "否", "是", new QuickActivity.IDialogListener() {
            @Override
            public void leftClick() {
                tapped[0] = "否";
            }

            @Override
            public void rightClick() {
                tapped[0] = "是";
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否前往开启通知权限", ((TextView) dialog.findViewById(R.id.base_dialog_content)).getText().toString());
        // The right button must call rightClick and dismiss the dialog.
        dialog.findViewById(R.id.base_dialog_right).performClick();
        assertEquals("是", tapped[0]);
        assertFalse(dialog.isShowing());
    }

    /** The page as BaseGoto.toWebView opens it: extras title and link. */
    private static WebViewActivity open(String title, String link) {
        // The page reads its title and content from the extras named title and link.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", title).putExtra("link", link);
        return (WebViewActivity) start(intent).get();
    }
}
