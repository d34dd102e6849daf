/*
 * Owns the main activity's dictionary-selection menu. It loads the dictionary list, restores the
 * saved checked positions and applies them to the menu icon and the app-wide dictionary list. It
 * then builds the selection popup with confirm and online-fetch buttons. The listener classes
 * share this instance and reach its package fields to persist a new selection, list online
 * dictionaries, or swap between the QR-code and app-info popups. Construction also sets up speech
 * playback and the online config fetch. For a signed-in user it also updates the token when the
 * stored token date is not today.
 */
package com.evronex.challenge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.evronex.AppModule;
import com.evronex.CET;
import com.evronex.R;
import com.evronex.activity.MainActivity;
import com.evronex.activity.RecordActivity;
import com.evronex.adapter.DicSelectAdapter;
import com.evronex.database.CetDatabase;
import com.evronex.entity.CetUser;
import com.evronex.entity.exam.Dic;
import com.evronex.widget.common.ListPopup;
import com.kl.cache.CacheManager;
import com.umeng.onlineconfig.OnlineConfigAgent;
import util.ui.tip.TipHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DictionaryMenu implements AppModule {

    /**
     * Dictionaries that the checked positions index into; read from the database once it has been
     * initialized, otherwise the defaults.
     */
    List<Dic> dicList;
    DicSelectAdapter dicAdapter;
    ListPopup menuPopup;
    CacheManager preferences;
    MainActivity activity;
    private boolean initialized = false;
    private int iconResId = R.drawable.icon_menu_under;

    public DictionaryMenu(MainActivity activity) {
        this.activity = activity;
        preferences = CacheManager.getInstance(activity);
        // Whether the database has been set up, read from the "sqlite" preferences; it picks the
        // source of dicList.
        initialized = activity.getSharedPreferences("sqlite", Context.MODE_PRIVATE)
                .getBoolean("hasInit", false);

        if (initialized) {
            CET.getDatabase();
            dicList = CetDatabase.listDictionaries();
        } else {
            dicList = DictionaryManager.defaultDics();
        }

        // Saved ids are positions into dicList, so they are applied only after dicList is loaded;
        // applying also rewrites the saved ids and sets the icon.
        List<Integer> ids = Arrays.asList(DictionaryManager.loadDicIds(
                activity));
        applyDictSelection(ids);

        menuPopup = new ListPopup(activity);

        if (initialized) {
            CET.getDatabase();
            dicList = CetDatabase.listDictionaries();
        }
        dicAdapter = new DicSelectAdapter(activity, dicList);
        // The adapter starts with the saved positions checked, so opening the menu shows the
        // current selection.
        dicAdapter.setChecked(true, DictionaryManager.loadDicIds(activity));
        menuPopup.setAdapter(dicAdapter);
        menuPopup.setTitle("请选择一个或多个词库")
                .setPositiveButton("确定", new ConfirmClickListener(this))
                .setNegativeButton("从网上获取更多", new OnlineDictClickListener(this));

        SpeechPlayer.initialize(activity);

        OnlineConfigAgent.getInstance().updateOnlineConfig(activity);
        OnlineConfigAgent.getInstance().setOnlineConfigListener(new OnlineConfigListener(this));
        CetUser current = CET.getCurrentUser();
        // Runs only for a signed-in user whose cached token date differs from today;
        // TokenUpdateListener stores today's date on success, so a later construction the same day
        // skips the update.
        if (!WordDatabase.getCurrentDate().equals(preferences.get("user_token"))
                && current != null && current.getObjectId() != null) {
            current.setToken(WordDatabase.getCurrentDate());
            current.update(new TokenUpdateListener(this));
        }
    }

    /**
     * Turns checked positions into the selected dictionaries and saves them as a '#'-terminated
     * string, e.g. [0, 2] becomes "0#2#". It then picks the menu icon. Each position must be a
     * valid index into dicList. With an empty list the saved string is empty, and the icon,
     * iconResId and CET's dictionary list keep their previous values.
     */
    final void applyDictSelection(List<Integer> checked) {
        List<Dic> dics = new ArrayList<>();
        String ids = "";
        for (int i = 0; i < checked.size(); i++) {
            dics.add(dicList.get(checked.get(i)));
            ids += checked.get(i) + "#";
        }
        DictionaryManager.saveDicIds(activity, ids);

        int resId = R.drawable.icon_menu_under;
        if (!dics.isEmpty()) {
            // One dictionary gives its own CET4 or CET6 icon. For several, exactly CET4 then CET6
            // gives the combined icon, a CET4 or CET6 first gives that set icon, and anything else
            // gives the default; only the first two names are checked, in checked order.
            if (dics.size() == 1) {
                if (dics.get(0).getName().equals("CET4")) {
                    resId = R.drawable.icon_menu_cet4;
                } else if (dics.get(0).getName().equals("CET6")) {
                    resId = R.drawable.icon_menu_cet6;
                } else {
                    resId = R.drawable.icon_menu_under;
                }
            } else {
                if (dics.get(0).getName().equals("CET4")) {
                    if (dics.size() == 2
                            && dics.get(1).getName().equals("CET6")) {
                        resId = R.drawable.icon_menu_cet46;
                    } else {
                        resId = R.drawable.icon_menu_cet4_files;
                    }
                } else if (dics.get(0).getName().equals("CET6")) {
                    resId = R.drawable.icon_menu_cet6_files;
                } else {
                    resId = R.drawable.icon_menu_under;
                }
            }

            ImageButton button = (ImageButton) activity.findViewById(R.id.btn_menu);
            // The button may be absent from the current layout; iconResId still records the choice
            // for getIconResId.
            if (button != null)
                button.setImageResource(resId);
            iconResId = resId;

            CET.setDicList(dics);
        }
    }

    /**
     * Refreshes the checkbox state before showing the popup centred, offset 50 px vertically.
     */
    public final void refreshAndShow() {
        dicAdapter.notifyDataSetChanged();
        menuPopup.showAtLocation((View) activity.findViewById(R.id.mainactivity), Gravity.CENTER, 0, 50);
    }

    /**
     * Lists the online dictionaries in a dialog and marks those already in dicList with the local
     * suffix; the item listener gets the same labels and dictionaries, so positions match.
     */
    public final void showOnlineDicts(final List<Dic> dics) {
        ListView dictList = new ListView(activity);
        dictList.setBackgroundColor(Color.WHITE);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("网络词库").setView(dictList).setNegativeButton("确定", null)
                .create();

        final ArrayList<String> list = new ArrayList<>();
        for (Dic dic : dics) {
            if (this.dicList.contains(dic)) {
                list.add(dic.getDicName() + "(本地)");
            } else {
                list.add(dic.getDicName());
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list);
        dictList.setAdapter(adapter);
        dictList.setOnItemClickListener(new DictItemClickListener(this, dialog, list, dics));
        dialog.show();
    }

    /**
     * Shows the image at the online-config "qrcode" address by wrapping it in an HTML img tag in a
     * WebView, in a popup half the screen height. Its negative button switches to the app-info
     * popup, which dismisses this one.
     */
    public final void showQrCode() {
        TipHelper.showToast(activity, "正在读取二维码...", Toast.LENGTH_LONG);
        ListPopup popup = new ListPopup(activity, CET.getScreenWidth(),
                CET.getScreenHeight() / 2);
        String url = OnlineConfigAgent.getInstance().getConfigParams(activity, "qrcode");
        WebView web = new WebView(activity);
        web.setWebViewClient(new WebViewClient());
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        String html = "<html><center><img src=\"" + url + "\"></html>";
        web.loadDataWithBaseURL("http://", html, "text/html",
                "utf-8", "");

        popup.setTitle("应用二维码：").setNegativeButton("查看应用信息", new AppInfoClickListener(this, popup))
                .setPositiveButton("确定", null).setCustomView(web);
        popup.showAtLocation((View) activity.findViewById(R.id.mainactivity),
                Gravity.CENTER, 0, 0);
    }

    /**
     * Icon set by the last non-empty selection, or the default icon.
     */
    public final int getIconResId() {
        return iconResId;
    }

    public final void openRecordActivity() {
        Intent intent = new Intent(activity, RecordActivity.class);
        activity.startActivity(intent);
    }
}
