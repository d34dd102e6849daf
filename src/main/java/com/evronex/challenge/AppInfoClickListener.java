/*
 * Opens an app-information popup that shows, in a WebView, the page at the online-config
 * "marketUrl" address, then closes the popup it was clicked from. Its negative button leads back
 * to the QR-code popup, so the two popups can swap in either direction.
 */
package com.evronex.challenge;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.evronex.CET;
import com.evronex.R;
import com.evronex.widget.common.ListPopup;
import com.umeng.onlineconfig.OnlineConfigAgent;
import util.ui.tip.TipHelper;

final class AppInfoClickListener implements View.OnClickListener {
    private ListPopup popup;
    private DictionaryMenu menu;

    AppInfoClickListener(DictionaryMenu menu, ListPopup popup) {
        this.menu = menu;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        TipHelper.showToast(menu.activity, "正在读取应用信息...", Toast.LENGTH_LONG);
        // Sized to the full screen width and three quarters of its height, e.g. a 1920 px tall
        // screen gives 1440.
        ListPopup popup = new ListPopup(menu.activity,
                CET.getScreenWidth(),
                (CET.getScreenHeight() * 3) / 4);
        String url = OnlineConfigAgent.getInstance().getConfigParams(menu.activity, "marketUrl");
        WebView web = new WebView(menu.activity);
        web.setWebViewClient(new WebViewClient());
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        web.loadUrl(url);
        popup.setTitle("应用信息：").setNegativeButton("查看二维码", new QrCodeClickListener(menu, popup))
                .setPositiveButton("确定", null).setCustomView(web);
        popup.showAtLocation((View) menu.activity.findViewById(R.id.mainactivity),
                Gravity.CENTER, 0, 0);
        // The field holds the popup that owned the clicked button, not the new local one;
        // dismissing it leaves only the new popup shown.
        this.popup.dismiss();
    }
}
