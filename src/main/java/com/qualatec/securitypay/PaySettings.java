/*
 * Holds process-wide SDK state in one lazily created object: the application context, device info,
 * the current pay configuration, the channel, province, operator and ICCID strings, and flags for
 * the init, login and sync stages. TwApplication fills in the context and channel at startup, and
 * other code reads and writes the rest through the plain getters and setters. No setter copies or
 * checks its argument, so the flags start false and the references stay null until something sets
 * them.
 */
package com.qualatec.securitypay;

import android.content.Context;

import com.qualatec.securitypay.bean.TwPayConfig;

/**
 * SDK 运行时的全局状态（单例）：上下文、设备信息、当前支付配置和初始化、登录、同步的标志
 */
public class PaySettings {
	private static PaySettings instance;

	/**
	 * Synchronized so that two threads asking at once cannot each create an instance; later calls
	 * return the same object.
	 */
	public static synchronized PaySettings getInstance() {
		if (instance == null) {
			instance = new PaySettings();
		}
		return instance;
	}

	private Context context;
	/**
	 * The setter stores the caller's array itself, so changes the caller makes to it later show up
	 * here.
	 */
	private String[] deviceInfo;
	private TwPayConfig twPayConfig;
	private boolean init;
	private boolean endInit;
	private boolean login;
	private boolean thirdPartLogined;
	private boolean endSync;
	private boolean endPaySync;
	private boolean mmInit;
	private boolean MMstart;
	private String iccid;
	private String province;
	private String operators;
	private String distributionChannels;

	public void setContext(Context context) {
		this.context = context;
	}

	public String[] getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(String[] deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public TwPayConfig getTwPayConfig() {
		return twPayConfig;
	}

	public void setTwPayConfig(TwPayConfig twPayConfig) {
		this.twPayConfig = twPayConfig;
	}

	public boolean isInit() {
		return init;
	}

	public void setInit(boolean init) {
		this.init = init;
	}

	public boolean isEndInit() {
		return endInit;
	}

	public void setEndInit(boolean endInit) {
		this.endInit = endInit;
	}

	public boolean isLogin() {
		return login;
	}

	public void setLogin(boolean login) {
		this.login = login;
	}

	public boolean isThirdPartLogined() {
		return thirdPartLogined;
	}

	public void setThirdPartLogined(boolean thirdPartLogined) {
		this.thirdPartLogined = thirdPartLogined;
	}

	public void setEndSync(boolean endSync) {
		this.endSync = endSync;
	}

	public boolean isEndPaySync() {
		return endPaySync;
	}

	public void setEndPaySync(boolean endPaySync) {
		this.endPaySync = endPaySync;
	}

	public boolean isMmInit() {
		return mmInit;
	}

	public void setMmInit(boolean mmInit) {
		this.mmInit = mmInit;
	}

	public boolean isMMstart() {
		return MMstart;
	}

	public void setMMstart(boolean MMstart) {
		this.MMstart = MMstart;
	}

	public String getIccid() {
		return iccid;
	}

	public void setIccid(String iccid) {
		this.iccid = iccid;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getOperators() {
		return operators;
	}

	public void setOperators(String operators) {
		this.operators = operators;
	}

	public String getDistributionChannels() {
		return distributionChannels;
	}

	public void setDistributionChannels(String distributionChannels) {
		this.distributionChannels = distributionChannels;
	}

}
