package com.ellevan.nanobox;

/**
 * 我的列表信息类
 * 
 */

public class AdInfo {

	// 广告类型
	String adType;
	// 广告位置
	String adPos;
	// 广告名称
	String appName;
	// 广告简介
	String appIntro;
	// 广告logo
	String appIcon;
	// 广告URL
	String appURL;
	// 广告时间开始
	String startTime;
	// 广告时间结束
	String endTime;

	/**
	 * @return the adType
	 */
	public String getAdType() {
		return adType;
	}

	/**
	 * @param adType
	 *            the adType to set
	 */
	public void setAdType(String adType) {
		this.adType = adType;
	}

	/**
	 * @return the adPos
	 */
	public String getAdPos() {
		return adPos;
	}

	/**
	 * @param adPos
	 *            the adPos to set
	 */
	public void setAdPos(String adPos) {
		this.adPos = adPos;
	}

	/**
	 * @return the appName
	 */
	public String getAppName() {
		return appName;
	}

	/**
	 * @param appName
	 *            the appName to set
	 */
	public void setAppName(String appName) {
		this.appName = appName;
	}

	/**
	 * @return the appIntro
	 */
	public String getAppIntro() {
		return appIntro;
	}

	/**
	 * @param appIntro
	 *            the appIntro to set
	 */
	public void setAppIntro(String appIntro) {
		this.appIntro = appIntro;
	}

	/**
	 * @return the appIcon
	 */
	public String getAppIcon() {
		return appIcon;
	}

	/**
	 * @param appIcon
	 *            the appIcon to set
	 */
	public void setAppIcon(String appIcon) {
		this.appIcon = appIcon;
	}

	/**
	 * @return the appURL
	 */
	public String getAppURL() {
		return appURL;
	}

	/**
	 * @param appURL
	 *            the appURL to set
	 */
	public void setAppURL(String appURL) {
		this.appURL = appURL;
	}

	/**
	 * @return the startTime
	 */
	public String getStartTime() {
		return startTime;
	}

	/**
	 * @param startTime
	 *            the startTime to set
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * @return the endTime
	 */
	public String getEndTime() {
		return endTime;
	}

	/**
	 * @param endTime
	 *            the endTime to set
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}



}
