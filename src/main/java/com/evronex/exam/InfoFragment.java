/*
 * Shows the current user's profile screen: name and declaration fields, the studied-word count,
 * version and about text, two progress charts, and buttons for update check, feedback, QR code,
 * records, settings, sharing and avatar choice. initView opens the readable database and fills the
 * fields. It then hands WordRateLoader and DailyRecordLoader to a three-thread executor; they fill
 * recordItems, or dailyCounts and dailyDates, and send 1201 or 1202. handleMessage turns those
 * messages into a bar or line chart on the handler's thread. refreshLists attaches the four scroll
 * listeners to their containers, onDestroyView clears those containers, and button clicks arrive
 * through xUtils @Event bindings.
 */
package com.evronex.exam;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.update.BmobUpdateAgent;

import com.evronex.CET;
import com.evronex.R;
import com.evronex.activity.MainActivity;
import com.evronex.challenge.WordDatabase;
import com.evronex.challenge.UserUpdater;
import com.evronex.entity.CetUser;
import com.evronex.contact.ContactFragment;
import com.evronex.widget.info.DiscrollLinearLayout;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import util.ui.tip.TipHelper;

/**
 * 个人信息界面
 *
 */
public final class InfoFragment extends BaseFragment implements Handler.Callback {
    /**
     * Built with this fragment as its callback on the thread that creates the fragment; the
     * loaders post 1201 and 1202 here so the charts are built on that thread.
     */
    Handler handler = new Handler(this);
    @ViewInject(R.id.ovalavatar_img) private ImageView avatarView;
    @ViewInject(R.id.name_edit_text) private EditText nameInput;
    @ViewInject(R.id.user_declaration) private EditText declarationInput;
    @ViewInject(R.id.word_count) private TextView wordCountText;
    @ViewInject(R.id.week_rank_chart) RelativeLayout weekRankLayout;
    @ViewInject(R.id.rank_chart) RelativeLayout dayRankLayout;
    @ViewInject(R.id.week_rank_list) private DiscrollLinearLayout weekRankList;
    @ViewInject(R.id.layout_recyclerview) private DiscrollLinearLayout dayRankList;
    @ViewInject(R.id.button_manage_record) Button recordButton;
    @ViewInject(R.id.button_settings) Button settingsButton;
    @ViewInject(R.id.button_share) Button shareButton;
    @ViewInject(R.id.button_swich_setting) Button qrcodeButton;
    @ViewInject(R.id.button_credits) Button checkUpdateButton;
    @ViewInject(R.id.user_declaration_layout) private DiscrollLinearLayout dayRankHolder;
    @ViewInject(R.id.app_version_text) private TextView versionText;
    @ViewInject(R.id.info_about) TextView aboutText;
    @ViewInject(R.id.button_set_alarm) TextView tipText;
    @ViewInject(R.id.button_feedback) private Button feedbackButton;
    @ViewInject(R.id.rank_rounded_layout) private DiscrollLinearLayout weekRankHolder;
    @ViewInject(R.id.qrcodeImageView) ImageView qrcodeImage;

    /**
     * Filled by WordRateLoader off the main thread and read only when message 1201 arrives.
     */
    List<com.marshalchen.common.uimodule.chart.ChartEntry> recordItems;
    /**
     * Filled by DailyRecordLoader together with dailyDates; message 1202 passes both lists to
     * LineChartView.
     */
    List<Integer> dailyCounts;
    List<String> dailyDates;
    /**
     * Opened readable in initView before either loader starts.
     */
    SQLiteDatabase database;
    /**
     * Three threads, so both chart loaders can run at the same time.
     */
    private Executor executor = Executors.newFixedThreadPool(3);

    /**
     * The four panels' scroll animations; refreshLists calls a() to reset each one just before
     * passing it to addChild.
     */
    private com.marshalchen.common.uimodule.discrollview.a_2 weekRankScroll = new InfoScrollFadeListener(this);
    private com.marshalchen.common.uimodule.discrollview.a_2 dayRankScroll = new InfoScrollSlideListener(this);

