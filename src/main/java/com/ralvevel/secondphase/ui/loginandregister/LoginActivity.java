/*
 * Login screen for phone-and-password login and for third-party login through ShareSDK with QQ,
 * WeChat and Sina Weibo. A phone login validates the inputs in onClick and sends a request whose
 * response goes to LoginWithAccountCallback; handleLoginResponse parses such a response, copies
 * the profile into AppConfig and preferences, then calls completeLogin. A third-party login starts
 * in authorizePlatform: ShareSDK answers through onComplete, onError or onCancel, which store the
 * profile in fields and post a Message through UIHandler, and handleMessage then calls
 * thirdPartyLogin with those fields. completeLogin resets the IM session, sets the JPush alias and
 * logs in to IM.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.easemob.chat.EMChatManager;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.LoginResponse;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.util.XmlTextFilter;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LoginActivity extends BaseActivity implements Handler.Callback, View.OnClickListener , PlatformActionListener{
    private EditText phoneInput;
    private EditText passwordInput;
    private TextView loginButton;
    private TextView forgotPasswordButton;
    private TextView registerButton;
    private TitleBarView titleBar;

    public static long lastClickTime = 0;

    /**
     * Profile of the most recently authorised third-party account: written by onComplete, then
     * read by thirdPartyLogin once the posted message reaches handleMessage.
     */
    private String thirdPartyUserId;
    private String nickname;
    private String gender;
    private String avatarUrl;
    private String birthday;

    /**
     * Each completeLogin call creates a new loading dialog and stores it here, replacing the
     * previous instance.
     */
    Dialog progressDialog;

    private final        String[]  shareConfigKeys = {"enableSSO(1,0)", "theme(classic,skyblue)", "title", "titleUrl",
            "text", "imagePath", "imageUrl", "url", "filePath", "comment", "site", "siteUrl",
            "venueName", "venueDescription"};
    /**
     * Looked up by getBooleanConfig; its initial capacity is the number of keys above.
     */
    private final        HashMap<String,  String> shareConfig      = new HashMap<String,  String>(shareConfigKeys.length);

    /**
     * Maps a ShareSDK action code to a readable label: 9 gives "ACTION_SHARE", and codes that are
     * not listed, such as 3 or 4, give "UNKNOWN".
     */
    private String describeShareAction(int action) {
        String descr = "UNKNOWN";
        switch (action) {
            case 1:
                descr = "ACTION_AUTHORIZING";
                break;
            case 2:
                descr = "ACTION_GETTING_FRIEND_LIST";
                break;
            case 6:
                descr = "ACTION_FOLLOWING_USER";
                break;
            case 5:
                descr = "ACTION_SENDING_DIRECT_MESSAGE";
                break;
            case 7:
                descr = "ACTION_TIMELINE";
                break;
            case 8:
                descr = "ACTION_USER_INFOR";
                break;
            case 9:
                descr = "ACTION_SHARE";
                break;


        }
        return descr;
    }

    // 标题栏
    private void initTitleBar() {
        titleBar = (TitleBarView) findViewById(R.id.titlebar);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("登录");
        titleBar.setOnTitleBarClickListener(new LoginTitleListener(this));
    }

    /**
     * Starts authorisation and profile fetch for the named platform; the outcome arrives later
     * through this activity's PlatformActionListener methods.
     */
    private void authorizePlatform(String name) {
        Platform plat = ShareSDK.getPlatform(name);
        // An existing valid authorisation is removed first, so the user goes through authorisation
        // again.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.SSOSetting(getBooleanConfig("enableSSO", true));
        plat.SSOSetting(false);
        // The listener is set before showUser, because showUser reports its result through it.
        plat.setPlatformActionListener(this);
        plat.showUser(null);
    }

    /**
     * Returns defValue when the key is absent; otherwise the trimmed value is compared
     * case-sensitively, so " yes " gives true while "TRUE" or "0" give false.
     */
    private boolean getBooleanConfig(String key, boolean defValue) {
        boolean value = defValue;
        if (shareConfig.containsKey(key)) {
            String v = shareConfig.get(key).trim();
            value = "1".equals(v) || "yes".equals(v) || "true".equals(v);
        }
        return value;
    }

    private void loginWithPhone(String phone, String password){ // 手机号登录
        // The device's ANDROID_ID is sent as client_id with every phone login.
        String clientId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        RequestManager manager = new RequestManager();
        manager.setShowProgress(true);
        // Values are concatenated into the query exactly as typed, so loginUrl must end where
        // "phone=" can follow; phone P and password W give loginUrl +
        // "phone=P&password=W&client_id=" + the id.
        String url = AppConfig.loginUrl + "phone=" + phone + "&password=" + password+ "&client_id=" + clientId;
        // The callback is given this activity together with the phone and password, the same
        // values that handleLoginResponse takes.
        manager.setCallback(new LoginWithAccountCallback(this, phone, password));
        manager.request(context, url);
    }

    /**
     * Parses the JSON body with Gson; only a return_code of exactly "1" counts as success, and any
     * other code shows the same error dialog.
     */
    final void handleLoginResponse(String content, String phone, String password) {
        com.google.gson.Gson parser = new com.google.gson.Gson();
        LoginResponse response = parser.fromJson(content, LoginResponse.class);
        if (response.getReturn_code().equals("1")) { // 登录成功
            // Concatenating with "" turns each value into a String before it goes into the static
            // AppConfig fields.
            AppConfig.userId = "" + response.getUser_id();
            AppConfig.nickname = response.getNickname();
            AppConfig.gender = response.getGender() + "";
            AppConfig.signature = response.getSignature() + "";
            AppConfig.userIcon = response.getUser_icon();
            AppConfig.userBackImage = response.getBack_image();
            AppConfig.birthday = response.getBirthday();
            AppConfig.level = response.getLevel() + "";
            // Only a non-empty phone updates the stored credentials; otherwise AppConfig.phone and
            // AppConfig.password keep their earlier values, and those earlier values are what get
            // written to preferences below.
            if (!StringUtils.isEmpty(phone)) {
                AppConfig.phone = phone;
                AppConfig.password = password;
            }

            // Mirrors the login flag and every AppConfig profile field into preferences, each
            // under its own key.
            PrefsUtils.putBoolean(context,"islogin",true);
            PrefsUtils.putString(context,
                    "nickname",
                    AppConfig.nickname);
            PrefsUtils.putString(context,
                    "gender",
                    AppConfig.gender);
            PrefsUtils.putString(context,
                    "signature",
                    AppConfig.signature);
            PrefsUtils.putString(context,
                    "user_id",
                    AppConfig.userId);
            PrefsUtils.putString(context,
                    "birthday",
                    AppConfig.birthday);
            PrefsUtils.putString(context,
                    "user_icon",
                    AppConfig.userIcon);
            PrefsUtils.putString(context,
                    "user_backimage",
                    AppConfig.userBackImage);
            PrefsUtils.putString(context,
                    "phone",
                    AppConfig.phone);
            PrefsUtils.putString(context,
                    "password",
                    AppConfig.password);
            PrefsUtils.putString(context,
                    "level",
                    AppConfig.level);

            // If either coordinate is missing in memory, both are reloaded from preferences.
            if (StringUtils.isEmpty(AppConfig.longitude) || StringUtils.isEmpty(AppConfig.latitude)) {
                AppConfig.longitude = PrefsUtils.getString2(context,
                        "longitude");
                AppConfig.latitude = PrefsUtils.getString2(context,
                        "latitude");
            }
            // Reached only on success, so the IM and push setup always runs with the user id
            // stored just above.
            completeLogin(AppConfig.userId);

        } else { // 登录失败
            DialogUtils.showMessageDialog(context, "手机号或密码错误！");
        }
    }

    /**
     * Sends the third-party profile held in the fields to the server; method is the platform name
     * chosen in handleMessage.
     */
    private void thirdPartyLogin(String method) {
        RequestManager manager = new RequestManager();
        manager.setShowProgress(true);
        // method is appended straight after the id with no separator, so id "abc" from QQ is sent
        // as third_party_id=abcQQ; ".jpg" is added to the avatar URL, and the nickname passes
        // through XmlTextFilter first.
        String url = AppConfig.thirdPartyLoginUrl + "third_party_id=" + thirdPartyUserId + method + "&register_origin_flg=3" +
                "&nickname=" + XmlTextFilter.removeInvalidXmlChars(nickname) + "&gender=" + gender +
                "&user_icon=" + avatarUrl+".jpg" + "&birthday=1990-01-01";
        // The URL always carries a fixed birthday parameter; a non-empty birthday field adds a
        // second one after it.
        if (!StringUtils.isEmpty(birthday)) {
            url += "&birthday=" + birthday;
        }
        manager.setCallback(new LoginWithoutAccountCallback(this));
        manager.request(context, url);
    }

    /**
     * Shows the loading dialog, then logs out of IM before setting the JPush alias to the user id
     * and logging in to IM as that user with a fixed password. Logging out first ends any earlier
     * IM session before the new login, and both results go to callbacks that receive this
     * activity.
     */
    private void completeLogin(String userId){ // 收尾工作
        progressDialog = DialogUtils.createLoadingDialog(context, "登陆中...");
        progressDialog.show();
        // 登出IM
        logout2();
        // 创建JPush别名
        JPushInterface.setAlias(getApplicationContext(), userId, new TagAliasResultCallback(this));
        // 构造IM账号和密码进行IM登陆
        EMChatManager.getInstance().login(userId, "123456", new ImLoginCallback(this));
    }

    /**
     * qqButton, wechatButton and weiboButton are declared at the end of the class, but they must
     * be found here, before bindClickListeners uses them.
     */
    private void initViews(){
        phoneInput = (EditText) findViewById(R.id.login_activity_phone);
        passwordInput = (EditText) findViewById(R.id.login_activity_password);
        loginButton = (TextView) findViewById(R.id.login_activity_start_login);
        forgotPasswordButton = (TextView) findViewById(R.id.login_activity_forgetpassword);
        registerButton = (TextView) findViewById(R.id.login_activity_start_register);
        qqButton = (ImageView) findViewById(R.id.login_activity_qq);
        wechatButton = (ImageView) findViewById(R.id.login_activity_wechat);
        weiboButton = (ImageView) findViewById(R.id.login_activity_weibo);
        // Must run after every findViewById above; otherwise a null view would fail when its
        // listener is set.
        bindClickListeners();
    }

    /**
     * All six views share onClick, which tells them apart by view id.
     */
    private void bindClickListeners(){
        loginButton.setOnClickListener(this);
        forgotPasswordButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);
    }

    /**
     * Called from completeLogin, so each login starts from a logged-out IM state.
     */
    @Override
    public void logout2() {
        // 退出环信登录
        EMChatManager.getInstance()
                .logout();
    }

    /**
     * Runs when UIHandler delivers a message posted by onComplete, onError or onCancel. arg1 is 1
     * for success, 2 for error and 3 for cancel, arg2 is the action code, and obj is the Platform.
     * Cancel has no case here, so it does nothing, and false is returned in every case.
     */
    @Override
    public boolean handleMessage(Message msg) {
        Platform plat = (Platform) msg.obj;

        describeShareAction(msg.arg2);
        switch (msg.arg1) {
            case 1: { // 授权成功
                // The platform name picks the method string for thirdPartyLogin; a name that
                // matches none of the three sends nothing.
                if(plat.getName().equals("SinaWeibo")){ // 新浪微博
                    thirdPartyLogin("SinaWeibo");
                } else if (plat.getName().equals("Wechat")) { // 微信好友
                    thirdPartyLogin("Wechat");
                } else if (plat.getName().equals("QQ")) { // QQ
                    thirdPartyLogin("QQ");
                }
            }
            break;
            case 2: { // 授权失败
                // Shown for an error from any platform; no retry is started.
                Toast.makeText(context, "第三方登录失败，请重试或者检查应用是否安装", Toast.LENGTH_SHORT).show();
            }
            break;
        }
        return false;
    }

    @Override
    public void onCancel(Platform arg0, int arg1) {
        // Code 3 has no case in handleMessage, so a cancelled authorisation leaves the screen as
        // it was.
        Message msg = new Message();
        msg.arg1 = 3;
        msg.arg2 = arg1;
        msg.obj = arg0;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onClick(View view){
        // Login checks run in this order: empty phone, empty password, phone not exactly 11
        // characters, password shorter than 6. The first failure shows a dialog, focuses the field
        // and stops. The two length checks also clear the field, so a 10-character phone is
        // rejected and wiped before the password length is checked.
        switch (view.getId()) {
            case R.id.login_activity_start_login: // 登录
                String phone = phoneInput.getText().toString();
                String password = passwordInput.getText().toString();
                if(phone.equals("")){
                    DialogUtils.showMessageDialog(context, "请输入手机号");
                    phoneInput.requestFocus();
                    break;
                }
                if(password.equals("")){
                    DialogUtils.showMessageDialog(context, "请输入密码");
                    passwordInput.requestFocus();
                    break;
                }
                if(phone.length() != 11){
                    DialogUtils.showMessageDialog(context, "请输入正确的手机号");
                    phoneInput.requestFocus();
                    phoneInput.setText("");
                    break;
                }
                if(password.length() < 6){
                    DialogUtils.showMessageDialog(context, "请输入正确的密码");
                    passwordInput.requestFocus();
                    passwordInput.setText("");
                    break;
                }
                loginWithPhone(phone, password);
                break;
            case R.id.login_activity_forgetpassword: // 忘记密码
                ActivityNavigator.startActivity(context, ForgetPassword1Activity.class);
                break;
            case R.id.login_activity_start_register: // 注册
                ActivityNavigator.startActivity(context, RegisterActivity.class);
                break;
            case R.id.login_activity_qq: // QQ
                authorizePlatform(QQ.NAME);
                break;
            case R.id.login_activity_wechat: // 微信
                authorizePlatform(Wechat.NAME);
                break;
            case R.id.login_activity_weibo: // 新浪微博
                authorizePlatform(SinaWeibo.NAME);
                break;
        }
    }

    /**
     * ShareSDK calls this with the fetched profile; it prints every entry, then reads
     * platform-specific keys into the shared fields. Gender becomes "1" for Weibo "m" or QQ "男"
     * and "2" for anything else, while WeChat's "sex" value is kept as given.
     */
    @Override
    public void onComplete(Platform plat, int action,
                           HashMap<String, Object> res) {
        if ("SinaWeibo".equals(plat.getName())) {
            Iterator iter = res.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                Object val = entry.getValue();
                System.out.println(key + " ==> " + val);
            }
            avatarUrl = res.get("avatar_large")
                    .toString();
            nickname = res.get("screen_name")
                    .toString()
                    .trim()
                    .replaceAll(" ", "");
            gender = res.get("gender")
                    .toString();
            if (gender.equals("m")) {
                gender = "1";
            } else {
                gender = "2";
            }
        } else if ("QQ".equals(plat.getName())) {
            Iterator iter = res.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                Object val = entry.getValue();
                System.out.println(key + " ==> " + val);
            }
            gender = res.get("gender")
                    .toString();
            nickname = res.get("nickname")
                    .toString()
                    .trim()
                    .replaceAll(" ", "");
            avatarUrl = res.get("figureurl_qq_2")
                    .toString();
            if (gender.equals("男")) {
                gender = "1";
            } else {
                gender = "2";
            }
        } else if ("Wechat".equals(plat.getName())) {
            Iterator iter = res.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                Object val = entry.getValue();
                System.out.println(key + " ==> " + val);
            }
            avatarUrl = res.get("headimgurl")
                    .toString();
            nickname = res.get("nickname")
                    .toString()
                    .trim()
                    .replaceAll(" ", "");
            gender = res.get("sex")
                    .toString();

        }
        // The id comes from the platform's stored authorisation data and is read for every
        // platform, even one that matches no branch above.
        thirdPartyUserId = plat.getDb()
                .getUserId();
        System.out.println("userId==" + nickname);

        // Posting code 1 through UIHandler leaves the follow-up login request to handleMessage.
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // ShareSDK is initialised before initViews wires the buttons that call authorizePlatform.
        ShareSDK.initSDK(this);

        initViews();
        initTitleBar();
    }

    @Override
    public void onError(Platform arg0, int arg1, Throwable arg2) {
        // The failure is printed and then posted as code 2, which handleMessage turns into a
        // toast.
        arg2.printStackTrace();
        Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = arg1;
        msg.obj = arg0;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * Assigned in initViews and used by bindClickListeners.
     */
    private ImageView qqButton;
    private ImageView wechatButton;
    private ImageView weiboButton;
}
