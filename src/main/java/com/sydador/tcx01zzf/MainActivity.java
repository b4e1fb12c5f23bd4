/*
 * Bridges a Unity game to a native channel SDK: the Unity side calls the public methods here
 * (Init, Login, Pay, SubmitExtraData, Logout, exit and store calls), and SDK results come back
 * through one listener that turns result codes into UnitySendMessage calls on the "SDK.SDKManager"
 * object. onCreate registers that listener and then starts SDK init at once, without waiting for
 * Unity. The init result is held until Unity has also asked for init, and both flags are only
 * touched on the UI thread. Every Activity lifecycle and result callback is also passed on to
 * SPluginWrapper after the superclass call.
 */
package com.sydador.tcx01zzf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.quanovo.androidutils.UnityPlayerActivity;
import com.sy.framework.SPluginWrapper;
import com.sy.framework.SYSDK;
import com.sy.framework.SYSDKListener;
import com.sy.framework.platform.SYSDKPlatform;
import com.unity3d.player.UnityPlayer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Log tag shared by every log line in this activity, including the SDK callback trace.
     */
    private static final String TAG = "SYSDK";
    String uid = "";
    String token = "";
    /**
     * Set by Unity's Init call and cleared once InitCallback has been sent; together with
     * sdkInitResult it lets the two events arrive in either order.
     */
    private boolean unityInitRequested = false;
    /**
     * Last SDK init outcome, "1" for code 1 and "0" for code 2; null means the SDK has not
     * answered yet. It is kept after dispatch, so a later Init call gets the stored result
     * straight away.
     */
    private String sdkInitResult = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is added to the window, so this
        // comes ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The listener is set before InitSdkOnUiThread so that init results (codes 1 and 2) have a
        // receiver. Codes 1, 2, 3, 5, 9 and 10 lead on to Unity; the others are only logged. A
        // code with no case leaves msg null and logs "msg:null".
        SYSDKPlatform.getInstance().setListener(new SYSDKListener() {
            @Override
            public void onCallBack(int code, Map<String, String> result) {
                String msg = null;
                switch (code) {
                    case 1://初始化成功
                        msg = "初始化成功";
                        // Goes through OnSdkInitResult rather than straight to Unity, so the
                        // result waits until Unity has called Init.
                        OnSdkInitResult("1");
                        break;
                    case 2://初始化失败
                        msg = "初始化失败";
                        OnSdkInitResult("0");
                        break;
                    case 3://登录成功
                        msg = "登录成功";
                        // userId and token are read from the result map under these exact keys and
                        // passed on to build the login string.
                        LoginSuccess(result.get("userId"), result.get("token"));
                        break;
                    case 4://登录失败
                        msg = "登录失败";
                        break;
                    case 5: // 账号切换-注销成功
                        msg = "账号切换-注销成功";
                        // Account switch is reported to Unity only on logout success (code 5);
                        // failure (code 6) is only logged.
                        UnityPlayer.UnitySendMessage("SDK.SDKManager", "SwitchAccountCallback", "ACTION_ACCOUNTSWITCH_LOGOUT_SUCCESS");
                        break;
                    case 6: // 账号切换失败
                        msg = "账号切换失败";
                        break;
                    case 7://支付成功
                        msg = "支付成功";
                        break;
                    case 8://支付失败
                        msg = "支付失败";
                        break;
                    case 9: // 第三方平台退出，请直接退出游戏
                        msg = "第三方平台退出，请直接退出游戏";
                        // Codes 9 and 10 both go to ExitCallback, told apart by the action string:
                        // 9 means the platform already showed its exit, 10 means the game must
                        // show its own.
                        UnityPlayer.UnitySendMessage("SDK.SDKManager", "ExitCallback", "ACTION_EXIT_FROM_PLATFORM");
                        break;
                    case 10: // 游戏自己退出，请调起自己的退出框
                        msg = "游戏自己退出，请调起自己的退出框";
                        UnityPlayer.UnitySendMessage("SDK.SDKManager", "ExitCallback", "ACTION_EXIT_FROM_GAME");
                        break;
                    case 13: // 实名制查询成功
                        msg = "实名制查询成功";
                        break;
                    case 14:
                        msg = "实名制查询失败";
                        break;
                }
                // The whole result map is logged for every code, and a null map is printed as
                // "null".
                Log.d(TAG, "msg:" + msg + "\t" + " result:" + (null == result ? null : result
                        .toString()));
            }
        });
        // Runs on the thread that calls onCreate, which is the UI thread, so init starts as soon
        // as the activity is created.
        InitSdkOnUiThread();
    }

    /**
     * 生命周期方法
     **/
    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle override below calls super first and then forwards the same event and
        // arguments to SPluginWrapper.
        SPluginWrapper.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SPluginWrapper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SPluginWrapper.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SPluginWrapper.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SPluginWrapper.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPluginWrapper.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SPluginWrapper.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SPluginWrapper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SPluginWrapper.onConfigurationChanged(newConfig);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SPluginWrapper.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SPluginWrapper.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SPluginWrapper.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限回调，转发给SDK
        SPluginWrapper.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public String GetChannel() {
        // Channel and sub-channel come from ChannelParams and are also placed into the login
        // string built in LoginSuccess.
        return ChannelParams.CHANNEL;
    }

    @Override
    public String GetSubChannel() {
        return ChannelParams.SUB_CHANNEL;
    }

    @Override
    public String GetAppId() {
        // Empty values from this getter and the two below still take a field in the login string,
        // so they show up as empty segments between "#" separators.
        return "";
    }

    @Override
    public String GetExData() {
        return "";
    }

    @Override
    public String GetLoginTimeStamp() {
        return "";
    }

    @Override
    public void Logout() {
        // Logout is an account switch; its outcome comes back through the listener as code 5 or 6.
        SYSDKPlatform.getInstance().doAccountSwitch();
    }

    public void doAccountSwitch() {
        SYSDKPlatform.getInstance().doAccountSwitch();
    }

    public void AutoReturn() {
        // The store call takes an integer mode; this method passes 1 and SingleDayExchange passes
        // 2.
        SYSDKPlatform.getInstance().doShowSuperStore(1);
    }

    public void SingleDayExchange() {
        SYSDKPlatform.getInstance().doShowSuperStore(2);
    }

    public void doExit() {
        SYSDKPlatform.getInstance().doExit();
    }

    @Override
    public void Init() {
        // Switches to the UI thread so both flags are only ever read and written on one thread,
        // whichever side finishes first.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                unityInitRequested = true;
                // If the SDK has already answered, this sends InitCallback now; if not, it does
                // nothing and OnSdkInitResult will send it later.
                DispatchSdkInitResult();
            }
        });
    }

    /**
     * Called from the SDK listener with "1" or "0"; the value is stored on the UI thread before a
     * dispatch is tried.
     */
    private void OnSdkInitResult(String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdkInitResult = result;
                DispatchSdkInitResult();
            }
        });
    }

    // Unity 请求初始化且 SDK 已有初始化结果时，才回调一次 Unity
    private void DispatchSdkInitResult() {
        // Example: Unity calls Init first, so the flag is true but the result is null, and this
        // returns. When code 1 arrives, the result becomes "1" and InitCallback "1" is sent once.
        if (!unityInitRequested || sdkInitResult == null) {
            return;
        }
        // Clearing the flag before sending means a repeated SDK result does not resend; only a new
        // Init call from Unity can trigger another callback.
        unityInitRequested = false;
        UnityPlayer.UnitySendMessage("SDK.SDKManager", "InitCallback", sdkInitResult);
    }

    private void InitSdkOnUiThread() {
        Log.d(TAG, "SDK 调用初始化，线程=" + Thread.currentThread().getName());
        Log.d(TAG, "渠道: " + ChannelParams.LABEL + " (" + ChannelParams.KEY + ") shortName=" + ChannelParams.SDK_SHORT_NAME + " versionDir=" + ChannelParams.VERSION_DIR);
        // Init parameters come from ChannelParams plus fixed "0" values for marketingArea and
        // language.
        Map<String, String> sdkParams = new HashMap<>();
        sdkParams.put("name", ChannelParams.SDK_NAME);
        sdkParams.put("shortName", ChannelParams.SDK_SHORT_NAME);
        sdkParams.put("direction", ChannelParams.SDK_DIRECTION);
        sdkParams.put("marketingArea", "0");
        sdkParams.put("language", "0");
        // Debug mode is set to false before init is called.
        SYSDK.getInstance().setDebug(false);
        SYSDK.getInstance().init(this, sdkParams);
    }

    @Override
    public void Login() {
        // Runs doLogin on the UI thread; the outcome comes back through the listener as code 3
        // (which leads to LoginSuccess) or code 4 (only logged).
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "SDK 调用登录，线程=" + Thread.currentThread().getName());
                SYSDKPlatform.getInstance().doLogin();
            }
        });
    }

    public void LoginSuccess(String userId, String token) {
        showLog("Login Success: uid=" + userId);
        // Builds eight "#"-separated fields in a fixed order that the Unity side splits by
        // position. With userId "u" and token "t" the result is "1#u##t#TCX_YG###2003", because
        // the timestamp, exData and appId getters return empty strings.
        StringBuilder sb = new StringBuilder();
        sb.append("1");
        sb.append("#");
        sb.append(userId);
        sb.append("#");
        sb.append(GetLoginTimeStamp());
        sb.append("#");
        sb.append(token);
        sb.append("#");
        sb.append(GetChannel());
        sb.append("#");
        sb.append(GetExData());
        sb.append("#");
        sb.append(GetAppId());
        sb.append("#");
        sb.append(GetSubChannel());
        UnityPlayer.UnitySendMessage("SDK.SDKManager", "LoginCallback", sb.toString());
    }

    /**
     * 提交数据
     * <p>
     * dataType = 2 //角色创建
     * dataType = 3 //角色进入游戏
     * dataType = 4 //角色升级
     * dataType = 9 //角色修改名称
     * <p>
     * serverID 服务器ID
     * serverName 服务器名称
     * zoneID 区ID
     * zoneName 区名称
     * roleID 角色ID
     * roleName 角色名称
     * Vip 游戏vip等级
     * moneyNum 游戏币数量(客户端用户的游戏币)
     * guildID 商会ID
     * roleLevel 角色等级
     */
    public void SubmitExtraData(String jsonParams) {
        // Null or empty input is logged and dropped, and the SDK is not called.
        if (jsonParams == null || jsonParams.isEmpty()) {
            Log.e(TAG, "SubmitExtraData: jsonParams is null or empty");
            return;
        }
        
        Log.d(TAG, "SubmitExtraData JSON: " + jsonParams);
        try {
            JSONObject json = new JSONObject(jsonParams);
            // A missing key, or a value that cannot be read as a number, falls back to 0 for these
            // three fields; text fields fall back to "".
            int dataType = json.optInt("dataType", 0);
            int serverID = json.optInt("serverID", 0);
            int moneyNum = json.optInt("moneyNum", 0);

            String serverName = json.optString("serverName", "");
            String zoneID = json.optString("zoneID", "");
            String zoneName = json.optString("zoneName", "");
            String roleID = json.optString("roleID", "");
            String roleName = json.optString("roleName", "");
            String roleLevel = json.optString("roleLevel", "");
            String guildID = json.optString("guildID", "");
            String vip = json.optString("Vip", "");
            String roleCreateTime = json.optString("roleCreateTime", "");
            String roleLevelUpTime = json.optString("roleLevelUpTime", "");
            String oldName = json.optString("oldName", "");

            Log.d(TAG, "SubmitExtraData parsed: dataType=" + dataType 
                    + ", serverId=" + serverID
                    + ", serverName=" + serverName 
                    + ", zoneID=" + zoneID 
                    + ", zoneName=" + zoneName 
                    + ", roleID=" + roleID 
                    + ", roleName=" + roleName
                    + ", roleLevel=" + roleLevel 
                    + ", guildID=" + guildID 
                    + ", Vip=" + vip
                    + ", moneyNum=" + moneyNum);

            // Base role map for every data type. zoneId and zoneName are filled from serverID and
            // serverName, not from the zoneID and zoneName keys.
            Map<String, String> params = new HashMap<>();
            params.put("roleId", roleID);                                       // 游戏内角色ID
            params.put("roleName", roleName);                                     // 游戏内角色名
            params.put("zoneId", String.valueOf(serverID));                           // 角色所在区服ID
            params.put("zoneName", serverName);                                // 角色所在区服名称
            params.put("partyName", guildID);                                  // 角色所属帮派
            params.put("roleLevel", roleLevel);                                     // 角色等级
            params.put("roleVipLevel", vip);                               // 角色vip等级
            params.put("balance", String.valueOf(moneyNum));                          // 角色游戏币余额

            // Only types 2, 3, 4 and 9 add extra entries or SDK calls; any other value, including
            // the default 0, still sends the base map through setRoleInfo.
            switch(dataType){
                case 9:
                    // 角色修改名称
                    params.put("oldName", oldName);                    // 角色旧名称
                    // Type 9 also tells the SDK the new name directly, apart from the role-info
                    // call below.
                    SYSDKPlatform.getInstance().onRoleNameUpdate(roleName);
                    Log.d(TAG, "onRoleNameUpdate called with name: " + roleName);
                    break;
                case 2:
                    // 角色创建
                    params.put("isNewRole", "1");                                   // 是否新建角色：0-否，1-是
                    break;
                case 3:
                    // 角色进入游戏
                    params.put("isNewRole", "0");
                    break;
                case 4:
                    // 角色升级
                    params.put("roleLevelUpTime", roleLevelUpTime);// 变更时间
                    // A level that is not an integer, such as "" or "10a", only skips
                    // onRoleLevelUpgrade; setRoleInfo is still called with the text level.
                    try {
                        int level = Integer.parseInt(roleLevel);
                        SYSDKPlatform.getInstance().onRoleLevelUpgrade(level);
                        Log.d(TAG, "onRoleLevelUpgrade called with level: " + level);
                    } catch (NumberFormatException e) {
                        Log.w(TAG, "Failed to parse roleLevel for onRoleLevelUpgrade: " + roleLevel);
                    }
                    break;
                default:
                    break;
            }

            // Called once for every input that parses as JSON, after any type-specific SDK call in
            // the switch.
            SYSDKPlatform.getInstance().setRoleInfo(params);
            Log.d(TAG, "SubmitExtraData success");
            
        } catch (JSONException e) {
            // Input that is not valid JSON is logged, and neither setRoleInfo nor any role SDK
            // call is made.
            Log.e(TAG, "SubmitExtraData JSON parse error: " + e.getMessage());
        }
    }

    /**
     * 提交数据 - 所有参数均为 String 的版本
     * 
     * JNI 方法签名：com.sydador.tcx01zzf.MainActivity.SubmitExtraData
     * (Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;
     *  Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;
     *  Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V
     * 
     * @param dataTypeStr 数据类型字符串：9=角色修改名称, 2=角色创建, 3=角色进入游戏, 4=角色升级
     * @param serverIdStr 服务器ID字符串
     * @param serverName 服务器名称
     * @param zoneID 区服ID（当前未使用）
     * @param zoneName 区服名称（当前未使用，使用serverName）
     * @param roleID 角色ID
     * @param roleName 角色名称
     * @param roleLevel 角色等级
     * @param guildID 公会/帮派ID或名称
     * @param vip VIP 等级
     * @param moneyNumStr 货币余额字符串
     * @param roleCreateTime 角色创建时间（当前未使用）
     * @param roleLevelUpTime 角色升级时间
     */
    public void SubmitExtraData(String dataTypeStr, String serverIdStr, String serverName,
            String zoneID, String zoneName, String roleID, String roleName,
            String roleLevel, String guildID, String vip,
            String moneyNumStr, String roleCreateTime, String roleLevelUpTime) {
        
        // 防止空指针：将 null 转换为空字符串或 0
        if (dataTypeStr == null) dataTypeStr = "0";
        // Nulls from the JNI caller become "0" for numeric fields and "" for text fields, so
        // parsing and map building never see null.
        if (serverIdStr == null) serverIdStr = "0";
        if (serverName == null) serverName = "";
        if (roleID == null) roleID = "";
        if (roleName == null) roleName = "";
        if (roleLevel == null) roleLevel = "";
        if (guildID == null) guildID = "";
        if (vip == null) vip = "";
        if (moneyNumStr == null) moneyNumStr = "0";
        if (roleLevelUpTime == null) roleLevelUpTime = "";
        
        Log.d(TAG, "SubmitExtraData (JNI): dataTypeStr=" + dataTypeStr 
                + ", serverIdStr=" + serverIdStr
                + ", serverName=" + serverName);
        
        // 解析数值类型参数
        int dataType = 0;
        // Each numeric field is parsed on its own; a bad value is logged and left at 0, and
        // processing goes on.
        try {
            dataType = Integer.parseInt(dataTypeStr);
        } catch (NumberFormatException e) {
            Log.w(TAG, "Failed to parse dataTypeStr: " + dataTypeStr);
        }
        
        int serverID = 0;
        try {
            serverID = Integer.parseInt(serverIdStr);
        } catch (NumberFormatException e) {
            Log.w(TAG, "Failed to parse serverIdStr: " + serverIdStr);
        }
        
        int moneyNum = 0;
        try {
            moneyNum = Integer.parseInt(moneyNumStr);
        } catch (NumberFormatException e) {
            Log.w(TAG, "Failed to parse moneyNumStr: " + moneyNumStr);
        }
        
        // 构建参数 Map
        Map<String, String> params = new HashMap<>();
        // Same field mapping as the JSON overload: serverID and serverName fill zoneId and
        // zoneName.
        params.put("roleId", roleID);
        params.put("roleName", roleName);
        params.put("zoneId", String.valueOf(serverID));
        params.put("zoneName", serverName);
        params.put("partyName", guildID);
        params.put("roleLevel", roleLevel);
        params.put("roleVipLevel", vip);
        params.put("balance", String.valueOf(moneyNum));
        
        // 根据 dataType 添加特定参数
        switch (dataType) {
            // In this overload type 9 calls onRoleNameUpdate but adds no oldName entry to the map.
            case 9:
                SYSDKPlatform.getInstance().onRoleNameUpdate(roleName);
                Log.d(TAG, "onRoleNameUpdate called with name: " + roleName);
                break;
            case 2:
                // 角色创建
                params.put("isNewRole", "1");
                break;
            case 3:
                // 角色进入游戏
                params.put("isNewRole", "0");
                break;
            case 4:
                // 角色升级
                params.put("roleLevelUpTime", roleLevelUpTime);
                // As in the JSON overload, a level that is not an integer only skips
                // onRoleLevelUpgrade; setRoleInfo below still runs.
                try {
                    int level = Integer.parseInt(roleLevel);
                    SYSDKPlatform.getInstance().onRoleLevelUpgrade(level);
                    Log.d(TAG, "onRoleLevelUpgrade called with level: " + level);
                } catch (NumberFormatException e) {
                    Log.w(TAG, "Failed to parse roleLevel for onRoleLevelUpgrade: " + roleLevel);
                }
                break;
            default:
                break;
        }
        
        Log.d(TAG, "SubmitExtraData calling setRoleInfo with: " + params.toString());
        // Always reached, whatever the dataType or parse failures, so the SDK gets role info on
        // every call.
        SYSDKPlatform.getInstance().setRoleInfo(params);
        Log.d(TAG, "SubmitExtraData success");
    }

    /**
     * 提交数据 - 数值类型版本
     */
    @Override
    public void SubmitExtraData(int dataType, int serverID, String serverName
            , String zoneID, String zoneName, String roleID, String roleName, String roleLevel, String guildID, String vip
            , int moneyNum, String roleCreateTime, String roleLevelUpTime) {
        // 转换为 String 参数版本
        SubmitExtraData(
                String.valueOf(dataType),
                String.valueOf(serverID),
                serverName,
                zoneID,
                zoneName,
                roleID,
                roleName,
                roleLevel,
                guildID,
                vip,
                String.valueOf(moneyNum),
                roleCreateTime,
                roleLevelUpTime
        );
    }

    /**
     * 支付
     * cpOrderID cp订单Id
     * productName 商品名称
     * productDesc 商品描述
     * productPrice 商品单价，单位为分
     * roleBalance 角色游戏币余额
     * serverID 服务器ID
     * zoneName 区名称
     * roleID 角色ID
     * roleName 角色名称
     * roleLevel 角色等级
     * roleVIP 角色vip等级
     * guildName 商会名称
     * cpOrderExtend cp订单扩展信息
     */
    @Override
    public void Pay(String cpOrderID, String productName, String productDesc, int productPrice, int productCount
            , int productNo, int roleBalance, String productId, String serverID,
                    String zoneName, String zoneID,
                    String roleID, String roleName, int roleLevel, String roleVIP,
                    String guildName, String guildID, String cpOrderExtend) {

        // Keeps the part of the role ID before the first "_", for example "123_45" becomes "123".
        // That prefix is used both in the order string and as roleId.
        String uniqueRoleId = roleID.split("_")[0];
        // Concatenates the role prefix, server ID, order ID and current time in milliseconds, for
        // example "123" + "7" + "A1" + time, into one string that goes in as productId.
        String cpOrderId = uniqueRoleId + serverID + cpOrderID + System.currentTimeMillis();
        Map<String, String> params = new HashMap<>();
        params.put("productId", cpOrderId);                                 // 商品ID
        params.put("productName", productName);                             // 商品名
        params.put("productDesc", productDesc);                             // 商品描述
        // Price arrives in fen and is turned into yuan text: 650 → 6.50 → "6.5", and 1000 → 10.00
        // → 1E+1 → "10". toPlainString is what stops the stripped value from printing in exponent
        // form.
        params.put("productPrice", new BigDecimal(productPrice).movePointLeft(2).stripTrailingZeros().toPlainString());    // 实际支付的金额，单位 元
        // Count is always sent as "1", and the productCount argument is not used here.
        params.put("productCount", "1");                                    // 购买数量
        params.put("productType", "0");                                     // 商品类型
        params.put("coinName", "妖晶");                                     // 游戏币名称
        params.put("coinRate", "100");                                      // 游戏币比例
        params.put("extendInfo", cpOrderExtend);                            // cp透传消息
        params.put("roleId", uniqueRoleId);                                         // 游戏内角色ID
        params.put("roleName", roleName);                                     // 游戏内角色名
        params.put("zoneId", serverID);                           // 角色所在区服ID
        params.put("zoneName", zoneName);                                // 角色所在区服名称
        params.put("partyName", guildName);                                  // 角色所属帮派
        params.put("roleLevel", "" + roleLevel);                                     // 角色等级
        params.put("roleVipLevel", roleVIP);                               // 角色vip等级
        params.put("balance", "" + roleBalance);                          // 角色游戏币余额
        // The map is built on the calling thread and captured by the Runnable, so it must not be
        // changed after this point. doPay runs on the UI thread, and its result comes back through
        // the listener as code 7 or 8.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "SDK 调用支付，线程=" + Thread.currentThread().getName());
                SYSDKPlatform.getInstance().doPay(params);
            }
        });

    }

    @Override
    public void CustomEvent(String eventId, String paramJson, String eventType) {

    }

    private void showMSGDialog(String msg) {
        // Builds a cancelable alert showing msg with one button that only dismisses it; it must be
        // called on the UI thread.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
