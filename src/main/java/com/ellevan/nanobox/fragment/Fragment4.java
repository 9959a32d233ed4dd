/*
 * Shows a scrolling list of story videos with promotional ads mixed in at fixed positions, and
 * opens a player or a web page when a row is tapped. The stories come from parallel hard-coded
 * arrays that share one index: title, play count, thumbnail and video address. The ads come from
 * the shared ApplicationController, which supplies the ad list and how many of its leading entries
 * to insert. The adapter and the click handler both turn a list position into a story index by
 * subtracting the ads placed before it, so the two must use the same rule.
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

public class Fragment4 extends Fragment {
	ListView listView;
	/**
	 * Story titles, one per row, in display order; each index must line up with the same index in
	 * texts, images and playfileURL.
	 */
	String[] titles = { "狐狸与葡萄", "三只小猪（下）", "为什么要刷牙", "牙齿的故事", "司马光砸缸", "猴子捞月亮", "说谎的小熊（上）", "青蛙王子",
			"小马过河", "说谎的小熊（下）", "贝嘟嘟的棉衣", "狡猾的狐狸", "天空为什么有彩虹", "为什么会下雨", "萝卜回来了（上）", "蚂蚁报恩", "曼曼的新家",
			"狐狸和乌鸦", "萝卜回来了（下）", "小猪和靴子", "萤火虫的秘密", "好可怕呦", "影子的秘密", "三只小猪（上）", "皇帝的新装（下）",
			"为什么有风", "抬着驴的父子", "小蛋壳旅行记 ", "皇帝的新装（上）", "为什么有露珠", "为什么有云", "桔子月亮", "森林里的迷", "杜鹃鸟",
			"勇敢的小裁缝(上).", "草地上的罐头", "画龙点睛", "三个画师", "驴子吹笛", "磨杵成针", "朝三暮四", "画饼充饥", "太阳山", "精卫填海",
			"愚公移山", "聚宝缸", "木马(上)", "鹬蚌相争渔翁得利", "驼背的瞎子", "幸福的汉斯", "囫囵吞枣", "一箭双雕", "对牛弹琴",
			"天鹅鱼和螃蟹", "滥竽充数" };

	/**
	 * Play counts kept as text; makeItemView adds a suffix only when the whole string is digits.
	 */
	String[] texts = { "683", "5435", "3684", "3655", "2595", "2087", "1952",
			"2013", "1749", "1499", "1557", "1358", "1214", "1130", "1109",
			"955", "915", "853", "830", "735", "613", "637", "660", "2839",
			"851", "628", "571", "536", "527", "466", "462", "3536", "3398",
			"3397", "3356", "3434", "2949", "2698", "3178", "2640", "2929",
			"2801", "2426", "2367", "2171", "2424", "2402", "2051", "2185",
			"2226", "2100", "1852", "1697", "1897", "1570" };

	/**
	 * Thumbnail addresses loaded through Volley; getView reads this field directly instead of the
	 * array passed to the adapter.
	 */
	String[] images = {
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/203368900.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000945.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000972.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000969.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/288504200.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/334437100.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000951.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000959.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000960.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000952.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000965.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000970.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000962.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000961.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000948.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000950.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000947.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000955.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000949.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000946.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000967.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000973.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000968.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000944.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000958.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000963.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000953.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000971.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000957.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000964.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000966.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000410.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000443.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000384.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000471.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000375.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000398.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000440.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000424.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000428.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000376.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000397.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000454.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000403.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000474.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000411.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000429.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000476.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000457.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000464.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000393.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000469.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000386.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000455.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/20000416.jpg" };

	/**
	 * Video addresses passed to the player; the click handler indexes this array with the story
	 * index, not the list position.
	 */
	String[] playfileURL = {
			"http://bbhlt.shoujiduoduo.com/bb/video/132471801/203368900.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000945.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000972.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000969.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/200100701/288504200.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/200100701/334437100.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000951.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000959.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000960.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000952.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000965.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000970.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000962.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000961.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000948.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000950.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000947.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000955.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000949.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000946.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000967.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000973.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000968.mp4",
			"http://boscdn.shoujiduoduo.com/json-api/v1/duoduo-ring/video%2F20000944.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000958.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000963.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000953.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000971.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000957.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000964.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000966.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000410.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000443.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000384.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000471.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000375.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000398.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000440.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000424.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000428.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000376.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000397.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000454.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000403.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000474.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000411.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000429.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000476.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000457.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000464.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000393.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000469.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000386.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000455.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/first/20000416.mp4" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework attaches the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment4, container, false);
		listView = (ListView) view.findViewById(R.id.MyListView4);

		// Every row view is inflated here, once, when the adapter is built, not lazily as rows
		// scroll into view.
		ListViewAdapter adapter = new ListViewAdapter(titles, texts, images);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				boolean adFlag = false;
				// Only the first InsertNum entries of the ad list are checked, matching what the
				// adapter placed.
				int InsertNum = ApplicationController.getInstance()
						.getInsertADNum();
				ArrayList myADList = ApplicationController.getInstance()
						.getMyList();
				int adNum = 0;// 广告数量
				AdInfo adinfo = new AdInfo();

				// Finds out whether the tapped row is an ad and, if not, how many ads sit above
				// it. Example with ads at adPos "3" and "7" (indexes 2 and 6): position 4 counts
				// only the ad at 2, so adNum is 1 and story 3 plays; position 2 sets adFlag.
				for (int j = 0; j < InsertNum; j++) {
					adinfo = (AdInfo) myADList.get(j);

					// adPos is stored as a 1-based string; Integer.parseInt throws
					// NumberFormatException if it is not numeric.
					int adpos = Integer.parseInt(adinfo.getAdPos()) - 1;
					if (adpos == position) {
						adFlag = true;
						// After a match adinfo stays on the matched ad, which the branch below
						// reads; adNum is not needed for an ad row.
						break;
					} else if (position > adpos) {
						adNum++;
					}
				}

				if (adFlag) {// 推广广告条
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("adName", adinfo.getAppName());
					// Two analytics events are logged per ad tap, both tagged with the ad's app
					// name.
					MobclickAgent.onEvent(getActivity(), "InsertADClick", map);
					MobclickAgent.onEvent(getActivity(), "ADClickTotal", map);
					Intent intentWebView = new Intent();
					intentWebView.setClass(getActivity(), openweb.class);
					String webURL = adinfo.getAppURL();
					// The openweb activity receives the address under the key "webURL".
					intentWebView.putExtra("webURL", webURL);
					startActivity(intentWebView);
				} else {
					MobclickAgent.onEvent(getActivity(), "playvideo");

					Intent intent = new Intent();
					intent.setClass(getActivity(), VideoViewDemo.class);

					// Subtracting adNum maps the list position back to the story arrays, e.g.
					// position 7 with ads at indexes 2 and 6 gives story 5.
					String path = playfileURL[position - adNum]; // 获取视频文件地址

					// VideoViewDemo reads the address under the key "urlString".
					intent.putExtra("urlString", path); // 将地址传给VideoView播放
					startActivity(intent);
				}
			}
		});

		return view;
	}

	/**
	 * Builds every row, story or ad, up front in the constructor and hands out those same views;
	 * convertView is never reused.
	 */
	public class ListViewAdapter extends BaseAdapter {
		View[] itemViews;
		private NetworkImageView netImage;
		private ImageLoader imageLoader;
		/**
		 * The ad list and insert count are read once when the adapter is created, so later changes
		 * in ApplicationController do not reach this list.
		 */
		private ArrayList myADList = ApplicationController.getInstance()
				.getMyList();
		private AdInfo adinfo;
		private int InsertNum = ApplicationController.getInstance()
				.getInsertADNum();
		private int itemViewsNum = 0;

		public ListViewAdapter(String[] itemTitles, String[] itemTexts,
				String[] itemImages) {
			// The list holds every story plus InsertNum ads, so each inserted ad needs a distinct
			// adPos between 1 and this total for every slot to be filled.
			itemViewsNum = itemTitles.length + InsertNum;
			itemViews = new View[itemViewsNum];

			// Counts ads already placed; because i only rises, this equals the number of ads at
			// indexes below i, the same count the click handler computes.
			int adNum = 0;
			// make itemViews
			for (int i = 0; i < itemViews.length; ++i) {
				boolean makeFlag = false;

				// Scans the inserted ads for one whose position is this slot; the first match
				// wins.
				for (int j = 0; j < InsertNum; j++) {
					adinfo = (AdInfo) myADList.get(j);

					int adpos = Integer.parseInt(adinfo.getAdPos()) - 1;
					if (adpos == i) {
						itemViews[i] = makeItemView(adinfo.getAppName(),
								adinfo.getAppIntro(), adinfo.getAppIcon());
						makeFlag = true;
						adNum++;
						break;
					}
				}

				if (!makeFlag) {
					// The story index is the slot minus the ads before it, e.g. slot 3 with one
					// earlier ad shows story 2.
					itemViews[i] = makeItemView(itemTitles[i - adNum],
							itemTexts[i - adNum], itemImages[i - adNum]);
				}
			}
		}

		public int getCount() {
			// The count is fixed at construction and includes the ad rows.
			return itemViews.length;
		}

		public View getItem(int position) {
			return itemViews[position];
		}

		public long getItemId(int position) {
			// The id is the raw list position, ad rows included.
			return position;
		}

		// make itemView
		private View makeItemView(String strTitle, String strText,
				String strImage) {
			// getActivity() is non-null here because the adapter is only built inside
			// onCreateView.
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Use the inflater's inflate method to pull in your inflated view.
			View itemView = inflater.inflate(R.layout.item, null);

			// itemTile
			TextView title = (TextView) itemView.findViewById(R.id.itemTitle);
			title.setText(strTitle);

			// itemTxt
			TextView text = (TextView) itemView.findViewById(R.id.itemText);

			// One or more ASCII digits; recompiled on every call.
			Pattern p = Pattern.compile("[0-9]+");

			Matcher m = p.matcher(strText);

			// matches() needs the whole string to be digits, so "683" becomes "683次播放" while an
			// ad's intro text stays unchanged.
			if (m.matches()) {
				text.setText(strText + "次播放"); // 正则判断所有数字，设置文字
			} else {
				text.setText(strText);
			}

			// ItemImage
			NetworkImageView imageNetwork = (NetworkImageView) itemView
					.findViewById(R.id.itemImageNetWork);
			// The shared Volley loader is fetched on first use and kept for later rows and for
			// getView.
			if (imageLoader == null) {
				imageLoader = ApplicationController.getInstance()
						.getImageLoader();
			}

			// NetworkImageView loads the image asynchronously through the loader.
			imageNetwork.setImageUrl(strImage, imageLoader);

			return itemView;

		}

		// return itemView
		public View getView(int position, View convertView, ViewGroup parent) {
			// netImage is a field but only holds the image view of the row currently being
			// returned.
			netImage = (NetworkImageView) itemViews[position]
					.findViewById(R.id.itemImageNetWork);

			int adNum = 0;

			boolean makeFlag = false;

			// Repeats the constructor's placement rule to choose the icon URL for this position,
			// counting earlier ads as in the click handler.
			for (int j = 0; j < InsertNum; j++) {

				adinfo = (AdInfo) myADList.get(j);

				int adpos = Integer.parseInt(adinfo.getAdPos()) - 1;

				if (adpos == position) {
					// Ad rows reload their app icon each time they are shown.
					netImage.setImageUrl(adinfo.getAppIcon(), imageLoader);
					makeFlag = true;
					break;
				} else if (position > adpos) {
					adNum++;
				}
			}

			if (!makeFlag) {
				// Story rows take their thumbnail from the images field, using the same
				// position-minus-ads index as the click handler.
				netImage.setImageUrl(images[position - adNum], imageLoader);
			}

			// Returns the prebuilt view for this position rather than convertView, so each row
			// keeps its own view.
			return itemViews[position];
		}
	}

}
