/*
 * Collects up to ten device serial numbers from camera scans or typed input, shows them in a list,
 * and submits them in one of several ways chosen from the launch extras. initData reads the launch
 * mode and builds the scan and manual tabs. initView asks for camera permission and starts the
 * capture helper once it is granted. Scanned text reaches onResultCallback and typed text reaches
 * addManualSn; both check the serial, add it to the shared lists and refresh the adapter. The
 * commit button joins the serials and either calls one of four network requests, which open
 * ScanResultActivity and finish, or returns the string to the caller.
 */
package com.talberel.huacheng.ui.activity.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talberel.huacheng.R;
import com.talberel.huacheng.base.BaseActivity;
import com.talberel.huacheng.model.MLocation;
import com.talberel.huacheng.ui.activity.ScanResultActivity;
import com.talberel.huacheng.ui.adapter.ScanCodeListAdapter;
import com.talberel.huacheng.utils.Beep;
import com.talberel.huacheng.utils.ToastUtils;
import com.talberel.lib_base.bean.BatchScanBean;
import com.talberel.lib_base.bean.DistributionScanResultBean;
import com.talberel.lib_base.bean.ScanResultBean;
import com.talberel.lib_base.common.AppConstants;
import com.talberel.lib_base.database.CurrentUser;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.dialog.CommonPermissionDialog;
import com.talberel.lib_base.net.BaseResponseNew;
import com.talberel.lib_base.net.RetrofitManager;
import com.talberel.lib_base.rx.SchedulerUtils;
import com.talberel.lib_base.utlis.RequestBodyUtils;
import com.talberel.lib_base.utlis.RequestDataBodyUtils;
import com.talberel.lib_base.net.BaseResponse;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;

/**
 * 入册管理工作人员扫码入册
 */
