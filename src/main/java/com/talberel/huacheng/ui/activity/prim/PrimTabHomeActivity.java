/*
 * Hosts the app's main tabbed screen: five bottom tabs switch one content container between lazily
 * created fragments (home, product React Native page, messages, order web page, mine). On creation
 * it wires the tab views, shows the home tab and requests the module tree from the server. Each
 * enCode in that tree decides which of the home, product and shop tabs become visible, and the
 * list of codes is kept so the tab bar can be rebuilt later. Network calls run through Retrofit
 * and RxJava; their disposables collect in one CompositeDisposable that is disposed in onDestroy.
 * EventBus events and a broadcast receiver trigger refreshes, tab jumps, tab bar visibility
 * changes and logout, with the token re-read from the last LitePal UserDBModel row.
 */
package com.talberel.huacheng.ui.activity.prim;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.smtt.sdk.CookieManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talberel.huacheng.R;
import com.talberel.huacheng.ui.activity.h5.BaseX5Activity;
import com.talberel.huacheng.ui.activity.h5.BaseX5Fragment;
import com.talberel.huacheng.ui.fragment.HomeNewFragment;
import com.talberel.huacheng.ui.fragment.MessageNewFragment;
import com.talberel.huacheng.ui.fragment.MineNewFragment;
import com.talberel.huacheng.ui.fragment.tab.OrderH5Fragment;
import com.talberel.huacheng.utils.ToastUtils;
import com.talberel.huacheng.utils.tab.UIUtils;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.interfacePackage.CallBackFunction;
import com.talberel.huacheng.wxapi.WXPayEntryActivity;
import com.talberel.lib_base.IMessageCount;
import com.talberel.lib_base.bean.HomeDataBean;
import com.talberel.lib_base.bean.MessageBean;
import com.talberel.lib_base.database.CurrentUser;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.event.ChangeStatusBar;
import com.talberel.lib_base.helper.preference.PreferencesUtil;
import com.talberel.lib_base.net.AppUrl;
import com.talberel.lib_base.net.BaseResponse;
import com.talberel.lib_base.net.BaseResponseNew;
import com.talberel.lib_base.net.RetrofitManager;
import com.talberel.lib_base.net.exception.ExceptionHandle;
import com.talberel.lib_base.rx.SchedulerUtils;
import com.talberel.lib_base.userbean.Logout;
import com.talberel.lib_base.userbean.RefreshData;
import com.talberel.lib_base.userbean.RefreshMsg;
import com.talberel.lib_base.userbean.RefreshTabBar;
import com.talberel.lib_base.userbean.UserBean;
import com.talberel.lib_base.utlis.RequestBodyUtils;
import com.talberel.lib_base.utlis.update.CheckForUpdate;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.google.gson.Gson;
import com.lc.lf.api.init.InitManager;
import com.lc.lib.dispatch.util.JsonHelper;
import com.lc.lib.rn.react.BundlePackageHelper;
import com.mm.android.lc.PreferencesHelper;
import com.mm.android.lc.event.ShowPermissionsEvent;
import com.mm.android.lc.react.entity.RnInfo;
import com.mm.android.lc.react.production.ProductRNFragment;
import com.mm.android.lc.react.production.ProductUnpackRNFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

@Route(path = "/activity/PrimTabHomeActivity")
public class PrimTabHomeActivity extends BaseX5Activity implements View.OnClickListener, DefaultHardwareBackBtnHandler,IMessageCount {

    /**
     * Filled by ARouter injection from the launching intent's "token" extra, and later overwritten
     * from the stored UserDBModel on refresh events. It is the token used for the home data
     * request.
     */
    @Autowired(name = "token")
    public String authToken;
    /**
     * These are assigned only in initTabViews, so any method that touches them must run after it.
     */
    public View homeTabLayout, productTabLayout, messageTabLayout, shopTabLayout, mineTabLayout,mainTabLayout,homeContentLayout;

