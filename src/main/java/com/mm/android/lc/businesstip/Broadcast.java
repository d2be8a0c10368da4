/*
 * Wraps Context.sendBroadcast for app notices. send builds an Intent from an action string, copies
 * in the Bundle extras when one is given, and passes it to sendIntent. sendIntent turns any
 * exception raised while sending into a BusinessException with code 10. Action gathers the action
 * names and key strings.
 */
package com.mm.android.lc.businesstip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mm.android.lc.exception.BusinessException;

public class Broadcast {

	public static void sendIntent(Intent i, Context context)
			throws BusinessException {
		try {
			context.sendBroadcast(i);
		} catch (Exception e) {
			// 10 equals BusinessErrorCode.BEC_COMMON_BROADCAST_ERROR, and the caught exception is
			// passed along with it.
			throw new BusinessException(10, e);
		}

	}

	public static void send(String action, Bundle data, Context context)
			throws BusinessException {
		Intent intent = new Intent(action);
		// A null Bundle still sends the broadcast, just without extras.
		if (data != null) {
			intent.putExtras(data);
		}
		sendIntent(intent, context);
	}

	public static final class Action {

	
		// 设备列表有变化通知
		public static final String DEVICE_LIST_CHANGED = "DEVICE_LIST_CHANGED";
		// SD卡状态
		public static final String SDCARD_ACTION_STATUS_CHANGE = "SDCARD_ACTION_STATUS_CHANGE";

		public static final String MESSAGE_TYPE = "msg_type";
		public static final String DATA = "data";
		public static final String CHANNEL_INDEX = "channel_index";
		public static final String SNCODE = "sncode";


		/**
		 * 设备闭盖状态变化广播
		 */
		public static final String DEVICE_CAMERA_CLOSE_STATE_CHANGE = "DEVICE_CAMERA_CLOSE_STATE_CHANGE";

		/**
		 * 是否需要显示tip提示
		 */
		public static final String DEVICE_CAMERA_CLOSE_STATE_CHANGE_IS_NEED_SHOW_TIP = "DEVICE_CAMERA_CLOSE_STATE_CHANGE_IS_NEED_SHOW_TIP";
		/**
		 * 设备闭盖状态 
		 */
		public static final String CAMERA_CLOSE_STATE = "CAMERA_CLOSE_STATE";
	}
}