@Route(path = "/activity/BatchScanActivity")
public class BatchScanActivity extends BaseActivity implements OnCaptureCallback {
    /**
     * Holds two tabs: position 0 is camera scanning and position 1 is manual entry. The listener
     * added in initData switches between them.
     */
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.toolbar_scan)
    public Toolbar toolbar;

    @BindView(R.id.iv_light)
    public ImageView ivLight;

    /**
     * Shows the running total written by codeTotalNum.
     */
    @BindView(R.id.scan_total_tv1)
    public TextView scanTotal;

    /**
     * Placeholder image that stays visible until the first serial is accepted. initView shows it
     * and hides the list.
     */
    @BindView(R.id.default_area)
    public ImageView defaultIv;

    /**
     * Manual input area, visible only while the manual tab is selected.
     */
    @BindView(R.id.ll_input)
    public LinearLayout llInput;

    @BindView(R.id.et_input)
    public EditText etInput;

    @BindView(R.id.viewfinderView)
    public ViewfinderView viewfinderView;

    @BindView(R.id.surfaceView)
    public SurfaceView surfaceView;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.immersive_view)
    public View immersive_view;

    /**
     * Counts accepted entries for the total label. It is only ever incremented here.
     */
    public int codeCount;
    /**
     * Stays null until camera permission is granted and startCapture runs, which is why every
     * lifecycle call on it is null-checked.
     */
    public CaptureHelper captureHelper;
    /**
     * Shared by addManualSn and onResultCallback. Each run of their duplicate loop rewrites it,
     * and the branch that follows reads it.
     */
    public boolean isDuplicate = false;
    /**
     * Static so the static showPermissionDialog can dismiss the dialog it showed earlier.
     * onDestroy sets it back to null.
     */
    public static CommonPermissionDialog permissionDialog;
    public ScanCodeListAdapter scanCodeListAdapter;
    /**
     * Bare serial numbers, newest first. These are what get displayed and submitted, and their
     * size enforces the ten-item limit.
     */
    public ArrayList<String> serialNumbers=new ArrayList<>();
    /**
     * Raw entry text, newest first, used only for duplicate checks. A scanned record keeps the
     * whole decoded string, so it can differ from the serial stored in serialNumbers.
     */
    public ArrayList<String> scannedRecords = new ArrayList<>();
    /**
     * Exactly 15 ASCII letters or digits, with at least one of each. For example "ABC123456789012"
     * matches, while "123456789012345" is rejected by the all-digit lookahead.
     */
    public String serialPattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{15}$"; //序列号格式规则
    /**
     * Together with lastResultTime, this lets onResultCallback drop the same decode repeated
     * within one second.
     */
    private String lastResult;
    private long lastResultTime;
    public String token;
    /**
     * fromHome routes a commit to queryScanResult. isFormMode routes it to commitSn2 or one of the
     * RN commits. When both are false, the joined serials are handed back with setResult.
     */
    public boolean fromHome = false,isFormMode = false;
    /**
     * province, city and activityId are only sent by commitSn2. rnScanTag picks the RN commit
     * ("distribution" or "removeDevices") and is forwarded to the result screen.
     */
    public String province,city,rnScanTag;
    public int activityId;
    /**
     * Minimum gap between two accepted commit presses, compared in onViewClicked.
     */
    public Long scanIntervalMs = 2000L;//默认2s
    /**
     * Updated only when a commit press passes the interval check, so rejected presses do not
     * extend the wait.
     */
    public Long lastCommitTime = 0L;//上一次上传时间戳
    /**
     * Collects every request subscription so onDestroy can clear them and stop callbacks from
     * reaching a finished activity.
     */
    public CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public int initContentView() {
        return R.layout.activity_batch_scan;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // fromHome comes straight from the intent. The form-mode values come from a nested
        // "bundle" extra and keep their defaults when that extra is absent.
        if (getIntent() != null){
            MLocation location = getIntent().getParcelableExtra("location");
             fromHome = getIntent().getBooleanExtra("fromHome",false);
            //rnScanTag用于区分rn跳转的H5录入还是H5跳转的H5录入
            Bundle bundle = getIntent().getBundleExtra("bundle");
            // Without this bundle, isFormMode stays false and rnScanTag stays null. onViewClicked
            // only calls rnScanTag.equals after isFormMode is true, so the null is never
            // dereferenced.
            if (null != bundle){
                isFormMode = bundle.getBoolean(AppConstants.FORM,false);
                province = bundle.getString(AppConstants.PROVINCE);
                city = bundle.getString(AppConstants.CITY);
                activityId = bundle.getInt(AppConstants.ACTIVITYID);
                rnScanTag = bundle.getString(AppConstants.RNSCAN_TAG,"");
                Log.i("ggggg", "from:::" + isFormMode+" province::"+province+" city::"+city+" activityId::"+activityId);
            }
        }

        // The order in which tabs are added fixes the positions tested in onTabSelected.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.scan_entry));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.manual_entry));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Scan tab: hides manual input, resumes the camera if it exists, and closes the
                // soft keyboard left over from typing.
                if (tab.getPosition() == 0) {
                    llInput.setVisibility(View.GONE);
                    viewfinderView.setVisibility(View.VISIBLE);
                    if (captureHelper != null) {
                        captureHelper.onResume();
                    }
                    hideKeyboard(etInput);
                } else {
                    // Manual tab: pauses the camera so it stops decoding while the user types.
                    llInput.setVisibility(View.VISIBLE);
                    llInput.setBackground(getResources().getDrawable(R.mipmap.add_manual_bg));
                    viewfinderView.setVisibility(View.GONE);
                    if (captureHelper != null) {
                        captureHelper.onPause();
                    }
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Home-screen commit. sn is the comma-joined serial string built in onViewClicked, sent along
     * with customer and region fields from the last stored CurrentUser row.
     */
    public final void queryScanResult(String sn) {
        HashMap<String,Object> params = new HashMap<>();
        // Uses the most recently saved CurrentUser row, so the request reflects whoever was stored
        // last.
        CurrentUser mUser = LitePal.findLast(CurrentUser.class);
        params.put("customerName",mUser.getCustomerName());
        params.put("enCode",mUser.getCustomerCode());
        params.put("sn",sn);
        //添加省，市，区信息
        params.put("authorProvice",mUser.getProvince());
        params.put("authorCity",mUser.getCity());
        params.put("authorArea",mUser.getArea());

        // The token loaded in initView authorises the call. ioToMain returns the response on the
        // main thread, which lets onNext touch views and start activities.
        RetrofitManager.INSTANCE.getService()
                .getScanResult(token,RequestBodyUtils.toRequestBody(params))
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .subscribe(new Observer<BaseResponse<BatchScanBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<BatchScanBean> response) {
                       // This endpoint signals success with 200, unlike the 100000 checked by the
                       // three other commit requests.
                       if (null != response && response.getCode() == 200){

                           ScanResultBean scanResultBean = new ScanResultBean();
                           if (response.getResult() != null && response.getResult().getResultList() != null ){
                               ScanResultBean.Model model;
                               for (BatchScanBean.ResultList batchScanBean:response.getResult().getResultList()){
                                   // Items are sorted into fail and success by case-insensitive
                                   // status. An item with any other status is left out of both
                                   // lists, and the server's source text becomes the message.
                                   if ("fail".equalsIgnoreCase(batchScanBean.getStatus())){
                                       model = new ScanResultBean.Model();
                                       model.setSn(batchScanBean.getSn());
                                       model.setMessage(batchScanBean.getSource());
                                       scanResultBean.fail.add(model);
                                   }
                                   if ("success".equalsIgnoreCase(batchScanBean.getStatus())){
                                       model = new ScanResultBean.Model();
                                       model.setSn(batchScanBean.getSn());
                                       model.setMessage(batchScanBean.getSource());
                                       scanResultBean.success.add(model);
                                   }
                               }
                           }
                           // FORM is false here so ScanResultActivity can tell this result from
                           // the form-mode commits. finish removes the scanner from the back
                           // stack.
                           Intent intent = new Intent(BatchScanActivity.this, ScanResultActivity.class);
                           Bundle bundle = new Bundle();
                           bundle.putSerializable(AppConstants.SCANRESULT,scanResultBean);
                           bundle.putBoolean(AppConstants.FORM,false);
                           intent.putExtras(bundle);
                           startActivity(intent);
                           finish();

                       }else {
                           ToastUtils.getInstance().show(response.getMessage());
                       }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only network or parsing errors reach this point. A non-200 response is
                        // shown through the toast in onNext instead.
                        hideLoading();
                        ToastUtils.getInstance().show("获取扫码请求失败…");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Hides the soft keyboard using the window token of the given view, which must be attached to
     * a window.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 批量提交设备配送串码（RN跳转过来的H5录入提交）
     */
    public final void commitDistribution(){
        // Sends the serials as an array under "list", in the newest-first order of serialNumbers.
        HashMap<String,Object> params = new HashMap<>();
        params.put("list",serialNumbers.toArray(new String[]{}));
        RetrofitManager.INSTANCE.getService()
                .commitDistributionScanResult(token,RequestDataBodyUtils.toRequestBody(params))
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .subscribe(new Observer<BaseResponseNew<DistributionScanResultBean>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NotNull BaseResponseNew<DistributionScanResultBean> brn) {
                        // Success is code 100000. The server's result object is passed through to
                        // the result screen unchanged, and anything else shows the response's
                        // description as a toast.
                        if (null != brn && brn.getCode() == 100000){
                            Intent intent = new Intent(BatchScanActivity.this,ScanResultActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(AppConstants.SCANRESULT,brn.getData());
                            bundle.putBoolean(AppConstants.FORM,true);
                            // Forwarding rnScanTag lets the result screen know which RN flow,
                            // distribution or removal, produced this result.
                            bundle.putString(AppConstants.RNSCAN_TAG,rnScanTag);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }else {
                            Toast.makeText(BatchScanActivity.this,brn.getDesc(),Toast.LENGTH_SHORT).show();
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
     * 批量提交设备配送串码（RN跳转过来的H5录入提交）
     * 移除
     */
    public final void commitRemoveDevices(){
        HashMap<String,Object> params = new HashMap<>();
        params.put("list",serialNumbers.toArray(new String[]{}));
        // Same payload and result handling as commitDistribution; only the endpoint differs.
        RetrofitManager.INSTANCE.getService()
                .commitDistributionRemoveDevices(token,RequestDataBodyUtils.toRequestBody(params))
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .subscribe(new Observer<BaseResponseNew<DistributionScanResultBean>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NotNull BaseResponseNew<DistributionScanResultBean> brn) {
                        if (null != brn && brn.getCode() == 100000){
                            Intent intent = new Intent(BatchScanActivity.this,ScanResultActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(AppConstants.SCANRESULT,brn.getData());
                            bundle.putBoolean(AppConstants.FORM,true);
                            bundle.putString(AppConstants.RNSCAN_TAG,rnScanTag);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }else {
                            Toast.makeText(BatchScanActivity.this,brn.getDesc(),Toast.LENGTH_SHORT).show();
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

    public static CaptureHelper getCaptureHelper(BatchScanActivity batchScanActivity) {
        return batchScanActivity.captureHelper;
    }

    public static CompositeDisposable getDisposables(BatchScanActivity batchScanActivity) {
        return batchScanActivity.disposables;
    }

    /**
     * 统计个数
     */
    public void codeTotalNum() {
        // Called once per accepted entry, so after the third serial the label reads "（共3条）".
        codeCount++;
        scanTotal.setText(String.format("（共%s条）", codeCount));
    }


    @Override
    public void initEvent() {
        // Creates the list adapter. It must exist before any entry arrives, because both entry
        // paths call notifyDataSetChanged on it.
        initRecyclerView();
    }

    /**
     * Form-mode commit for the H5 flow. Sends the serials with the activity id and the province
     * and city read in initData.
     */
    public final void commitSn2() {
        HashMap<String ,Object> params = new HashMap<>();
        // An unset activityId is sent as 0, and an unset province or city is sent as null.
        params.put("sns",serialNumbers.toArray(new String[]{}));
        params.put("activityId",activityId);
        params.put("localProvince",province);
        params.put("localCity",city);

        RetrofitManager.INSTANCE.getService()
                .commitSn(token,RequestBodyUtils.toRequestBody(params))
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .subscribe(new Observer<BaseResponseNew<ScanResultBean>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NotNull BaseResponseNew<ScanResultBean> brn) {
                        if (null != brn && brn.getCode() == 100000){
                            Intent intent = new Intent(BatchScanActivity.this,ScanResultActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(AppConstants.SCANRESULT,brn.getData());
                            // FORM is true, but no rnScanTag is added, which separates this flow
                            // from the RN commits.
                            bundle.putBoolean(AppConstants.FORM,true);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }else {
                            Toast.makeText(BatchScanActivity.this,brn.getDesc(),Toast.LENGTH_SHORT).show();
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
     * 手动添加
     */
    public final void addManualSn() {
        // Checks run in order: non-empty, under ten serials, not already entered, then the serial
        // pattern. Each failure shows its own toast and adds nothing.
        String serialInput = etInput.getText().toString();
        if (!TextUtils.isEmpty(serialInput)) {
            /**
             * 规则（！=）：
             * 1、输入框不可为空
             * 2、序列号数量最多为10项
             * 3、不可重复录入
             * 4、根据规则判断：字母、数字，15位
            */
            if (serialNumbers.size() < 10) {
                // Exact comparison against raw records, so typing a serial that was earlier
                // scanned as "SN:..." text is not caught by this loop.
                for (int i =0;i<scannedRecords.size();i++){
                    if (serialInput.equals(scannedRecords.get(i))){
                        isDuplicate = true;
                        break;
                    }else {
                        isDuplicate = false;
                    }
                }

                if (isDuplicate) {
                    ToastUtils.getInstance().show(R.string.Duplicate_data);
                } else {
                    // Typed text must be the bare 15-character serial; "SN:" prefixes are not
                    // stripped here.
                    if (!Pattern.compile(serialPattern).matcher(serialInput).matches()) {
                        ToastUtils.getInstance().show(R.string.Invalid_serial_nb);
                    } else {
                        // Inserting at index 0 in both lists keeps the newest entry at the top of
                        // the list.
                        scannedRecords.add(0,serialInput);
                        codeTotalNum();
                        serialNumbers.add(0,serialInput);
                        etInput.setText("");//添加后置空
                        scanCodeListAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        defaultIv.setVisibility(View.GONE);
                    }
                }
            } else {
                ToastUtils.getInstance().show(R.string.mast_ten_data);
            }
        } else {
            ToastUtils.getInstance().show(R.string.not_null);
        }

    }

    @Override
    public void initView() {
        // Starts capture at once if permission is already granted, otherwise after the user grants
        // it.
        requestCameraPermission();
        UserDBModel user = LitePal.findLast(UserDBModel.class);
        // Every request reads this token, so the last UserDBModel row must exist by this point.
        token = user.getFToken();
        toolbar.setNavigationIcon(R.drawable.ic_pic_back);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The list stays hidden until an entry path makes it visible.
        recyclerView.setVisibility(View.GONE);
        defaultIv.setVisibility(View.VISIBLE);
        //配置沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(immersive_view)
                .keyboardEnable(true)
                .init();
    }

    /**
     * A true flag builds and shows a new dialog and keeps it in the static field. A false flag
     * dismisses the dialog stored there, if any.
     */
    public static void showPermissionDialog(Context context, Boolean isSHow, String title, String content) {
        if (isSHow) {
            permissionDialog = CommonPermissionDialog.Builder(context).setTitle(title).setMessage(content).build().shown();
        } else {
            if (permissionDialog != null) {
                permissionDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference keeps it from holding on to this activity's context after
        // destruction.
        permissionDialog = null;
        if(captureHelper != null) {
            captureHelper.onDestroy();
        }
        // clear disposes the pending requests but leaves the container reusable.
        if (!disposables.isDisposed()){
            disposables.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera when the activity leaves the foreground. onResume restarts it if
        // capture was started.
        if (captureHelper != null){
            captureHelper.onPause();
        }
    }

    @Override
    public boolean onResultCallback(String result) {
        // The same text read again within a second of the last handled one is skipped.
        long now = SystemClock.elapsedRealtime();
        // Example: if the same text is decoded at 5000 ms and again at 5600 ms, the second one
        // returns here without a beep. A different text, or the same text at 6100 ms, is
        // processed.
        if (TextUtils.equals(result, lastResult) && now - lastResultTime < 1000) {
            return false;
        }
        lastResult = result;
        lastResultTime = now;
        // The beep plays for every result that passes the one-second filter, even if it is later
        // rejected as duplicate, invalid or over the limit.
        Beep.play(this);
        // Limit of ten serials, checked once before the decoded text is parsed.
        if (serialNumbers.size() < 10) {
            if (!TextUtils.isEmpty(result)) {
                // First pass: the whole decoded text is compared exactly with earlier raw records.
                for (int i =0;i<scannedRecords.size();i++){
                    if (result.equals(scannedRecords.get(i))){
                        isDuplicate = true;
                        break;
                    }else {
                        isDuplicate = false;
                    }
                }

               if (!isDuplicate){
                    // Braced form such as "{SN:ABC123456789012,...}" or "{SN:ABC123456789012}".
                    if (result.contains("{SN")){
                        if (result.contains(",")){
                            // For "{SN:ABC123456789012,X:1}" the first segment is
                            // "{SN:ABC123456789012", and splitting it on "{SN:" leaves
                            // "ABC123456789012" at index 1. A stored record containing that serial
                            // counts as a duplicate.
                            String[] results = result.split(",");
                            boolean isDuple = false;
                            for(String str:scannedRecords){
                                if (str.contains(results[0].split("[{]SN:")[1])){
                                    isDuple = true;
                                    break;
                                }
                            }
                            if (isDuple){
                                ToastUtils.getInstance().show(R.string.Duplicate_data);
                            }else {
                                if (!Pattern.compile(serialPattern).matcher(results[0].split("[{]SN:")[1]).matches()) {
                                    ToastUtils.getInstance().show(R.string.Invalid_serial_nb);
                                } else {
                                    // The raw text goes into scannedRecords and the extracted
                                    // serial into serialNumbers, so later scans of other text
                                    // carrying the same serial are caught by the contains check.
                                    scannedRecords.add(0,result);
                                    codeTotalNum();
                                    serialNumbers.add(0,results[0].split("[{]SN:")[1]);
                                }
                            }
                        }else {
                            // Without a comma, for "{SN:ABC123456789012}" the text after "{SN:" is
                            // "ABC123456789012}", and cutting at the first "}" gives the serial.
                            // Only the exact-match pass above guards against duplicates on this
                            // path.
                            String newStr = result.split("[{]SN:")[1];
                            String[] results = {newStr.split("[}]")[0],""};
                            if (!Pattern.compile(serialPattern).matcher(results[0]).matches()){
                                ToastUtils.getInstance().show(R.string.Invalid_serial_nb);
                            }else {
                                scannedRecords.add(0,result);
                                codeTotalNum();
                                serialNumbers.add(0,results[0]);
                            }
                        }
                    }else if (!result.contains("SN:")) {
                        //判断是否为http地址
                        if (result.contains("http")) {
                            // Plain text containing "http" is rejected as an invalid serial
                            // instead of being tested against the pattern.
                            ToastUtils.getInstance().show(R.string.Invalid_serial_nb);
                        } else {
                            // Plain text must match the pattern whole. A stored record that
                            // contains it, such as a braced or prefixed record holding the same
                            // serial, counts as a duplicate.
                            boolean isDuple = false;
                            for(String str:scannedRecords){
                                if (str.contains(result)){
                                    isDuple = true;
                                    break;
                                }
                            }
                            if (isDuple){
                                ToastUtils.getInstance().show(R.string.Duplicate_data);
                            }else {
                                if (!Pattern.compile(serialPattern).matcher(result).matches()) {
                                    ToastUtils.getInstance().show(R.string.Invalid_serial_nb);
                                } else {
                                    scannedRecords.add(0,result);
                                    codeTotalNum();
                                    serialNumbers.add(0,result);
                                }
                            }
                        }
                    } else {
                        // Prefixed form without braces, such as "SN:ABC123456789012,X:1". Each
                        // comma segment containing "SN:" is handled separately.
                        if (result.contains(",")) {
                            String[] results = result.split(",");
                            for (int i = 0; i <= results.length - 1; i++) {
                                String item = results[i];
                                if (item.contains("SN:")) {
                                    // For the segment "SN:ABC123456789012", index 1 is
                                    // "ABC123456789012". Each valid segment adds the whole raw
                                    // text to scannedRecords and one serial to serialNumbers.
                                    String realResult = item.split("SN:")[1];
                                    if (null != realResult) {
                                        if (!Pattern.compile(serialPattern).matcher(realResult).matches()) {
                                            ToastUtils.getInstance().show(R.string.Invalid_serial_nb);
                                        } else {
                                            scannedRecords.add(0,result);
                                            codeTotalNum();
                                            serialNumbers.add(0,realResult);
                                        }
                                    }
                                }
                            }
                        } else {
                            // For "SN:ABC123456789012" the split gives ["SN", "ABC123456789012"],
                            // and index 1 is checked against the pattern.
                            String[] results = result.split(":");
                            if (results[1] != null) {
                                if (!Pattern.compile(serialPattern).matcher(results[1]).matches()) {
                                    ToastUtils.getInstance().show(R.string.Invalid_serial_nb);
                                } else {
                                    scannedRecords.add(0,result);
                                    codeTotalNum();
                                    serialNumbers.add(0,results[1]);
                                }
                            }
                        }
                    }
                }else {
                   ToastUtils.getInstance().show(R.string.Duplicate_data);
               }
            }
            // Runs after every result that passed the limit check, whether or not anything was
            // added, and shows the list in place of the placeholder.
            scanCodeListAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            defaultIv.setVisibility(View.GONE);
        } else {
            ToastUtils.getInstance().show(R.string.mast_ten_data);
        }
        // Returns false for every result; continuous scanning is configured separately in
        // startCapture.
        return  false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the camera only if capture was started.
        if (captureHelper != null){
            captureHelper.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch events go to the capture helper first and are then handled by the normal activity
        // path.
        if (captureHelper != null){
            captureHelper.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public final void requestCameraPermission(){
        RxPermissions rxPermissions = new RxPermissions(this);
        // If permission is already granted, no dialog is shown and capture starts at once.
        if (rxPermissions.isGranted(AppConstants.CAMERA)){
            startCapture();
        }else {
            // Shows the explanation dialog while the system permission prompt is open.
            showPermissionDialog(BatchScanActivity.this,true,getResources().getString(R.string.permission_camera_title),getResources().getString(R.string.permission_camera_desc));
            rxPermissions.requestEachCombined(AppConstants.CAMERA)
                    .subscribe(permission -> {
                        // All three outcomes close the explanation dialog. Only a grant starts
                        // capture; the two denial cases differ only in their toast.
                        if (permission.granted){
                            //用户已经同意该权限
                            showPermissionDialog(BatchScanActivity.this,false,"","");
                            startCapture();
                        } else if(permission.shouldShowRequestPermissionRationale){
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            showPermissionDialog(BatchScanActivity.this,false,"","");
                            ToastUtils.getInstance().show("用户未授权权限,扫码功能无法使用");
                        }else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            showPermissionDialog(BatchScanActivity.this,false,"","");
                            ToastUtils.getInstance().show("用户已拒绝权限,请在设置界面打开");
                        }
                    });

        }

    }

    public final void initRecyclerView(){
        // The adapter is built over serialNumbers. The entry paths change that list in place and
        // then call notifyDataSetChanged, so it must not be replaced with another list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        scanCodeListAdapter = new ScanCodeListAdapter(this, serialNumbers);
        recyclerView.setAdapter(scanCodeListAdapter);
    }

    public final void startCapture(){
        // Binds the camera preview, finder overlay and torch icon, and registers this activity to
        // receive decoded text in onResultCallback.
        captureHelper = new CaptureHelper(this,surfaceView,viewfinderView,ivLight);
        captureHelper.setOnCaptureCallback(this);
        captureHelper.onCreate();
        // playBeep is false because onResultCallback plays its own beep after the repeat filter.
        // continuousScan keeps decoding after each result so many serials can be collected in one
        // session.
        captureHelper.vibrate(true)
                .supportAutoZoom(false)//支持自动缩放
                .fullScreenScan(true)//全屏扫码
                .supportVerticalCode(true)//支持扫垂直的条形码
                .supportLuminanceInvert(true)//支持亮度反转的码
                .playBeep(false) //播放音频
                .vibrate(true) //播放震动
                .supportVerticalCode(true) //扫垂直二维码
                .continuousScan(true); //连扫
    }

    @OnClick({R.id.btn_add,R.id.commit})
    public void onViewClicked(View view) {
        // btn_add runs the manual checks, and commit submits everything entered so far.
        switch (view.getId()) {
            case R.id.btn_add://手动录入
                 addManualSn();
                break;
            case R.id.commit: //扫码上传
                StringBuilder sn= new StringBuilder();
                // An empty list only shows a toast, and the commit throttle is not touched.
                if (serialNumbers == null || serialNumbers.size() <1){
                    ToastUtils.getInstance().show(R.string.not_entered);
                }else {
                    // Joins the serials newest first with commas and no trailing comma, so ["B",
                    // "A"] gives "B,A". Only queryScanResult and the setResult fallback use this
                    // string.
                    for (int i = 0; i < serialNumbers.size(); i++) {
                        sn.append(i < (serialNumbers.size()-1) ? serialNumbers.get(i)+"," : serialNumbers.get(i));
                    }
                    Long currentTime = Calendar.getInstance().getTimeInMillis();
                    // Example: a press at 10000 ms after one accepted at 9000 ms is 1000 ms apart,
                    // which does not exceed 2000, so nothing happens. A press at 11500 ms would be
                    // accepted.
                    if (currentTime - lastCommitTime > scanIntervalMs){
                        lastCommitTime = currentTime;
                        // Routes by launch mode: home, then H5 form with empty rnScanTag, then RN
                        // form by tag value. Any other tag in form mode sends nothing.
                        if (fromHome){ //是首页进入，调用查询结果接口
                            queryScanResult(sn.toString());
                        }else if (isFormMode && rnScanTag.equals("")){
                           //H5跳转过来的H5录入提交
                            commitSn2();
                        }else if (isFormMode && !rnScanTag.equals("")){
                           //RN跳转扫码H5录入的批量提交
                            if (rnScanTag.equals("distribution")){
                                //批量上传设备配送串码
                                commitDistribution();
                            }else if (rnScanTag.equals("removeDevices")){
                                //批量上传设备配送移除串码
                                commitRemoveDevices();
                            }
                        }else {
                            // Used when neither fromHome nor form mode is set. It hands the joined
                            // serials back to the caller under "result" and closes.
                            Intent intent = new Intent();
                            intent.putExtra("result",sn.toString());
                            setResult(RESULT_OK,intent);
                            finish();
                        }

                    }
                }
                break;
        }
    }


}
