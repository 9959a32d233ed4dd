/*
 * Shows a scrolling list of story videos with ad entries inserted at fixed rows, and opens a video
 * player or a web page when a row is tapped. Four parallel arrays hold each story's title, numeric
 * text, thumbnail URL and video URL. ListViewAdapter builds every row view up front, merging those
 * arrays with the ad list from ApplicationController. The click handler repeats the same position
 * arithmetic to map a tapped row back to its ad or its story index. Both places must agree on that
 * mapping, because the adapter decides what row i shows and the handler decides what tapping row i
 * opens.
 */
package com.ellevan.nanobox.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.ellevan.nanobox.AdInfo;
import com.ellevan.nanobox.ApplicationController;
import com.ellevan.nanobox.R;
import com.ellevan.nanobox.VideoViewDemo;
import com.ellevan.nanobox.openweb;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fragment whose whole content is one ListView; the story data lives in the array fields below and
 * the ad data is read from ApplicationController each time it is needed.
 */
public class Fragment1 extends Fragment {

	/**
	 * Assigned in onCreateView; null until the view has been created.
	 */
	ListView listView;



	/**
	 * Story titles; entry i here, in texts, in images and in playfileURL all describe the same
	 * story, so the four arrays must keep the same length and order (each holds 76 entries).
	 */
	String[] titles = new String[] { "小兔乖乖", "三只羊", "白雪公主", "小红帽", "丑小鸭(上)",
			"龟兔赛跑", "勇敢的小公鸡", "三头公牛", "猴哥猴弟种玉米", "狼来了", "大萝卜", "卖火柴的小女孩",
			"变颜色的小花猫", "灰姑娘", "丑小鸭(下)", "乌鸦喝水", "老虎外婆(上)", "青蛙王子", "老鼠嫁女儿",
			"狐狸开汽车", "海的女儿(上)", "披着羊皮的狼", "下金蛋的鸡", "致命的微笑", "海的女儿(下)",
			"老虎外婆(下)", "画蛇添足", "哪吒闹海(上)", "驴子过河", "农夫救蛇", "哪吒闹海(下)",
			"神秘的幽灵", "巧儿姑娘(上)", "井底之蛙", "长发妹", "照哈哈镜的狮子", "九色鹿",
			"桔子老虎(上)", "神笔马良(下)", "巧儿姑娘(下)", "守株待兔", "狐狸拜年", "狼狈为奸",
			"野天鹅(上)", "蚂蚁报恩", "小萝卜", "意外", "瘪嘴老虎", "野天鹅(下)", "皇帝的新衣",
			"木马(下)", "桔子老虎(下)", "水牛和驴子", "看星星的孩子", "阿里巴巴和四十大盗(下)",
			"七只乌鸦", "狐假虎威", "杜鹃姑娘", "神笔马良(上)", "快乐晚会", "勇敢的小裁缝(下)",
			"小猫咪的毛绒球", "拔苗助长", "神灯(上)", "神鸟", "逞强的青蛙", "猴子和松鼠",
			"田鼠和家鼠", "阿里巴巴和四十大盗(上)", "就这一次", "杀鸡吓猴", "神灯(下)", "年画上的牧童",
			"掩耳盗铃", "渔夫和魔鬼的故事", "钻石奇案" };

	/**
	 * Second line of each story row; makeItemView turns an all-digit string such as "111410" into
	 * "111410次播放".
	 */
	String[] texts = new String[] { "111410", "95402", "81601", "77465", "73643",
			"65210", "61606", "66289", "53933", "49363", "51165", "40691",
			"43371", "37892", "32647", "29186", "32982", "25850", "26596",
			"27667", "25401", "23430", "23091", "22755", "19723", "20112",
			"19369", "17912", "16140", "14141", "12074", "12873", "12130",
			"10886", "10959", "11263", "11246", "11500", "10750", "9607",
			"8309", "8936", "9101", "8934", "7649", "8182", "8682", "8569",
			"7473", "6595", "6703", "6876", "7031", "6231", "6015", "6257",
			"5754", "5671", "5639", "5716", "5501", "5073", "4211", "3936",
			"4088", "4428", "4388", "4631", "4243", "4371", "3611", "3458",
			"3870", "3192", "3195", "3713" };

