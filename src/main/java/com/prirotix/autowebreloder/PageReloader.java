package com.prirotix.autowebreloder;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import c.b.c.k;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import ads.AdManager;
import ads.LateBannersTask;
import ads.InterstitialShowCallback;
import ads.UrlLoadTask;
import ads.ReloadConfig;
import ads.AutoReloadToggleListener;
import ads.RewardListener;
import ads.RewardedShowCallback;
import ads.ScrollToBottomTask;
import ads.LinkLongClickListener;

/**
 * Main screen with a WebView whose address is kept under "url". Reloader rows are stored under
 * keys that end with their row index.
 */
public class PageReloader extends k {
    public static final int DEFAULT_MODE = 0;
    public EditText urlEditText;
    public WebView webView;
    public LinearLayout reloadLayout;
    public LayoutInflater inflater;
    public AdManager adManager;
    public int pageCount = 0;

    // The first pages are added directly; later ones are added after an interstitial or rewarded ad
    public void addPageToReload(View view) {
        // With counts 0 to 5, a row is added directly, which allows six rows. With counts 6 to 15,
        // an interstitial is shown first. Above 15, a rewarded ad is shown. The ad branches add no
        // row here and leave pageCount unchanged.
        if (pageCount > 15) {
            RewardedAd rewardedAd = adManager.rewardedAd;
            if (rewardedAd != null) {
                rewardedAd.setFullScreenContentCallback(new RewardedShowCallback(adManager));
                rewardedAd.show(this, new RewardListener(adManager));
            } else if (adManager.rewardLoaded) {
                UnityAds.show(this, "Reward", new UnityAdsShowOptions(), adManager.showListener);
            } else {
                // With neither ad ready, the user gets only a toast and no row is added.
                Toast.makeText(this, getString(R.string.ad_load_failed), Toast.LENGTH_SHORT).show();
            }
        } else if (pageCount > 5) {
            InterstitialAd interstitialAd = adManager.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(adManager));
                interstitialAd.show(this);
            } else if (adManager.interstitialLoaded) {
                UnityAds.show(this, "InterstitialAndroid", new UnityAdsShowOptions(), adManager.showListener);
            } else {
                Toast.makeText(this, getString(R.string.ad_load_failed), Toast.LENGTH_SHORT).show();
            }
        } else {
            addPageRow();
        }
    }

    public void loadButtonClick(View view) {
        String url = urlEditText.getText().toString();
        runOnUiThread(new UrlLoadTask(this, url));
    }

    @Override
    public void onBackPressed() {
        // Back moves through WebView history first; super.onBackPressed() runs only when there is no
        // page to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        urlEditText = findViewById(R.id.urlET);
        urlEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit saves the full text, so the last value is what onCreate loads on the
                // next start.
                getPreferences(MODE_PRIVATE).edit().putString("url", urlEditText.getText().toString()).apply();
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });
        webView = findViewById(R.id.webView);
        reloadLayout = findViewById(R.id.reloadLay);
        inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        adManager = new AdManager(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Opens the last saved address, or the fallback when none has been saved yet.
        webView.loadUrl(getPreferences(MODE_PRIVATE).getString("url", "https://google.com"));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // setText also fires the watcher above, so each finished page's URL is saved under
                // "url".
                urlEditText.setText(url);
            }
        });
        webView.setOnLongClickListener(new LinkLongClickListener(this, new LinkCopyHandler()));
        new Thread(new LateBannersTask(this)).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The WebView is paused and resumed together with the activity.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }

    public void openProVersion(View view) {
        try {
            // Tries the market scheme first. If no app handles it, ActivityNotFoundException leads
            // to the web store address.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.autowebpagereloaderpro")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.autowebpagereloaderpro")));
        }
    }

    public void addPageRow() {
        View view = inflater.inflate(R.layout.page_reloader, null);
        reloadLayout.addView(view);
        // Keys are built from the current index. For example, with pageCount 2 they are "url2",
        // "time2" and "period2". Missing keys give empty text and period 0.
        ReloadConfig page = new ReloadConfig(pageCount, getPreferences(MODE_PRIVATE).getString("url" + pageCount, ""),
                getPreferences(MODE_PRIVATE).getString("time" + pageCount, ""),
                getPreferences(MODE_PRIVATE).getInt("period" + pageCount, 0));
        EditText urlField = view.findViewById(R.id.urlET);
        Switch startSwitch = view.findViewById(R.id.startButton);
        Spinner spinner = view.findViewById(R.id.spinner);
        EditText timeField = view.findViewById(R.id.timeET);
        TextView counterView = view.findViewById(R.id.counterTV);
        urlField.setText(page.url);
        timeField.setText(page.time);
        counterView.setText(String.format(getResources().getString(R.string.reloaded_n_times), page.reloadCount));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item,
                getResources().getStringArray(R.array.time));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The stored period is a position in R.array.time, so it must stay within that array's
        // length.
        spinner.setSelection(page.period);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                // Saving uses page.id, which is fixed when the row is built, not pageCount, which
                // has moved on by the time this runs.
                getPreferences(MODE_PRIVATE).edit().putInt("period" + page.id, position).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        urlField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getPreferences(MODE_PRIVATE).edit().putString("url" + page.id, urlField.getText().toString()).apply();
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });
        timeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getPreferences(MODE_PRIVATE).edit().putString("time" + page.id, timeField.getText().toString()).apply();
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });
        startSwitch.setOnCheckedChangeListener(new AutoReloadToggleListener(this, startSwitch, timeField, urlField, spinner, counterView, page));
        // The increment comes after the ReloadConfig is built, so the first row gets id 0 and keys
        // ending in 0.
        pageCount++;
        ScrollView scrollView = findViewById(R.id.scrollView2);
        // Posting defers the scroll until the new row has been laid out.
        scrollView.post(new ScrollToBottomTask(scrollView));
    }

    // Copies a link received in the message data to the clipboard
    public class LinkCopyHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String url = (String) message.getData().get("url");
            // A message without a "url" value does nothing.
            if (url != null) {
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("label", url));
                Toast.makeText(getApplicationContext(), getString(R.string.link_copied), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
