/*
 * Holds shared integer codes and string keys for the user module.
 */
package com.talberel.usermodule

object AppConstant {
	const val REGISTER = 10007
	const val REGISTER_TWO = 10008

	/**
	 * "goToLogin"
	 */
	const val TOLOGIN = "goToLogin"
	/**
	 * 退出登录
	 */
	const val EXITLOGIN = "exitLogin"
}