    private com.marshalchen.common.uimodule.discrollview.a_2 dayHolderScroll =new InfoScrollTextListener(this);
    private com.marshalchen.common.uimodule.discrollview.a_2 weekHolderScroll=new InfoScrollQrcodeListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_info;
    }

    @Override
    public String getPageName() {
        return "info";
    }

    /**
     * 显示已经背诵的单词个数
     */
    private void showWordCount() {
        // The empty-string concatenation makes a String; passing an int to setText would be read
        // as a resource id.
        wordCountText.setText(WordDatabase.countStudiedWords()+"");
    }

    /**
     * 从在线参数中读取关于信息
     */
    private void loadAbout() {
        try {
            // If the package lookup fails, the version text keeps whatever the layout gave it.
            String pkName = activity.getPackageName();
            String versionName = activity.getPackageManager()
                    .getPackageInfo(pkName, 0).versionName;
            versionText.setText("v " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // do nothing
        }
        // A missing or empty "about" online parameter falls back to the built-in text.
        String about = OnlineConfigAgent.getInstance().getConfigParams(activity, "about");
        if (about == null || "".equals(about)) {
            about = "作者Ada_Wren\n欢迎提供意见\n\n如想加入本应用的制作亦可联系";
        }
        aboutText.setText(about);
    }

    /**
     * 初始化个人信息界面的背诵历史列表
     */
    private void refreshLists() {
        weekRankScroll.a();
        weekRankList.addChild(weekRankScroll);
        dayRankScroll.a();
        dayRankList.addChild(dayRankScroll);
        dayHolderScroll.a();
        dayRankHolder.addChild(dayHolderScroll);
        weekHolderScroll.a();
        weekRankHolder.addChild(weekHolderScroll);
    }

    /**
     * 显示当前用户信息（头像、名号、昵称等）
     */
    private void loadUser() {
        CetUser user = CET.getCurrentUser();
        if (user != null) {
            // An alias equal to "CETer" is left out of the name field, so the field stays empty.
            if (!"CETer".equals(user.getAliasRaw())){
                nameInput.setText("" + user.getAliasRaw());
            }
            // A null declaration leaves the field untouched.
            if (user.getRankDeclaration() != null)
                declarationInput.setText("" + user.getRankDeclaration());
        }
        // show avatar picture
        x.image().bind(avatarView, CET.getUserIconUrl(),
                new ImageOptions.Builder().setFailureDrawableId(R.drawable.user_male).build());
    }


    /**
     * 加载一周排行
     */
    private void fetchWeekRank() {
        // Runs on an executor thread and sends 1201 when recordItems is filled.
        executor.execute(new WordRateLoader(this));
    }

    /**
     * 加载排行
     */
    private void fetchDayRank() {
        // Runs on an executor thread and sends 1202 when dailyCounts and dailyDates are filled.
        executor.execute(new DailyRecordLoader(this));
    }



    @Override
    public void initView() {
        // The database is opened before the loaders start; the charts appear later, whenever each
        // loader's message arrives, after the rest of initView has run.
        database = CET.getDatabase().getReadableDatabase();
        loadUser();
        showWordCount();
        fetchWeekRank();
        fetchDayRank();
        refreshLists();
        loadAbout();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each case adds a new chart view to its layout, so a second message of the same kind
        // would add a second chart.
        switch (msg.what) {
            case 1201:
                com.marshalchen.common.uimodule.chart.BarChartView barChartView = new com.marshalchen.common.uimodule.chart.BarChartView(
                        activity, recordItems);
                weekRankLayout.addView(barChartView);
                // The chart layout is registered as ignored with the side menu, so gestures on the
                // chart are not taken as menu swipes.
                activity.getSideMenu().addIgnoredView(weekRankLayout);
                break;
            case 1202:
                com.marshalchen.common.uimodule.chart.LineChartView lineChartView = new com.marshalchen.common.uimodule.chart.LineChartView(
                        activity, dailyCounts, dailyDates);
                dayRankLayout.addView(lineChartView);
                activity.getSideMenu().addIgnoredView(dayRankLayout);
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the scroll listeners that refreshLists attached to the four containers.
        weekRankList.clearChildren();
        dayRankList.clearChildren();
        dayRankHolder.clearChildren();
        weekRankHolder.clearChildren();
    }

    /**
     * 检查更新
     */
    @Event(R.id.button_credits)
    private void showCheckUpdate(View v) {
        TipHelper.showToast(activity, "正在检查更新...", Toast.LENGTH_LONG);
        BmobUpdateAgent.forceUpdate(activity);
    }

    /**
     * 反馈入口
     */
    @Event(R.id.button_feedback)
    private void showFeedback(View v) {
        // Adds ContactFragment over the title_fragment container and records the step on the back
        // stack, so Back removes it and returns here.
        getFragmentManager().beginTransaction()
                .addToBackStack(null)
                .setCustomAnimations(android.R.animator.fade_in,
                        android.R.animator.fade_out)
                .add(R.id.title_fragment, new ContactFragment())
                .commit();
    }

    /**
     * 显示二维码
     */
    @Event(R.id.button_swich_setting)
    private void showQrcode(View v) {
        activity.getDataManager().showQrCode();
    }

    /**
     * 显示个人单词记录管理界面
     */
    @Event(R.id.button_manage_record)
    private void showRecordManage(View v) {
        activity.getDataManager().openRecordActivity();
    }

    /**
     * 设置
     */
    @Event(R.id.button_settings)
    private void showSettings(View v) {
        activity.openSettings();
    }

    /**
     * 分享：应用名和"marketUrl"在线参数（为空时只有应用名）
     */
    @Event(R.id.button_share)
    private void showShare(View v) {
        // The "marketUrl" online parameter is appended after the app label.
        String url = OnlineConfigAgent.getInstance().getConfigParams(activity, "marketUrl");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // trim drops the trailing space when the URL is empty, so the label plus "" gives just the
        // label.
        intent.putExtra(Intent.EXTRA_TEXT, (activity.getApplicationInfo()
                .loadLabel(activity.getPackageManager()) + " " + url).trim());
        // The chooser title is the share button's own text.
        startActivity(Intent.createChooser(intent, shareButton.getText()));
    }

    /**
     * 获取头像图片
     */
    @Event(R.id.avatar_layout)
    private void updateHead(View v) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(intent, MainActivity.RESULT_LOAD_IMAGE);// MainActivity在回调中处理
    }

    /**
     * 提交信息。
     */
    @Event(R.id.confirm_info)
    private void updateInfo(View v) {
        // A fresh CetUser carries only the alias and declaration set below; UserUpdater sends it
        // and InfoUpdateListener handles the reply.
        final CetUser user = new CetUser();
        String name = nameInput.getText().toString();
        Toast toast;
        // The trimmed length must be 2 to 11, and the trimmed text is saved. For example "  ab  "
        // passes and saves "ab".
        if (name.trim().length() < 2 || name.trim().length() > 11) {
            toast = Toast.makeText(activity, "名字长度不符，应为2-11个字符",
                    Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        user.setAlias(name.trim());
        // The declaration is saved untrimmed and may be empty.
        user.setRankDeclaration(declarationInput.getText().toString());

        UserUpdater.updateUser(user, new InfoUpdateListener(this));
    }

}