    public ImageView tabHomeIcon, tabMessageIcon, tabProductIcon, tabMineIcon,tabShopIcon;
    public TextView tabHomeText, tabMessageText, tabProductText, tabMineText,tabShopText;
    public TextView mMessageCount;
    public HomeNewFragment homeFragment;
    public MessageNewFragment messageFragment;
    public OrderH5Fragment orderFragment;
    public ProductRNFragment productRnFragment;
    public ProductUnpackRNFragment productUnpackFragment;
    public MineNewFragment mineFragment;
    /**
     * Set only when the order tab is selected. onKeyDown forwards the back key to it only while
     * currentIndex is ORDER_INDEX, so it is never read before it is assigned.
     */
    public BaseX5Fragment currentFragment;
    /**
     * Lookup table for TabToShow. The three codes are inserted again at the front on each call.
     */
    public List<String> encodeList=new ArrayList<>();
    /**
     * The enCodes from the latest home data tree, in server order. setTabStatu replays them to
     * restore the tabs after the tab bar was hidden.
     */
    public List<String> tabShowList = new ArrayList<>();

    /**
     * Makes the whole tab bar visible, then reveals the single tab whose code matches. Because the
     * three codes are inserted at indices 0 to 2 on every call, get(0), get(1) and get(2) always
     * return "home", "product" and "shoppingCar". For example, "shoppingCar" shows the shop tab.
     * Any other code, such as "message", changes nothing beyond the bar itself.
     */
    public void TabToShow(String code){
        mainTabLayout.setVisibility(View.VISIBLE);
        encodeList.add(0,"home");
        encodeList.add(1,"product");
        encodeList.add(2,"shoppingCar");
        if (encodeList.contains(code)){
            if (code.equals(encodeList.get(0))){
                homeTabLayout.setVisibility(View.VISIBLE);
            }else if (code.equals(encodeList.get(1))){
                productTabLayout.setVisibility(View.VISIBLE);
            }else if (code.equals(encodeList.get(2))){
                shopTabLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fetches the current user for the given token and caches it in three places: the raw JSON in
     * preferences, and one row each in the UserDBModel and CurrentUser tables.
     */
    public final void loadCurrentUser(final String token) {
        final HashMap<String, Object> param = new HashMap<>();
        RetrofitManager.INSTANCE.getService().getCurrentUser(token, RequestBodyUtils.toRequestBody(param))
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        // Collected so onDestroy can cancel a request still in flight.
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> o) {
                        if (o != null && o.getResult() != null) {
                            Object object = o.getResult();
                            // The result arrives untyped, so it is turned back into JSON, stored
                            // as-is under "CurrentUser", and then parsed into UserBean.
                            String json = new Gson().toJson(object);
                            PreferencesHelper.getInstance(getApplicationContext()).set("CurrentUser", json);
                            UserBean userBean = JsonHelper.fromJson(json, UserBean.class);
                            if (userBean != null) {
                                // Clearing the table before saving leaves exactly one row. Later
                                // LitePal.findLast calls in this class then read the token just
                                // saved.
                                LitePal.deleteAll(UserDBModel.class);
                                UserDBModel userDBModel = new UserDBModel();
                                userDBModel.setFToken(token);
                                userDBModel.setAccount(userBean.getAccount());
                                userDBModel.setCustomerType(userBean.getType());
                                userDBModel.save();

                                // The same replace-all pattern keeps a single CurrentUser row
                                // holding the address and customer fields.
                                LitePal.deleteAll(CurrentUser.class);
                                CurrentUser currentUser = new CurrentUser();
                                currentUser.setProvince(userBean.getProvince());
                                currentUser.setCity(userBean.getCity());
                                currentUser.setCustomerCode(userBean.getCustomerCode());
                                currentUser.setCustomerName(userBean.getCustomerName());
                                currentUser.setArea(userBean.getFarea());
                                currentUser.save();
                            }
                        } else {
                            ExceptionHandle.Companion.handleCode(o.getCode());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the home module tree for authToken and drives tab visibility from it. It also
     * stores the tree for the web pages and refreshes the message badge once a tree arrives.
     */
    public final void loadHomeData() {
        final HashMap<String, Object> param = new HashMap<>();
        param.put("moduleType", "APP");
        // Every request sends this fixed list of menu codes as authMenuCodes, with moduleType
        // "APP".
        String [] list={"kka-promotions","kka-lcclass","kka-plan","kka-activity","kka-luckyDraw","kka-visit","kka-feedback",
                "kka-newdispatch","kka-shop","kka-invite","kka-scanGetIntegral","kka-channelMall","kka-taskActivity","kka-marketMaterials",
        "kka-productData","kka-distribution","kka-meet","kka-marketOrder","kka-promotionActivity"};
        param.put("authMenuCodes", list);
        RetrofitManager.INSTANCE.getService().getHomeData(authToken, RequestBodyUtils.toRequestBody(param))
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .subscribe(new Observer<BaseResponseNew<Object>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(@NotNull BaseResponseNew<Object> o) {
                        // Only code 200 is treated as success. A 200 with null data does nothing,
                        // and any other code goes to ExceptionHandle.
                        if (o != null && o.getCode() == 200) {
                            if (o.getData()!=null){
                                try {
                                    // The raw "tree" field is kept as a JSON string under
                                    // "treeH5". A missing field throws JSONException, which is
                                    // only logged, and parsing into HomeDataBean still continues
                                    // below.
                                    JSONObject JSObject = new JSONObject(JsonHelper.toJSONString(o.getData()));
                                    String jsonstr = JSObject.getString("tree");
                                    Log.i("gggggg","jsonstr::"+jsonstr);
                                    PreferencesHelper.getInstance(getApplicationContext()).set("treeH5",jsonstr);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Gson gson = new Gson();
                                HomeDataBean homeData = gson.fromJson(JsonHelper.toJSONString(o.getData()), HomeDataBean.class);
                                ArrayList<HomeDataBean.TreeList> tree = homeData.getTree();
                                List<String> listcheck=new ArrayList<>();
                                if (tree!=null){
                                    // Cleared first so repeated calls, such as from refreshTabBar,
                                    // do not accumulate old codes. Tabs revealed by an earlier
                                    // tree are not hidden again here.
                                    tabShowList.clear();
                                    for (int i = 0; i <  tree.size(); i++) {
                                        String enCode = tree.get(i).getEnCode();
                                        // For a tree whose enCodes are ["home", "shoppingCar"],
                                        // the home and shop tabs become visible and the product
                                        // tab stays hidden from initTabViews.
                                        TabToShow(enCode);
                                        tabShowList.add(enCode);
                                    }
                                    // Only the first tree node's module enCodes are collected, and
                                    // they are saved under "tree" in preferences.
                                    if (!tree.isEmpty() && tree.get(0)!=null){
                                        ArrayList<HomeDataBean.TreeList> moduleList = tree.get(0).getModuleList();
                                        if (moduleList!=null){
                                            for(int i=0;i<moduleList.size();i++){
                                                listcheck.add(moduleList.get(i).getEnCode());
                                            }
                                        }
                                    }
                                    // The badge is refreshed only when a tree is present. A null
                                    // tree shows the no-data toast instead.
                                    getTotalMessage(authToken);
                                    PreferencesHelper.getInstance(getApplicationContext()).set("tree",listcheck);
                                }else {
                                    ToastUtils.getInstance().show("暂无数据");
                                }
                            }
                        } else {
                            ExceptionHandle.Companion.handleCode(o.getCode());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Hides only the three server-controlled tabs. The message and mine tabs are left as they are.
     */
    public final void hideTabViews() {
        homeTabLayout.setVisibility(View.GONE);
        productTabLayout.setVisibility(View.GONE);
        shopTabLayout.setVisibility(View.GONE);
    }

    /**
     * Every fragment created so far is hidden in the caller's transaction so only the one shown
     * afterwards stays visible. Null checks cover tabs that were never opened or were cleared by
     * upRefresh.
     */
    public final void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (productUnpackFragment != null) {
            transaction.hide(productUnpackFragment);
        }
        if (productRnFragment != null) {
            transaction.hide(productRnFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (orderFragment != null) {
            transaction.hide(orderFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    public final void setTitleBarColor(int colorId) {
        // colorId is a color resource id, not a color value. primTitle is inherited from the base
        // activity.
        primTitle.setBackgroundColor(getResources().getColor(colorId));
    }

    /**
     * 初始化和tab相关的资源
     */
    public final void initTabViews() {
        // Must run before switchContent and loadHomeData, which use these views. onCreate keeps
        // that order.
        mainTabLayout=findViewById(R.id.main_tab_layout);
        homeContentLayout=findViewById(R.id.home_content_layout);
        tabHomeIcon = findViewById(R.id.tab_home_iv);
        tabMessageIcon = findViewById(R.id.tab_message_iv);
        tabProductIcon = findViewById(R.id.tab_product_iv);
        tabMineIcon = findViewById(R.id.tab_mine_iv);
        tabShopIcon = findViewById(R.id.tab_shop_iv);
        tabHomeText = findViewById(R.id.tab_home_tv);
        tabMessageText = findViewById(R.id.tab_message_tv);
        tabProductText = findViewById(R.id.tab_product_tv);
        tabMineText = findViewById(R.id.tab_mine_tv);
        tabShopText = findViewById(R.id.tab_shop_tv);
        mMessageCount = findViewById(R.id.tab_msg_count_tv);

        homeTabLayout = findViewById(R.id.tab_home_layout);
        productTabLayout = findViewById(R.id.tab_product_layout);
        messageTabLayout = findViewById(R.id.tab_message_layout);
        shopTabLayout = findViewById(R.id.tab_shop_layout);
        mineTabLayout = findViewById(R.id.tab_mine_layout);
        // hideTabViews below hides these again, so the product, shop and home tabs stay gone until
        // TabToShow reveals them from the server tree.
        productTabLayout.setVisibility(View.VISIBLE);
        shopTabLayout.setVisibility(View.VISIBLE);
        mMessageCount.setVisibility(View.GONE);
        homeTabLayout.setOnClickListener(this);
        productTabLayout.setOnClickListener(this);
        messageTabLayout.setOnClickListener(this);
        shopTabLayout.setOnClickListener(this);
        mineTabLayout.setOnClickListener(this);
        hideTabViews();


        // Listens for the PUSH_BACK broadcast to jump to a tab. The receiver is unregistered in
        // onDestroy.
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.talberel.huacheng.receiver.PUSH_BACK");
        tabSwitchReceiver=new TabSwitchReceiver();
        registerReceiver(tabSwitchReceiver,intentFilter);
    }

    /**
     * Time of the last back press that showed the exit toast, in milliseconds. Zero means none
     * yet.
     */
    public long lastBackPressTime = 0;
    public CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Double-press exit with a 2000 ms window. With lastBackPressTime at 0, a press at t=10000
     * gives 10000 > 2000, so the toast shows and the time is stored. A second press at t=11500
     * gives 1500, so cookies are cleared and the activity finishes. A press at t=13000 instead
     * would show the toast again.
     */
    public void exitApp() {
        long newBackPressTime = System.currentTimeMillis();
        if (newBackPressTime - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = newBackPressTime;
        } else {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            finish();
        }
    }
    public final String getShopUnpackModuleName() {
        // Returns an empty string when nothing is stored, which switchContent treats as not
        // matching the PACK flag.
        return PreferencesHelper.getInstance(this).getString("REACT_NATIVE_MODULE_NAMElcd-shop-unpack","");
    }
    /**
     * Fetches the unread message total and updates the badge on the message tab. A total of 0 or
     * less hides it, 42 shows "42", and 150 shows "99+".
     */
    public void getTotalMessage(String authToken){
        final HashMap<String, Object> param = new HashMap<>();
        RetrofitManager.INSTANCE.getService().getMessageInfo(authToken, RequestBodyUtils.toRequestBody(param))
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .subscribe(new Observer<BaseResponseNew<MessageBean>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponseNew<MessageBean> messageBeanBaseResponse) {
                        if (messageBeanBaseResponse != null && messageBeanBaseResponse.getCode() == 200) {
                            if (messageBeanBaseResponse.getData() != null) {
                                MessageBean bean = messageBeanBaseResponse.getData();
                                if (bean.getTotal() <= 0) {
                                    mMessageCount.setVisibility(View.GONE);
                                } else {
                                    if (bean.getTotal() > 99) {
                                        mMessageCount.setText("99+");
                                    } else {
                                        // Concatenating with an empty string turns the number into
                                        // text. Passing the int alone would be taken as a string
                                        // resource id.
                                        mMessageCount.setText(bean.getTotal() + "");
                                    }
                                    mMessageCount.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ExceptionHandle.Companion.handleCode(messageBeanBaseResponse.getCode());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int initContentView() {

        return super.initContentView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void initView() {
        super.initView();
        // Injection fills authToken from the intent extras before anything here reads it.
        ARouter.getInstance().inject(this);
        UserDBModel userDBModel = LitePal.findLast(UserDBModel.class);
        // The user profile is loaded with the token of the last stored UserDBModel row, not with
        // the injected authToken.
        loadCurrentUser(userDBModel.getFToken());
        CheckForUpdate.checkUpdates(this);
        // Registers the @Subscribe methods below. onDestroy unregisters them.
        EventBus.getDefault().register(this);

        PreferencesHelper.getInstance(this).set("isShowNewsReadPage", true);
        PreferencesHelper.getInstance(this).set("isShowDialog", true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tab views are bound before the first switchContent, and the home tab is shown before the
        // server tree arrives.
        InitManager.getInstance().init(getApplication(), 3);
        initTabViews();
        //进入app先打开首页
        switchContent(HOME_INDEX);
        //获取模块权限
        loadHomeData();
    }

    /**
     * Tab indices used by switchContent, onClick, onKeyDown and the "index" extras. ORDER_INDEX
     * belongs to the shop tab layout.
     */
    public static final int HOME_INDEX = 0;
    public static final int PRODUCT_INDEX = 1;
    public static final int MESSAGE_INDEX = 2;
    public static final int ORDER_INDEX = 3;
    public static final int MINE_INDEX = 4;
    /**
     * Read by onKeyDown to choose between exiting and passing the back key to the order page.
     */
    public int currentIndex = HOME_INDEX;
    /**
     * Hides every existing fragment, then shows the one for index, creating and adding it into
     * home_content_layout on first use. All in one transaction, it also sets the title bar color
     * and marks the selected tab with setEnabledSub. Commit allows state loss so it can run from
     * receivers and events after onSaveInstanceState. An index outside 0 to 4 matches no case:
     * every fragment stays hidden and the home tab view is the one passed false.
     */
    public void switchContent(int index) {
        currentIndex = index;
        // All five tab groups get true here, and only the selected one gets false below, so the
        // tab selected earlier is reset.
        UIUtils.setEnabledSub(true, (ViewGroup) homeTabLayout, (ViewGroup) productTabLayout, (ViewGroup) messageTabLayout, (ViewGroup) shopTabLayout, (ViewGroup) mineTabLayout);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //先隐藏其余的fragment
        hideFragments(transaction);
        View touchSubView = homeTabLayout;
        switch (index) {
            case HOME_INDEX:
                setTitleBarColor(R.color.G6);
                touchSubView = homeTabLayout;
                if (homeFragment != null) {
                    transaction.show(homeFragment);
                } else {
                    homeFragment = HomeNewFragment.Companion.getInstance("");
                    transaction.add(R.id.home_content_layout, homeFragment);
                }

                break;
            case PRODUCT_INDEX:
                setTitleBarColor(R.color.N7);
                touchSubView = productTabLayout;
                // When the stored module name equals PACK's desp, ProductRNFragment is used;
                // otherwise ProductUnpackRNFragment is used. Each is created once and reused, and
                // both load their bundle path from the "lcd-shop-unpack" key.
                boolean isUnpack = RnInfo.PackFlag.PACK.desp.equals(getShopUnpackModuleName());
                if (isUnpack) {
                    if (productRnFragment != null) {
                        transaction.show(productRnFragment);
                    } else {
                        productRnFragment = new ProductRNFragment();
                        String moduleName = "lcd-shop-unpack";
                        String bundlePath = BundlePackageHelper.getBundlePathFromModuleKey(moduleName, this);
                        Bundle bundle = new Bundle();
                        bundle.putString("moduleName", "lcd-shop");
                        bundle.putString("bundlePath", bundlePath);
                        productRnFragment.setArguments(bundle);
                        transaction.add(R.id.home_content_layout, productRnFragment, "ProductRNFragment");
                    }
                } else {
                    if (productUnpackFragment != null) {
                        transaction.show(productUnpackFragment);
                    } else {
                        productUnpackFragment = new ProductUnpackRNFragment();
                        String moduleName = "lcd-shop-unpack";
                        String bundlePath = BundlePackageHelper.getBundlePathFromModuleKey(moduleName, this);
                        Bundle bundle = new Bundle();
                        bundle.putString("moduleKey", moduleName);
                        bundle.putString("moduleName", "lcd-shop");
                        bundle.putString("bundlePath", bundlePath);
                        productUnpackFragment.setArguments(bundle);
                        // Unlike the other branch, this fragment also receives the moduleKey
                        // argument.
                        transaction.add(R.id.home_content_layout, productUnpackFragment, "ProductRNUnpackFragment");
                    }
                }
                break;
            case MESSAGE_INDEX:
                setTitleBarColor(R.color.N7);
                touchSubView = messageTabLayout;
                if (messageFragment != null) {
                    transaction.show(messageFragment);
                } else {
                    messageFragment = MessageNewFragment.Companion.getInstance("");
                    transaction.add(R.id.home_content_layout, messageFragment);
                }
                break;
            case ORDER_INDEX:
                setTitleBarColor(R.color.N7);
                touchSubView = shopTabLayout;
                if (orderFragment == null) {
                    orderFragment = new OrderH5Fragment();
                    transaction.add(R.id.home_content_layout, orderFragment);
                } else {
                    // On later visits the order page is reloaded with the order URL rather than
                    // just shown. The analytics helper is told about the same load.
                    WebView webView = orderFragment.webView;
                    String orderUrl = AppUrl.Companion.getORDER_URL();
                    webView.loadUrl(orderUrl);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, orderUrl);
                    transaction.show(orderFragment);
                    //刷新购物车数字
                    orderFragment.webView.callHandler("reloadProductCar", "", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });

                }
                //改变currentFragment
                currentFragment = orderFragment;
                break;
            case MINE_INDEX:
                setTitleBarColor(R.color.G6);
                touchSubView = mineTabLayout;
                if (mineFragment != null) {
                    transaction.show(mineFragment);
                } else {
                    mineFragment = new MineNewFragment();
                    transaction.add(R.id.home_content_layout, mineFragment);
                }
                break;
        }
        UIUtils.setEnabledSub(false, (ViewGroup) touchSubView);
        transaction.commitAllowingStateLoss();
    }

    public class TabSwitchReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            //跳转相应的fragment
            setTabStatu("showTabbar");
            // A missing "index" extra gives 0, which is HOME_INDEX. The tab bar is shown first so
            // the target tab is visible.
            int pushUnpackJumpIndex = intent.getIntExtra("index", 0);
            switchContent(pushUnpackJumpIndex);
        }
    }

    public TabSwitchReceiver tabSwitchReceiver;
    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // An id not in the switch falls back to the home tab.
        int index = HOME_INDEX;
        switch (v.getId()) {
            case R.id.tab_home_layout:
                index = HOME_INDEX;
                break;
            case R.id.tab_product_layout:
                index = PRODUCT_INDEX;
                break;
            case R.id.tab_message_layout:
                index = MESSAGE_INDEX;
                break;
            case R.id.tab_shop_layout:
                index = ORDER_INDEX;
                break;
            case R.id.tab_mine_layout:
                index = MINE_INDEX;
                break;
        }
        switchContent(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            // The index comes from the activity's own launching intent, not from the result data,
            // and only when resultCode is 1.
            int pushUnpackJumpIndex = getIntent().getIntExtra("index", 0);
            switchContent(pushUnpackJumpIndex);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // As in the RN activities: the product tab's protocols wait for this event.
        EventBus.getDefault().post(new ShowPermissionsEvent(requestCode, permissions, grantResults));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pay listener is cleared together with the receiver, EventBus and pending requests.
        WXPayEntryActivity.setWxPayListener(null);
        unregisterReceiver(tabSwitchReceiver);
        EventBus.getDefault().unregister(this);
        subscriptions.dispose();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the home, product, message and mine tabs the key goes to exitApp and is not passed to
        // super. On the order tab the fragment decides what back does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (currentIndex) {
                case HOME_INDEX:
                case PRODUCT_INDEX:
                case MESSAGE_INDEX:
                case MINE_INDEX:
                    exitApp();
                    return false;
                case ORDER_INDEX:
                    return currentFragment.onKeyDown(keyCode,event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Subscribe
    public void upRefresh(RefreshData refreshData) {
        Log.d("hhhhhh", "upRefresh:::");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (homeFragment != null) {
            transaction.remove(homeFragment);
        }
        if (mineFragment != null) {
            transaction.remove(mineFragment);
        }
        if (orderFragment != null) {
            transaction.remove(orderFragment);
        }
        if (productUnpackFragment != null) {
            transaction.remove(productUnpackFragment);
        }
        if (productRnFragment != null) {
            transaction.remove(productRnFragment);
        }
        if (messageFragment != null) {
            transaction.remove(messageFragment);
        }
        transaction.commitAllowingStateLoss();
        // The fields must be nulled, or hideFragments and switchContent would use fragments
        // already removed by the commit above.
        homeFragment = null;
        mineFragment = null;
        orderFragment = null;
        productUnpackFragment = null;
        productRnFragment = null;
        messageFragment = null;
        UserDBModel userDBModel = LitePal.findLast(UserDBModel.class);
        authToken = userDBModel.getFToken();
        loadCurrentUser(userDBModel.getFToken());
        getTotalMessage(userDBModel.getFToken());
        loadHomeData();
        switchContent(HOME_INDEX);
    }

    @Subscribe
    public void refreshTabBar(RefreshTabBar tabbarEvent) {
        // Runs on a RefreshTabBar event and requests the tree again, which re-runs TabToShow.
        loadHomeData();
    }
    @Subscribe
    public void logout(Logout refreshData) {
        // Finishes this screen, deletes the stored users, resets the saved login preferences and
        // routes to the login activity.
        finish();
        LitePal.deleteAll(UserDBModel.class);
        PreferencesUtil.getInstance().putCodeString("user_key", "0");
        PreferencesUtil.getInstance().putCodeString("token", "");
        PreferencesUtil.getInstance().putCodeString("user_password", "lcd");
        ARouter.getInstance().build("/usermodule/LoginActivity").navigation();
    }

    @Subscribe
    public void refreshMessage(RefreshMsg msg) {
        // The token is re-read from storage so the badge request uses the latest saved login.
        UserDBModel userDBModel = LitePal.findLast(UserDBModel.class);
        authToken =userDBModel.getFToken();
        getTotalMessage(userDBModel.getFToken());
    }
    @Subscribe
    public void refreshStatusBar(ChangeStatusBar bar) {
        // A "finish" event gives color G6, the color of the home and mine tabs. Any other value
        // gives N7.
        setTitleBarColor("finish".equals(bar.event) ? R.color.G6 : R.color.N7);
    }
    @Override
    public void setMsgCount(String token) {
        getTotalMessage(token);
    }

    @Override
    public void setTabStatu(String statu) {
        if (statu.equals("showTabbar")){
            homeContentLayout.setPadding(0,0,0, UIUtils.dip2px(getApplicationContext(),55));
            mainTabLayout.setVisibility(View.VISIBLE);
            for (int i=0;i<tabShowList.size();i++){
                TabToShow(tabShowList.get(i));
            }
            messageTabLayout.setVisibility(View.VISIBLE);
            mineTabLayout.setVisibility(View.VISIBLE);
        }else if (statu.equals("hideTabbar")){
            homeContentLayout.setPadding(0,0,0, UIUtils.dip2px(getApplicationContext(),10));
            mainTabLayout.setVisibility(View.GONE);
            homeTabLayout.setVisibility(View.GONE);
            productTabLayout.setVisibility(View.GONE);
            messageTabLayout.setVisibility(View.GONE);
            shopTabLayout.setVisibility(View.GONE);
            mineTabLayout.setVisibility(View.GONE);
        }
    }
}
