/*
 * Shows a web page inside the app. The target URL arrives as an intent extra, normally set by
 * createIntent. It is loaded into a WebView, and the toolbar title tracks the URL. onCreate binds
 * the views, sets up the toolbar, injects the analytics logger and presenter, configures the
 * WebView and its clients, and then loads the page. A menu item hands the same URL to an external
 * app, and a dialog appears if no app can open it. Back navigation walks the WebView history first
 * and leaves the activity only when no earlier page remains.
 */
package com.pelviria.meseemsapp.modules.browser;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.browser.di.DaggerInAppBrowserComponent;
import com.pelviria.meseemsapp.modules.browser.di.InAppBrowserModule;
import com.pelviria.meseemsapp.modules.browser.presenter.InAppBrowserContract;
import com.pelviria.meseemsapp.modules.ui.TextView;

import javax.inject.Inject;

public class InAppBrowserActivity extends AppCompatActivity implements InAppBrowserContract.View {

    /**
     * Screen name attached to the user-action analytics events logged from the options menu.
     */
    private static final String currentScreenName = "InAppBrowser";

    /**
     * Set by the Dagger component in onCreate, so menu handlers can rely on it being present.
     */
    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and set back to null if the
     * binding is unbound.
     */
    @BindView(R.id.webview)
    WebView browser;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.progressBar_browser)
    ProgressBar progressBar;

    /**
     * Handles link navigation inside the WebView and keeps the toolbar title in step with the
     * requested URL.
     */
    private class PelviRiaWebClient extends WebViewClient {
        /**
         * Request-based callback for API 24 and above. It only reveals the progress bar; the
         * superclass result decides whether the WebView loads the link.
         */
        @TargetApi(24)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            progressBar.setVisibility(View.VISIBLE);

            return super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * String-based callback. It loads the URL and writes it into the toolbar title before
         * returning the superclass result.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);

            setToolbarTitle(url);

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * Drives the progress bar from the WebView's load progress.
     */
    private class PelviRiaWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);

            // Progress runs from 0 to 100 because of setMax in configBrowser. At 100, i.e. a fully
            // loaded page, the bar is hidden until the next load reports progress.
            if (newProgress == 100)
                progressBar.setVisibility(View.GONE);

            super.onProgressChanged(view, newProgress);
        }
    }

    @Inject
    InAppBrowserContract.Actions presenter;

    /**
     * Intent extra key for the URL to open. It is read for the first load, the initial title, the
     * external browser and as the title fallback when going back.
     */
    public static final String URL_TARGET = "InAppBrowserActivity.URL_TARGET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_browser);
        // Binding must come before setupToolbar, which uses the toolbar and title views.
        ButterKnife.bind(this);

        setupToolbar();

        // Injection happens here, before any menu item can log an analytics event.
        DaggerInAppBrowserComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .inAppBrowserModule(new InAppBrowserModule(this))
                .build()
                .inject(this);

        // Lookups by id only run for a view that binding left null; a field that is already set is
        // left alone.
        initializeComponents();

        configBrowser();

        // The URL is loaded only after the clients and settings are in place, so the first page
        // already reports progress and uses these settings.
        showInnerBrowserScreen();
    }

    private void configBrowser() {
        browser.setWebViewClient(new PelviRiaWebClient());

        browser.setWebChromeClient(new PelviRiaWebChromeClient());

        WebSettings settings = browser.getSettings();

        // JavaScript and zoom are enabled for the pages shown. Local file access and the
        // application cache are switched off, with the cache size set to zero.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);

        // Matches the 0 to 100 range that onProgressChanged receives.
        progressBar.setMax(100);

        settings.setAppCacheMaxSize(0);
        settings.setAllowFileAccess(false);
        settings.setAppCacheEnabled(false);
    }

    private void initializeComponents() {
        if (!isBrowserInitialized())
            initializeBrowser();

        if (!isProgressBarInitialized())
            initializeProgressBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Home
        if (item.getItemId() == android.R.id.home) {
            // Home behaves like the back key, so it also steps back through page history before
            // closing the screen.
            onBackPressed();

            overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);

            return true;
        }

        // Opens the original intent URL in an external app, not the page currently displayed.
        if(item.getItemId() == R.id.item_call_browser) {
            userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_xtrnl_brwsr_tppd", currentScreenName));

            showOuterBrowserScreen();

            return true;
        }

        // Cancel only records an analytics event and returns false, so the item is not reported as
        // consumed here.
        if(item.getItemId() == R.id.item_cancel) {
            userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cncl_npp_brwsr_ptns_tppd", currentScreenName));

            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_browser_options, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Goes back inside the page history while an earlier page exists. Only at the first page
        // does the default back handling run for the activity.
        if (isBrowserInitialized() && browser.canGoBack()) {
            // The title is refreshed before goBack, while the history index still points at the
            // current page, so refreshToolbarTitle can read the entry just before it.
            refreshToolbarTitle();

            browser.goBack();
        } else {
            super.onBackPressed();
        }

        // The reverse slide animation applies both when moving back within the page and when
        // leaving the screen.
        overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
    }

    /**
     * Stores the URL under URL_TARGET, the key every method here reads to find the target page.
     */
    public static Intent createIntent(Context context, String urlTarget) {
        Intent intent = new Intent(context, InAppBrowserActivity.class);
        intent.putExtra(URL_TARGET, urlTarget);
        return intent;
    }

    @Override
    public void showInnerBrowserScreen() {
        Intent intent = getIntent();
        String url = intent.getStringExtra(URL_TARGET);

        // Loading resets the bar to zero, so progress left over from an earlier load is not shown.
        if(isBrowserInitialized()) {
            browser.loadUrl(url);
            progressBar.setProgress(0);
        }
    }

    @Override
    public void showOuterBrowserScreen() {
        Intent browserIntent = getIntent();
        String urlTarget = browserIntent.getStringExtra(URL_TARGET);

        // An ACTION_VIEW intent with the parsed URI lets the system choose any installed app that
        // can handle it.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlTarget));

        // startActivity throws, e.g. ActivityNotFoundException, when no app handles the intent.
        // The error is logged and a dialog is shown instead of a crash.
        try {
            startActivity(intent);
        } catch (Exception e) {
            ExceptionLogger
                    .getInstance()
                    .logException(e);

            showUnableToOpenExternalBrowserMessage();
        }
    }

    private void showUnableToOpenExternalBrowserMessage() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.unable_to_open_url_in_external_browser))
                .setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Null means neither ButterKnife nor the fallback lookup has supplied the WebView.
     */
    private boolean isBrowserInitialized() {
        return browser != null;
    }

    private void initializeBrowser() {
        if (!isBrowserInitialized())
            browser = (WebView) findViewById(R.id.webview);
    }

    private boolean isProgressBarInitialized() {
        return progressBar != null;
    }

    private void initializeProgressBar() {
        if (!isProgressBarInitialized())
            progressBar = (ProgressBar) findViewById(R.id.progressBar_browser);
    }

    /**
     * The initial title is the raw target URL on one line, ellipsized at the end. The built-in
     * title is hidden so only the custom title view shows text, and home appears as an up button.
     */
    private void setupToolbar() {
        if (this.toolbar != null)
            setSupportActionBar(this.toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            Intent intent = getIntent();
            String url = intent.getStringExtra(URL_TARGET);
            toolbarTitle.setText(url);
            toolbarTitle.setEllipsize(TextUtils.TruncateAt.END);
            toolbarTitle.setMaxLines(1);

            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.show();
        }
    }

    /**
     * Uses the same one-line, end-ellipsized styling as the initial title, applied on each
     * navigation.
     */
    private void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
        toolbarTitle.setEllipsize(TextUtils.TruncateAt.END);
        toolbarTitle.setMaxLines(1);
    }

    /**
     * Finds the title for the page about to be shown by going back. For example, with history A,
     * B, C at current index 2, the title becomes B's URL. At index 0 it stays the intent URL, or
     * an empty string when that extra is missing.
     */
    private void refreshToolbarTitle() {
        String urlTarget = "";

        if (getIntent() != null && getIntent().getStringExtra(URL_TARGET) != null)
            urlTarget = getIntent().getStringExtra(URL_TARGET);

        // Reads a copy of the history list, so the index and items stay consistent while they are
        // inspected.
        WebBackForwardList history = browser.copyBackForwardList();

        int currentItemIndex = history.getCurrentIndex();

        if(currentItemIndex > 0)
            urlTarget = history.getItemAtIndex(currentItemIndex - 1).getUrl();

        setToolbarTitle(urlTarget);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hardware back press with history available goes back in the page and returns true.
        // That consumes the event, so the activity's own back handling does not also run for it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && browser.canGoBack()) {
            browser.goBack();

            refreshToolbarTitle();
            
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
