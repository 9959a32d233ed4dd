/*
 * Shows a full-screen splash layout for 2000 ms, then starts MainActivity and finishes itself.
 * Meanwhile a background thread downloads a comma-separated ad list, keeps rows whose ninth column
 * mentions "101" or "all" and whose time window contains now, and hands the list and per-type
 * counts to ApplicationController. The delayed switch to the main screen does not wait for the
 * download to finish.
 */
package com.ellevan.nanobox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.message.PushAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Splash extends Activity {

	// 设置启动画面延迟关闭时间
	private final int SPLASH_DISPLAY_LENGHT = 2000;
	
	private Thread mThread;
	private int testnum = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 全屏设置:设置窗口模式，必须放在setContentView之前
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏模式
		// Android requires window features to be requested before setContentView adds content, so
		// this must stay above that call.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题


		// 设置访问视图
		setContentView(R.layout.splash);
		
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart(); 


		
		mThread = new MyThread();
		mThread.start();
		
		// 设置延迟显示启动画面
		new Handler().postDelayed(new Runnable() {
			public void run() {

				Intent mainIntent = new Intent(Splash.this, MainActivity.class);
				Splash.this.startActivity(mainIntent);

				Splash.this.finish();
			}
		}, SPLASH_DISPLAY_LENGHT);
	}

	
	/**
	 * Declared static so the running download holds no reference to the Activity, which finishes
	 * after two seconds.
	 */
	private static class MyThread extends Thread {
		
		@Override
		public void run() {
			HttpURLConnection conn = null;
			try {

				String urlStr = "http://ads.example/adset.txt";
				URL url = new URL(urlStr);
				conn = (HttpURLConnection) url
						.openConnection();
				conn.setConnectTimeout(60 * 1000);
				conn.setReadTimeout(60 * 1000);

				InputStream input = conn.getInputStream();

				BufferedReader in = new BufferedReader(new InputStreamReader(input));

				String line; 

				ArrayList<AdInfo> myList = new ArrayList<AdInfo>();
				String temp[];

				int InsertADNum = 0;
				int listADNum = 0;
				
				// 跳过表头行
				in.readLine();
				// The first line was discarded as a header; each remaining line is split on every
				// comma, so a field containing a comma shifts later columns.
				while ((line = in.readLine()) != null) {
					
					temp = line.split(",");
					for (int i = 0; i < temp.length; i++) {
						
						String firstChar = temp[i].isEmpty() ? "" : temp[i].substring(0, 1);
						// Strips the first and last character when a field starts with a quote and
						// is longer than 2 characters, e.g. "abc" in quotes becomes abc.
						if(temp[i].length() > 2 && firstChar.equals("\"")) {
							temp[i] = temp[i].substring(1, temp[i].length()-1);
						}
						
						// Runs only when the loop reaches index 8, so rows with fewer than nine
						// fields are skipped and fields 0 to 7 are already unquoted.
						if(i == 8 && (temp[i].contains("101") || temp[i].toLowerCase().contains("all"))) {
							AdInfo adinfo = new AdInfo();
							adinfo.setAdType(temp[0]);
							adinfo.setAdPos(temp[1]);
							adinfo.setAppName(temp[2]);
							adinfo.setAppIntro(temp[3]);
							adinfo.setAppIcon(temp[4]);
							adinfo.setAppURL(temp[5]);
							adinfo.setStartTime(temp[6]);
							adinfo.setEndTime(temp[7]);
							
							DateFormat df = new SimpleDateFormat(
									"yyyy-MM-dd HH:mm:ss");
							// A start or end time not in this format throws ParseException, which
							// drops the row.
							try {
								Date startTime = df.parse(temp[6]);
								Date endTime = df.parse(temp[7]);
								long nowTime = System.currentTimeMillis();
								// Both window ends are inclusive.
								if (nowTime >= startTime.getTime() 
										&& endTime.getTime() >= nowTime){

									myList.add(adinfo);
									if(adinfo.getAdType().equals("InsertAD")) {
										InsertADNum++;
									}
									if(adinfo.getAdType().equals("ListAD")) {
										listADNum++;
									}
								}
							} catch (ParseException e) {
								System.err.println("日期格式不正确");
							}
							
						}
						
					}
					
				}
				// Results are published only after the whole file is read; an IOException skips
				// these calls entirely.
				ApplicationController.getInstance().setMyList(myList);
				ApplicationController.getInstance().setInsertADNum(InsertADNum);
				ApplicationController.getInstance().setlistADNum(listADNum);
				in.close();
				
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		
		}

	}

}