	/**
	 * Thumbnail URLs by story index, read both when rows are built and again in getView.
	 */
	String[] images = new String[] {
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000463.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000442.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000373.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000459.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000378.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000388.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000473.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000441.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000391.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000418.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000380.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000427.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000402.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000401.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000379.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000458.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000419.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000439.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000421.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000396.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000389.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000435.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000460.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000479.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000390.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000420.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000399.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000431.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000425.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000434.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000432.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000449.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000437.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000405.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000477.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000478.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000406.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000408.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000446.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000438.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000451.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000395.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000417.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000466.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000426.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000461.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000470.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000374.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000467.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000400.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000430.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000409.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000453.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000412.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000371.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000436.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000394.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000383.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000445.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000415.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000472.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000462.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000372.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000447.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000450.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000377.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000392.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000456.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000370.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000407.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000444.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000448.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000433.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000465.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000475.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000481.jpg" };
	
	/**
	 * Video URLs by story index; the click handler reads playfileURL[position - adNum] and passes
	 * it to the player.
	 */
	String[] playfileURL = new String[] {
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000463.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000442.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000373.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000459.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000378.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000388.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000473.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000441.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000391.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000418.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000380.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000427.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000402.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000401.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000379.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000458.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000419.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000439.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000421.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000396.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000389.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000435.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000460.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000479.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000390.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000420.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000399.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000431.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000425.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000434.mp4",	
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000432.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000449.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000437.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000405.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000477.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000478.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000406.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000408.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000446.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000438.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000451.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000395.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000417.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000466.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000426.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000461.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000470.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000374.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000467.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000400.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000430.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000409.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000453.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000412.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000371.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000436.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000394.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000383.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000445.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000415.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000472.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000462.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000372.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000447.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000450.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000377.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000392.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000456.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000370.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000407.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000444.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000448.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000433.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000465.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000475.mp4",
		"http://bbhlt.shoujiduoduo.com/bb/video/first/20000481.mp4"
		};

	/**
	 * Inflates the list layout, attaches an adapter holding stories plus ads, and wires row taps;
	 * the returned view is not attached to container here.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment1, container, false);

		listView = (ListView) view.findViewById(R.id.MyListView);

		// The adapter builds all row views in its constructor, so this line inflates and starts
		// image loads for every story and ad at once.
		ListViewAdapter lva1 = new ListViewAdapter(titles, texts, images);
		listView.setAdapter(lva1);
		// Taps arrive as adapter positions that count ads and stories together, so the handler
		// must first work out which kind of row was hit.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// adFlag marks an ad row, adNum counts ads placed above the tapped row, and adinfo
				// ends up as the matched ad when adFlag is set.
				boolean adFlag = false;
				int InsertNum = ApplicationController.getInstance().getInsertADNum();
				ArrayList myADList = ApplicationController.getInstance().getMyList();
				int adpos; 
				int adNum=0;
				AdInfo adinfo = new AdInfo();

				// Scans every ad; an ad's AdPos is 1-based, so "3" means adapter position 2, and a
				// value that is not an integer makes parseInt throw NumberFormatException out of
				// the handler.
				for (int j=0;j<InsertNum;j++) {
					
					adinfo = (AdInfo)myADList.get(j);
					adpos = Integer.parseInt(adinfo.getAdPos())-1;
					if (adpos == position) {
						adFlag = true;
						break;
					}
					
					// Only ads above the tapped row shift it; with ads at AdPos "3" and "6"
					// (positions 2 and 5), a tap on position 4 gives adNum 1 and story index 3.
					if (position>adpos) {
						adNum++; 
					}
				}
				
				// On a match, adinfo is the ad from the loop's break, not the placeholder created
				// before the loop.
				if (adFlag) {
					HashMap<String, String> map = new HashMap<String, String>();  
					map.put("adName", adinfo.getAppName());  
					// Two analytics events are logged per ad tap, both tagged with the ad's app
					// name so totals and per-ad counts can be separated.
					MobclickAgent.onEvent(getActivity(), "InsertADClick", map); 
					MobclickAgent.onEvent(getActivity(), "ADClickTotal", map); 
					
					Intent intentWebView = new Intent();
					intentWebView.setClass(getActivity(), openweb.class);
					String webURL;
					
					// The ad's URL travels to the openweb activity under the "webURL" extra key.
					webURL = adinfo.getAppURL();
					intentWebView.putExtra("webURL", webURL);
					startActivity(intentWebView);
				
				} else {
					
					// Story taps log a single analytics event without parameters.
					MobclickAgent.onEvent(getActivity(), "playvideo");  
					Intent intent = new Intent();
					intent.setClass(getActivity(), VideoViewDemo.class);
					
					String path;
					// Subtracting the ads above the row turns the adapter position into an index
					// into the story arrays, matching how the adapter filled itemViews.
					path = playfileURL[position-adNum];
					
					// The video URL travels to VideoViewDemo under the "urlString" extra key.
					intent.putExtra("urlString", path);
					startActivity(intent);	
				}				
			}
		});

		return view;
	}

	/**
	 * Adapter that creates one View per row in its constructor and returns those same objects from
	 * getView, so rows are never recycled through convertView.
	 */
	public class ListViewAdapter extends BaseAdapter {
			
		/**
		 * Reassigned on every getView call to the image view of the row being shown.
		 */
		private NetworkImageView netImage;
		/**
		 * Fetched lazily from ApplicationController by the first makeItemView call and reused for
		 * all later rows and getView calls.
		 */
		private ImageLoader imageLoader;
		private AdInfo adinfo;
		/**
		 * Field initializers run before the constructor body, so the ad list and ad count are
		 * already set when the constructor loop reads them.
		 */
		private ArrayList myADList = ApplicationController.getInstance().getMyList();
		private int InsertNum= ApplicationController.getInstance().getInsertADNum();
		/**
		 * Total rows: story count plus ad count.
		 */
		private int itemViewsNum;
		/**
		 * Row views indexed by adapter position, ads and stories mixed.
		 */
		View[] itemViews;

		/**
		 * Fills each position with an ad view if some ad's AdPos - 1 equals it, otherwise with the
		 * next unused story; with two stories and one ad at AdPos "2", rows become story 0, ad,
		 * story 1.
		 */
		public ListViewAdapter(String[] itemTitles, String[] itemTexts,
				String[] itemImages) {
			
			itemViewsNum = itemTitles.length+InsertNum;
			itemViews = new View[itemViewsNum];
			int adpos; 
			boolean makeFlag;
			int adNum=0;

			// Walks positions in order, so adNum always equals the ads already placed above
			// position i and i - adNum is the next story index.
			for (int i = 0; i < itemViews.length; i++) {
				makeFlag=false;
				for (int j=0;j<InsertNum;j++) {
					// Keeps the last matched ad in the adinfo field; the first ad whose position
					// matches wins.
					adinfo = (AdInfo)myADList.get(j);
					adpos = Integer.parseInt(adinfo.getAdPos())-1;
					if (adpos == i) {
						itemViews[i] = makeItemView(adinfo.getAppName(),adinfo.getAppIntro(), adinfo.getAppIcon());
						makeFlag = true;
						adNum++;
						break;
					}
				}
				
				// Story rows take text and image from the constructor arguments, which
				// onCreateView passes as titles, texts and images.
				if (!makeFlag)
					itemViews[i] = makeItemView(itemTitles[i-adNum], itemTexts[i-adNum], itemImages[i-adNum]);
			}
		}

		@Override
		public int getCount() {
			// Count includes ad rows, so the list is titles.length + InsertNum long.
			return itemViews.length;
		}

		@Override
		public View getItem(int position) {
			// Returns the prebuilt row View itself rather than a data object.
			return itemViews[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates one row, fills title and text, and starts loading the image at strImage; needs
		 * getActivity() to be non-null, which holds while onCreateView runs.
		 */
		private View makeItemView(String strTitle, String strText,
				String strImage) {

			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Inflated with a null root, so the row's layout params are filled in by the ListView
			// when it is attached.
			View itemView = inflater.inflate(R.layout.item, null);

			// put the title on the screen
			TextView title = (TextView) itemView.findViewById(R.id.itemTitle);
			title.setText(strTitle);

			// put the text on the screen
			TextView text = (TextView) itemView.findViewById(R.id.itemText);
			// matches() needs the whole string to be digits, so "95402" gets the suffix while text
			// with any other character, including an ad intro, is shown unchanged.
			Pattern p = Pattern.compile("[0-9]+");
		    Matcher m = p.matcher(strText);
		    if (m.matches() ) {
		    	strText = strText + "次播放";
			}

			text.setText(strText);

			NetworkImageView imageNetwork = (NetworkImageView) itemView
					.findViewById(R.id.itemImageNetWork);

			// The loader is set on the first call and kept, so every row shares one instance.
			if (imageLoader == null) {
				imageLoader = ApplicationController.getInstance()
						.getImageLoader();
			}

			// NetworkImageView starts the request itself and shows the image when it arrives.
			imageNetwork.setImageUrl(strImage, imageLoader);

			return itemView;
		}

		
		/**
		 * Ignores convertView and returns the row built in the constructor, after pointing its
		 * image view at the right URL again.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			netImage = (NetworkImageView) itemViews[position]
			.findViewById(R.id.itemImageNetWork);
			
			// Same ad scan as the click handler: a matching AdPos - 1 marks an ad row, and each ad
			// above the position shifts the story index down by one.
			int adNum=0;
			boolean makeFlag = false;
			for (int j=0;j<InsertNum;j++) {
				AdInfo adinfo = (AdInfo)myADList.get(j);					
				int adpos = Integer.parseInt(adinfo.getAdPos())-1;
				
				if (adpos == position) {
					// Ad rows reload the ad's icon; imageLoader here is the one stored by
					// makeItemView during construction.
					netImage.setImageUrl(adinfo.getAppIcon(), imageLoader);
					makeFlag=true;
					break;
				} 
				
				if (position>adpos) {
					adNum++;
				}							
			}
			
			// Story rows read the outer fragment's images array, indexed by position minus the ads
			// above it.
			if (!makeFlag) 
				netImage.setImageUrl(images[position-adNum], imageLoader);

			// The same View object is returned for a position on every call, so changes made to it
			// persist across scrolls.
			return itemViews[position];
		}
	}
}
