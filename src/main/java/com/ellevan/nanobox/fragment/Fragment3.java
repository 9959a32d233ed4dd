/*
 * Shows a list of story videos mixed with ads, and opens the chosen entry when a row is tapped.
 * Four parallel arrays hold each story's title, play count, thumbnail URL and video URL at the
 * same index. The adapter reads the ad list and ad count from the ApplicationController singleton,
 * puts each ad at its 1-based position, and fills the other rows with stories in order. The click
 * listener repeats the same count of earlier ads to map a row back to a story index. Ad rows
 * launch openweb with the ad's URL, story rows launch VideoViewDemo with the video URL, and both
 * log a Umeng analytics event first.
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

public class Fragment3 extends Fragment{
	ListView listView;
	/**
	 * Story titles; index i here lines up with texts[i], images[i] and playfileURL[i], so an entry
	 * added or removed in one array must be added or removed at the same index in the other three.
	 */
	String titles[] = { 
			"三只小猪",
			"水晶姑娘",
			"贪吃的小熊",
			"豌豆公主",
			"帕尔修斯的战斗",
			"丑小鸭",
			"偷山羊的老妖怪",
			"报恩的金鱼",
			"最最奇妙的鸡蛋",
			"王子的新娘",
			"仙女与樵夫",
			"太阳与月亮",
			"快乐王子",
			"闯入禁地的阿克特翁",
			"国王、王后和渔夫",
			"夏天的雪人",
			"小鳄鱼上学",
			"赫拉克勒斯勇斗九头蛇",
			"阿拉丁神灯",
			"阿尔忒弥斯与奥利温",
			"不肯长大的小爱莎",
			"兔子脱险记",
			"穷人的幸福",
			"神奇的泉水",
			"阿波罗与达芙妮",
			"最后一道彩虹",
			"狐狸和葡萄园",
			"北斗七星的故事",
			"小麻雀的故事",
			"小熊的愿望",
			"阿里巴巴和四十大盗",
			"狂妄的尼俄柏",
			"猫和乌鸦",
			"淘气的小水怪",
			"小玛莎和大黑熊",
			"八音盒里的小城",
			"金斧头",
			"奇妙的夜晚",
			"小刺猬的病好了",
			"豆荚里的五粒豆",
			"皇帝的新衣",
			"盗取火种的普罗米修斯",
			"赫拉克勒斯勇斗巨狮",
			"机器人佐丘",
			"爱米拉的猫",
			"小傻瓜",
			"老虎与柿饼",
			"点金术",
			"笼子里的星星",
			"自私的巨人",
			"列那狐偷鱼",
			"罪有应得的坦塔罗斯",
			"泥巴怪物",
			"小龙的红马车",
			"梨娃",
			"飞翔的电梯",
			"爱吹牛的巴尔鲍斯",
			"渔夫和魔鬼",
			"吹魔笛的孩子",
			"魔桌、驴子和口袋",
			"小象阿考",
			"宙斯与普罗米修斯",
			"糊涂彼得的故事",
			"獴的故事",
			"麦克斯和月亮",
			"兴夫与诺夫",
			"会魔法的鼓手",
			"杰克与豆茎"
			};
	/**
	 * Play counts as digit-only strings; makeItemView appends the play-count suffix to each one
	 * because every entry matches [0-9]+.
	 */
	String texts[] = {
			"6213",
			"3680","3412","2934","3233","3025","2827","2463","2437","2054","1768",
			"1525","1643","1553","1305","1185","1289","1180","1159","1050","986","1012",
			"918","886","928","883","765","792","773","751","660","772","593","544",
			"540","507","507","614","492","478","537","521","529","486","417","417","445",
			"378","383","380","441","461","414","426","375","396","343","337","379","367","377",
			"378","324","315","269","297","293","328"
			};
	/**
	 * Thumbnail URLs, set on each row's NetworkImageView both when rows are built and again in
	 * getView.
	 */
	String images[] = {
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329228600.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329236500.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329212700.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329231800.jpg",
			
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329218300.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329232900.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329230900.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329210700.jpg",
			
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329251000.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329213500.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329252800.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329253500.jpg",
			
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329227000.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329219200.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329244900.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329250400.jpg",
			
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329240400.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329222900.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329244400.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329221100.jpg",
			
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329214600.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329238900.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329247700.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329254300.jpg",
			
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329222000.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329225800.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329248100.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329254500.jpg",
			
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329247100.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329241700.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329244000.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329218800.jpg",
			
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329247400.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329249700.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329210500.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329211100.jpg",

			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329252600.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329227300.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329210100.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329231700.jpg",
			
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329232200.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329222400.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329219800.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329234000.jpg",
			
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329241000.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329250900.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329253900.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329243500.jpg",
			
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329235500.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329227500.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329236100.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329220600.jpg",
			
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329242500.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329242100.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329214800.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329236900.jpg",
			
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329209900.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329243800.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329231500.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329250100.jpg",
			
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329237200.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329223400.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329249500.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329247900.jpg",
			
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329250800.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329253200.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329216000.jpg",
			"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/329227900.jpg",
			};
	/**
	 * Video URLs passed to VideoViewDemo; only the click handler reads this array, at the story
	 * index left after subtracting the ad rows above.
	 */
	String playfileURL[]={
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329228600.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329236500.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329212700.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329231800.mp4",
			
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329218300.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329232900.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329230900.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329210700.mp4",
			
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329251000.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329213500.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329252800.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329253500.mp4",
			
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329227000.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329219200.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329244900.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329250400.mp4",
			
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329240400.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329222900.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329244400.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329221100.mp4",
			
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329214600.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329238900.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329247700.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329254300.mp4",
			
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329222000.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329225800.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329248100.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329254500.mp4",
			
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329247100.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329241700.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329244000.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329218800.mp4",
			
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329247400.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329249700.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329210500.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329211100.mp4",

			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329252600.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329227300.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329210100.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329231700.mp4",
			
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329232200.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329222400.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329219800.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329234000.mp4",
			
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329241000.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329250900.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329253900.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329243500.mp4",
			
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329235500.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329227500.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329236100.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329220600.mp4",
			
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329242500.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329242100.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329214800.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329236900.mp4",
			
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329209900.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329243800.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329231500.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329250100.mp4",
			
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329237200.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329223400.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329249500.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329247900.mp4",
			
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329250800.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329253200.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329216000.mp4",
			"http://bbhlt.shoujiduoduo.com/bb/video/202259301/329227900.mp4",
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself.
		View view=inflater.inflate(R.layout.fragment3, container, false);
	
		listView=(ListView)view.findViewById(R.id.MyListView3);
		// The adapter inflates every row in its constructor, before the list asks for any of them.
		ListViewAdapter lva1=new ListViewAdapter(titles,texts,images);
		listView.setAdapter(lva1);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()  {
		    @Override  
		    public void onItemClick(AdapterView<?> parent, View view, int position,  
		            long id)  {  
		    	boolean adFlag=false;
		    	// The ad count and list are read again at click time, so the row-to-story mapping
		    	// matches the adapter's layout only while these still equal what the adapter saw
		    	// when it was built.
		    	int InsertNum=ApplicationController.getInstance().getInsertADNum();
		    	ArrayList<AdInfo> myADList=ApplicationController.getInstance().getMyList();
		    	int adpos;
		    	int adNum=0;
				// Holds the last ad examined; whenever adFlag ends up true this is the matched ad,
				// because the loop breaks right after the match.
				AdInfo adinfo= new AdInfo();
				// count the ads placed before this position to map it back to a video index
				for(int j=0;j<InsertNum;j++){
					adinfo=myADList.get(j);
					// getAdPos is 1-based text: parseInt throws NumberFormatException on a
					// non-numeric value, and the minus one turns it into a row index.
					adpos=Integer.parseInt(adinfo.getAdPos())-1;
					if(adpos==position){
						adFlag=true;
						break;
					}else{
						// Only ads in earlier rows shift the story index: with one ad at position
						// 3 (row 2), rows 0 and 1 open stories 0 and 1, and tapping row 3 gives
						// adNum 1 and opens story 2.
						if(position>adpos){
							adNum++;
						}
					}
				} 
		        if(adFlag){
				    // The ad's name goes into the event attributes, so both the insert-ad counter
				    // and the total counter can be broken down by ad.
				    HashMap<String,String> map=new HashMap<String,String>();
				    map.put("adName" ,adinfo.getAppName());
				    MobclickAgent.onEvent(Fragment3.this.getActivity(), "InsertADClick",map);
				    MobclickAgent.onEvent(Fragment3.this.getActivity(), "ADClickTotal",map);
				    Intent intentWebView = new Intent();  
		            intentWebView.setClass(Fragment3.this.getActivity(), openweb.class); 
		            String webURL=adinfo.getAppURL();
		            // openweb reads the target address from the webURL extra.
		            intentWebView.putExtra("webURL", webURL); 
				    Fragment3.this.startActivity(intentWebView);     
		        }else{
		        	MobclickAgent.onEvent(Fragment3.this.getActivity(), "playvideo");
		        	
		            Intent intent = new Intent();  
		        	intent.setClass(Fragment3.this.getActivity(),VideoViewDemo.class);
		        	// position-adNum is the story index because every ad above this row was
		        	// skipped; with distinct, in-range ad positions it stays within the story
		        	// arrays.
		        	String path=playfileURL[position-adNum];
		        	intent.putExtra("urlString", path);  
		        	Fragment3.this.startActivity(intent);  
		        }

		    }  
		});
	
		return view;
	}
	/**
	 * Builds every row up front into itemViews and serves those same views by position, so the row
	 * count and order are fixed once the adapter is constructed.
	 */
	public class ListViewAdapter extends BaseAdapter {  
		View[] itemViews;  
	    private int itemViewsNum;
	    private ImageLoader imageLoader;
	    private NetworkImageView netImage;
	    private AdInfo adinfo;
		/**
		 * Captured once when the adapter is created and used by both the constructor and getView;
		 * InsertNum must not exceed the list size, or get(j) throws.
		 */
		private ArrayList<AdInfo> myADList=ApplicationController.getInstance().getMyList();
		private int InsertNum=ApplicationController.getInstance().getInsertADNum();
	    public ListViewAdapter(String[] itemTitles,String[] itemTexts,String[] itemImages) {  
	        // One slot per story plus one per ad; for example, 10 stories and 2 ads give 12 rows.
	        itemViewsNum=itemTitles.length+InsertNum;
	        itemViews =  new View[itemViewsNum];
	        boolean makeFlag = false;
	        int adpos;
	        int adNum=0;

	        // ads take the slot given by their position, the stories fill the rest in order
	        for (int i = 0; i < itemViews.length; ++i) {
	        	makeFlag = false;
	        	for(int j=0;j<InsertNum;j++){
					adinfo=myADList.get(j);
					adpos=Integer.parseInt(adinfo.getAdPos())-1;

		        	// Each slot takes at most one ad, the first in list order whose position
		        	// matches; ad positions are expected to be distinct and within
		        	// 1..itemViewsNum.
		        	if (adpos==i){
					itemViews[i] = makeItemView(  
			        		adinfo.getAppName(),   
			        		adinfo.getAppIntro(),   
			                adinfo.getAppIcon());  
					makeFlag = true;
					// adNum counts the ad slots filled so far, which is how far the story index
					// lags behind the current row.
					adNum += 1;
					break;
					}
				}

	        	// With an ad at position 1, slot 0 holds the ad and slot 1 uses story index 0.
	        	if (!makeFlag)
	            itemViews[i] = makeItemView(  
	            		itemTitles[i-adNum],   
	                    itemTexts[i-adNum],   
	                    itemImages[i-adNum]);  
	        }  
	    }  
	  
	    @Override  
	    public int getCount() {  
	        // Returns the prebuilt row count, which stays fixed even if the ad list later changes.
	        return itemViews.length;  
	    }  
	  
	    @Override 
	    public View getItem(int position) {  
	        // Returns the row View itself rather than a data object.
	        return itemViews[position];  
	    }  
	  
	    @Override  
	    public long getItemId(int position) {  
	        return position;  
	    }  
	    private View makeItemView(String strTitle, String strText, String strImage) {  
	        // Uses the host activity's inflater, so this only works while the fragment is
	        // attached; the constructor calls it from onCreateView, when the fragment is attached.
	        LayoutInflater inflater = (LayoutInflater) getActivity()  
	                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
	  
	        // 使用View的对象itemView与R.layout.item关联   
	        View itemView = inflater.inflate(R.layout.item, null);  
	        // 通过findViewById()方法实例R.layout.item内各组件  
	        TextView title = (TextView) itemView.findViewById(R.id.itemTitle);  
	        title.setText(strTitle);  
	        TextView text = (TextView) itemView.findViewById(R.id.itemText); 
	        
	        // An ad intro made only of digits gets the suffix too. An empty text stays empty.
	        Pattern p=Pattern.compile("[0-9]+");
	        Matcher m=p.matcher(strText);
	        // matches() tests the whole string, so text that mixes digits with other characters,
	        // such as a count that already has words, is shown unchanged.
	        if(m.matches()){
	        	strText+="次播放";
	        }
	        
	        text.setText(strText);  

	        NetworkImageView imageNetwork = (NetworkImageView) itemView.findViewById(R.id.itemImageNetWork);  
	        
	        // The loader is taken from the singleton on the first row and reused for the rest;
	        // getView relies on it having been set here during construction.
	        if (imageLoader == null)
	        imageLoader = ApplicationController.getInstance().getImageLoader();
	        imageNetwork.setImageUrl(strImage, imageLoader);
	        return itemView;  
	    } 
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        // Reuses the prebuilt row and only sets its image again, repeating the constructor's
	        // ad lookup to choose the ad icon or the story thumbnail for this position.
	        netImage = (NetworkImageView) itemViews[position].findViewById(R.id.itemImageNetWork);
	        boolean makeFlag = false;
	        int adpos;
	        int adNum=0;
        	for(int j=0;j<InsertNum;j++){
				adinfo=myADList.get(j);
				adpos=Integer.parseInt(adinfo.getAdPos())-1;

	        	if (adpos == position) {	            
		            // imageLoader was set by makeItemView while the constructor built the rows.
		            netImage.setImageUrl(adinfo.getAppIcon(), imageLoader);
					makeFlag = true;
					break;
				}else{
					// Same earlier-ad count as in the click handler: with ads at rows 0 and 7,
					// position 5 gives adNum 1 and uses thumbnail images[4].
					if(position>adpos){
						adNum++;
					}
				}
	        }
	        if (!makeFlag)
	        netImage.setImageUrl(images[position-adNum], imageLoader);	          
	        // convertView is never used; the same View object is returned every time for a given
	        // position.
	        return itemViews[position];
	    }
	}  
}
