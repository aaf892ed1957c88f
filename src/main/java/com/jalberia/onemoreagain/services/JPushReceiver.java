/*
 * Handles push-service broadcasts for three actions: registration, a notification arriving, and a
 * notification being opened. Registration caches the device's registration id and, when the main
 * screen exists, asks it to upload device info. Received and opened notifications carry a JSON
 * extra that is parsed into a JPushMessageModel; a positive order id either refreshes that bill on
 * the main screen or opens its detail page. Whether the main screen exists, read from
 * MyApplication, decides each branch, because the code reaches it through the static
 * Activity_Main.instance.
 */
package com.jalberia.onemoreagain.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.jalberia.kisstools.utils.JSONUtil;
import com.jalberia.onemoreagain.activity.Activity_BillDetail_TakeOut;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_Welcome;
import com.jalberia.onemoreagain.mvp.model.JPushMessageModel;
import com.jalberia.onemoreagain.utils.MyApplication;

import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A broadcast with no extras is ignored entirely, as are actions other than the three
        // checked below.
        if (bundle != null) {
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                System.out.println("EXTRA_REGISTRATION_ID="
                        + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
                MyApplication.getInstance().getUser_2().setRegistrationId(bundle.getString("cn.jpush.android.REGISTRATION_ID"));//缓存registrationId

                // Device info is uploaded right away only if the main screen is alive; otherwise
                // only the cached id is updated.
                if (MyApplication.getInstance().isHaveMainActivity()) {
                    Activity_Main.instance.autoUpDeviceInfo();
                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                //接收推送消息
                String EXTRASString = bundle.getString("cn.jpush.android.EXTRA");
                System.out.println("EXTRAString=" + EXTRASString);
                //刷新主界面订单
                if (MyApplication.getInstance().isHaveMainActivity()) {
                    // The extra is parsed first and then re-serialized for Gson; a null parse
                    // result or an order id of 0 or less skips the refresh, while an id of 42
                    // refreshes bill 42.
                    JSONObject jsonObject = JSONUtil.parseObject(EXTRASString);
                    if (jsonObject != null) {
                        JPushMessageModel jPushMessageModel = new Gson().fromJson(jsonObject.toString(), JPushMessageModel.class);
                        if (jPushMessageModel != null && jPushMessageModel.getOrderId() > 0) {
                            Activity_Main.instance.reFlashBillDetail(jPushMessageModel.getOrderId());
                        }
                    }
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                //用户接收到推送后，点击打开推送内容
                String EXTRASString = bundle.getString("cn.jpush.android.EXTRA"); //bundle中的Extra字符串会携带下单账单号，方便用户点击后直接跳转到订单详情
                System.out.println("EXTRAString=" + EXTRASString);
                //判断是否需要手动启动app
                if (!MyApplication.getInstance().isHaveMainActivity()) {
                    //启动推送广播激活的对应页面
                    Intent i = new Intent(context, Activity_Welcome.class);
                    // The raw extra string is forwarded unparsed under the key extraString, so any
                    // parsing is left to the welcome screen.
                    Bundle extraBundle = new Bundle();
                    extraBundle.putString("extraString", EXTRASString);
                    i.putExtras(extraBundle);
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                    // receiver context, not from an activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } else {
                    JSONObject jsonObject = JSONUtil.parseObject(EXTRASString);
                    if (jsonObject != null) {
                        JPushMessageModel jPushMessageModel = new Gson().fromJson(jsonObject.toString(), JPushMessageModel.class);
                        if (jPushMessageModel != null && jPushMessageModel.getOrderId() > 0) {
                            //启动推送广播激活的对应页面
                            Intent i = new Intent(context, Activity_BillDetail_TakeOut.class);
                            Bundle extraBundle = new Bundle();
                            // The order id goes in as a long under the key orderId; an id of 0 or
                            // less opens nothing.
                            extraBundle.putLong("orderId", jPushMessageModel.getOrderId());
                            i.putExtras(extraBundle);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                        }
                    }
                }
            }
        }

    }
}
