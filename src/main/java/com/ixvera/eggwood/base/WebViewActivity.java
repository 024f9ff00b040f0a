/*
 * Shows a web page inside a WebView, using a title and a link taken from the launching intent.
 * initViewsAndEvents sets up the WebView and installs the navigation, download and title clients.
 * It then hands the link to synCookies, which rewrites the cookie store for that link before
 * loading it, either as a URL or, when it does not start with "http", as raw HTML text.
 * CustomWebViewClient keeps every navigation under app control and resizes images after each page
 * finishes. Back presses walk the WebView history before the activity closes, and onDestroy tears
 * the WebView down.
 */
package com.ixvera.eggwood.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;

    private ImageView imgBack;

    private JSObject jsObject;

    private WebSettings websettingss;

    private CustomWebViewClient webClient;

    private String strTitle;
    /**
     * Holds either a URL or an HTML string; synCookies tells them apart by the "http" prefix.
     */
    private String link;

    private MyHandler mHandler = new MyHandler();


    /**
     * Holds the name/value pairs captured by the latest synCookies call; the asynchronous cookie
     * callback reads this field, not a local copy.
     */
    private Map<String, String> cookieMap;

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                default:
                    break;
            }
        }
    }

    @Override
    protected void getIntentData(Intent intent) {
        // A missing extra gives null. A null or empty title lets the page's own title be shown
        // (see onReceivedTitle), and a null or empty link makes synCookies return without loading
        // anything.
        strTitle = getIntent().getStringExtra("title");
        link = getIntent().getStringExtra("link");


    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViewsAndEvents() {


        this.imgBack = this.findViewById(R.id.img_back);
        this.webView = this.findViewById(R.id.web_view);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initTitle(strTitle);

        webClient = new CustomWebViewClient();

        jsObject = new JSObject();

        websettingss = webView.getSettings();
        // JavaScript must stay enabled because imgReset works by running a javascript: URL and
        // jsObject is called from page script.
        websettingss.setJavaScriptEnabled(true);
        websettingss.setDomStorageEnabled(true);
        websettingss.setJavaScriptCanOpenWindowsAutomatically(true);

        // Remote debugging of page content is switched on only for debuggable builds, and only
        // from API 19, where setWebContentsDebuggingEnabled exists.
        if (Build.VERSION.SDK_INT >= 19
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // 可以调试手机上的H5页面
            WebView.setWebContentsDebuggingEnabled(true);
        }

        if (Build.VERSION.SDK_INT < 19) {
            websettingss.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        //图片自适应
        websettingss.setUseWideViewPort(true);
        // ^设置webview支持缩放
        websettingss.setSupportZoom(true);
        // Wide viewport combined with overview mode makes pages open zoomed out to fit the screen
        // width.
        websettingss.setLoadWithOverviewMode(true);


        websettingss.setDefaultTextEncodingName("utf-8");

        // 强制webview不使用缓存
        websettingss.setCacheMode(WebSettings.LOAD_NO_CACHE);

        websettingss.setUseWideViewPort(true);


        // 添加JS交互接口
        webView.addJavascriptInterface(jsObject, "jsObject");
        webView.setWebViewClient(webClient);
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (url == null) return;
            if (url.toLowerCase().trim().endsWith("apk")) {
                openByExternalExplorer(url);
            }

        });


        // The document title is used only when the intent gave no title, so an explicit title is
        // never overwritten.
        WebChromeClient chromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(strTitle)) {
                    initTitle(title);
                }
            }
        };
        webView.setWebChromeClient(chromeClient);
        // Downloads are handed to an external viewer for the URL with the browsable category; if
        // no app accepts it, startActivity throws and the exception is only printed.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // 浏览器下载
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(uri);
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        // The page is loaded inside synCookies, after the cookie store has been rewritten, so no
        // separate loadUrl call is needed here.
        synCookies(link);

    }


    /**
     * Re-runs the same cookie rewrite and load for the original link, so it goes back to that link
     * rather than reloading the current page in history.
     */
    public void reLoadUrl() {
        synCookies(link);
    }

    /**
     * 通过外部浏览器打开链接
     *
     * @param url
     */
    private void openByExternalExplorer(String url) {
        // Exceptions are not handled here: if no app can open the URL, startActivity throws
        // ActivityNotFoundException to the caller.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * 让网页中的所有图片宽度自适应
     */
    private void imgReset() {
        // Returns quietly once onDestroy has released the WebView.
        if (null == webView) {
            return;
        }
        // Runs script in the current page. It touches only the img elements present at that
        // moment, capping their width at the container and keeping the aspect ratio through auto
        // height.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {"
                + "var img = objs[i];" +
                "    img.style.maxWidth = '100%';" +
                "img.style.height='auto';" +
                "}" +
                "})()");
    }


    /**
     * 检查支付宝是否安装
     *
     * @param context
     * @return
     */
    public static boolean checkAliPayInstalled(Context context) {

        // Probes the scheme by resolving an implicit VIEW intent; a null component means no
        // installed app handles alipays links.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }


    class JSObject {
        @JavascriptInterface
        public void onClickAction() {


        }


    }

    class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished load, including pages reached by links, so image resizing
            // is applied again on each navigation.
            super.onPageFinished(view, url);
            imgReset();

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("alipays://platformapi")) {
                if (checkAliPayInstalled(WebViewActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            } else if (!url.startsWith("http")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                webView.loadUrl(url);
            }
            return true;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();

            }
        }
    }


    /**
     * Takes a snapshot of the cookies held for url, then wipes the whole cookie store, including
     * session and persistent cookies for all hosts. It writes back only that snapshot, scoped to
     * url, and then loads url. For example, with "a=1; b=2" stored for url, both cookies are
     * restored and cookies for every other host are gone. An exception is printed and stops the
     * remaining steps.
     */
    public void synCookies(final String url) {
        if (TextUtils.isEmpty(url)) return;
        try {
            cookieMap = new HashMap<>();
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String cookieClient = cookieManager.getCookie(url);
            cookieMap = getCookieMap(cookieMap, cookieClient);


            if (Build.VERSION.SDK_INT >= 21) {

                cookieManager.removeSessionCookies(value -> {

                });
                // On API 21 and later, removal is asynchronous, so the cookies are restored and
                // the page is loaded inside this callback, after the store has been emptied.
                cookieManager.removeAllCookies(value -> {

                    for (Map.Entry<String, String> stringStringEntry : cookieMap.entrySet()) {
                        cookieManager.setCookie(url, stringStringEntry.getKey() + "=" + stringStringEntry.getValue());

                    }
                    // Writes the restored cookies to persistent storage before the page requests
                    // them.
                    cookieManager.flush();

                    if (webView != null) {
                        // Input that does not start with "http" is treated as HTML markup and
                        // rendered with a null base URL and text zoom raised to 200 percent.
                        if (url.startsWith("http")) {

                            webView.loadUrl(url);
                        } else {
                            websettingss.setTextZoom(200);
                            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
                        }
                    }

                });


            } else {


                // The pre-21 path runs synchronously on the calling thread; the two sleeps pause
                // it for 300 + 200 = 500 ms in total.
                CookieSyncManager.createInstance(this);
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();


                Thread.sleep(300);

                for (Map.Entry<String, String> stringStringEntry : cookieMap.entrySet()) {
                    cookieManager.setCookie(url, stringStringEntry.getKey() + "=" + stringStringEntry.getValue());

                }

                Thread.sleep(200);


                // sync pushes the restored cookies to storage before loadUrl, as flush does on the
                // newer path.
                CookieSyncManager.getInstance().sync();
                webView.loadUrl(url);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Parses a Cookie-header style string into the given map and returns that same map. For
     * example, "a=1; b=x=y" splits on ';' into "a=1" and " b=x=y"; each part is cut at its first
     * '=' and trimmed, giving a→1 and b→x=y. Later duplicates overwrite earlier ones. A null or
     * empty string leaves the map unchanged. A part without '=' makes substring throw; the
     * exception is printed and the entries parsed so far are kept.
     */
    public Map<String, String> getCookieMap(Map<String, String> cookieMap, String cookie) {
        try {

            if (!TextUtils.isEmpty(cookie)) {

                String[] cookiesArray = cookie.split(";");
                for (String oneCookie : cookiesArray) {

                    int firstEqualIndex = oneCookie.indexOf("=");
                    String cookieName = oneCookie.substring(0, firstEqualIndex);
                    String cookieValue = oneCookie.substring(firstEqualIndex + 1);

                    cookieMap.put(cookieName.trim().toString(), cookieValue.trim().toString());


                }
            }

        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return cookieMap;


    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The page and history are blanked first, and the view is removed from its parent
            // before destroy(), which WebView requires.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Nulling the field lets the null checks in imgReset and in the cookie callback skip
            // work that arrives after destruction.
            webView = null;
        }
        super.onDestroy();

    }


    @Override
    public void onBackPressed() {
        // Back steps through the page history first; the activity closes only when there is no
        // history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
