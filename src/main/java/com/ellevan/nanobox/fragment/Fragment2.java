/*
 * Shows a scrolling list of video entries, each with a title, a count line and a network
 * thumbnail, with advertisement rows spliced in at positions supplied by ApplicationController.
 * Four parallel arrays hold the content and are read with one shared index, so entry k uses
 * titles[k], texts[k], images[k] and playfileURL[k]. onCreateView builds ListViewAdapter, whose
 * constructor inflates every row up front; it merges ads and content by walking the combined index
 * and subtracting the number of ads already placed. A tap repeats the same ad-position scan: an ad
 * row opens openweb with the ad's URL, and a content row opens VideoViewDemo with the matching
 * video URL. Every tap is also logged as a MobclickAgent event.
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
 * The view and a fresh adapter are rebuilt on each onCreateView call, so the adapter's prebuilt
 * rows live only as long as that view.
 */
public class Fragment2 extends Fragment {

    /**
     * Assigned in onCreateView, where its adapter and tap handler are also installed.
     */
    ListView listView;
    /**
     * Titles of the content entries. Index k here must describe the same entry as texts[k],
     * images[k] and playfileURL[k], because all four arrays are read with the same index.
     */
    String[] titles = new String[] {"一只哈巴狗", "两只老虎", "葫芦娃", "小兔乖乖", "蓝精灵",
            "大公鸡", "大家来做广播操", "找朋友", "猴哥", "家族歌", "幸福拍手歌",
            "小兔子乖乖","小猪胖胖","咱们从小讲礼貌", "好爸爸坏爸爸", "数鸭子",
            "一个和尚三个徒弟", "上学歌", "小星星","黑猫警长", "祝你生日快乐", 
            "新年好", "拔萝卜", "小燕子","玩具恰恰舞","世上只有妈妈好",
            "小毛驴","捉泥鳅", "外婆桥", "铃儿响叮当", "小司机", "两只小象", 
            "健康歌","三个和尚", "小老鼠上灯台", "春天在哪里","找馍馍", 
            "一只小老鼠","鲁冰花", "一休之歌", "一分钱", "母鸭带小鸭", 
            "泥娃娃","种瓜","小母鸡","采蘑菇的小姑娘", "小背篓", "小红帽", 
            "小螺号", "蓝皮鼠和大脸猫","洋娃娃和小熊跳舞", "七子之歌", 
            "问候歌","冰糖葫芦","只要妈妈露出笑脸","丢手绢","好妈妈", 
            "早晨的歌","唐老鸭之歌","读书郎","卖报歌","好孩子要诚实", 
            "歌声与微笑","谁的尾巴最好看", "娃哈哈", "种太阳", "妈妈的吻", 
            "我爱北京天安门","老鼠搬鸡蛋", "三轮车跑得快", "小猫咪", "爱唱什么歌", 
            "丑小鸭", "让我们荡起双桨","木瓜恰恰恰","济公","孙小圣猪小能", 
            "颠倒歌","小毛驴爬坡", "爷爷为我打月饼", "请你和我跳个舞", "小草", 
            "歌唱小二放牛郎", "马兰花", "听妈妈讲那过去的故事", "萤火虫", 
            "农家小女孩","理发师", "当孩子出生的时候", "小小少年", "花仙子之歌", 
            "阿童木之歌", "小糊涂神之歌", "伤心宝贝", "我心爱的小马车", 
            "小镰刀", "路灯下的小女孩", "娃娃国", "小白菜", "每当我走进老师窗前"};
    /**
     * Second line of each content row. makeItemView appends a fixed suffix only when the whole
     * string is digits, so these values are shown as counts; a string with any other character
     * would be shown unchanged.
     */
    String[] texts = new String[] {"16427", "16513", "14010", "15394", "13736",
    		"12504", "9928", "10357", "11472", "9658", "8533",
    		"7422", "6996", "6403", "6780", "5774",
    		"6015", "5144", "5227", "5407", "5400", 
    		"5392", "4041", "4271", "3330", "3544",
    		"3278", "3626", "2810", "3109", "2457", 
    		"2022", "2091", "1888", "1460", "1733", 
    		"1753", "1634", "1727", "1597", "1577",
    		"1433", "1538", "1566", "1296", "1314",
    		"1154", "1578", "1054", "1085", "1152",
    		"930", "1028", "996", "1285", "918",
    		"878", "1217", "945", "1043",  "807", 
    		"602", "789", "712", "704", "764", 
    		"575", "523", "561", "569", "556",
    		"623", "546", "568", "966", "492", "632",
    		"561", "507", "404", "382", "453", 
    		"388", "379", "333", "431", "339",
    		"444", "342", "382", "304", "356",
    		"397", "275", "365", "306", "297", "254", 
    		"289", "187"};

    /**
     * Thumbnail URLs for the content entries. Volley's NetworkImageView loads them once when a row
     * is built and again in getView each time the row is bound.
     */
    String[] images = new String[] {"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139359800.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139232300.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139217700.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139352400.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139230200.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139097400.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139098500.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139361800.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139216400.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139219000.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139354500.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139352600.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139354000.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139361400.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139127200.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139323600.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139359400.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139323200.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139353400.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139128500.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139364900.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139354400.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139088400.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139353700.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139337800.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139323300.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139351500.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139365700.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139335400.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139232900.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139352200.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139232700.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139219800.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139246200.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139350600.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139096900.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139362100.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139360000.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139233000.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139359600.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139359100.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139241300.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139242700.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139364000.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139351700.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139088900.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139346200.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139350300.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139351200.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139230500.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139358700.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139244900.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139338100.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139088700.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139363200.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139122400.jpg",
            "http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139127800.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139361600.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139326800.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139123200.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139239300.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139127400.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139124400.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139324000.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139333700.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139364500.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139235900.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139339800.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139231600.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139248100.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139351400.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139072900.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139096300.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139246000.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139256800.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139218700.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139324800.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139103200.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139351600.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139358900.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139245600.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139346300.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139123700.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139236900.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139332600.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139360800.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139243200.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139231900.jpg",  
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139099700.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139352800.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139218300.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139072500.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139350500.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139323000.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139342900.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139351000.jpg",
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139233500.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139335000.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139345600.jpg", 
    		"http://cdnbbvfw.shoujiduoduo.com/bb/video/pic/139239800.jpg"};
    /**
     * Video URLs handed to VideoViewDemo when a content row is tapped. They are looked up with the
     * tapped row position minus the number of ads above it.
     */
    String[] playfileURL = new String[] {"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139359800.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139232300.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139217700.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139352400.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139230200.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139097400.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139098500.mp4", 
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139361800.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139216400.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139219000.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139354500.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139352600.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139354000.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139361400.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139127200.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139323600.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139359400.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139323200.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139353400.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139128500.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139364900.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139354400.mp4", 
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139088400.mp4", 
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139353700.mp4", 
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139337800.mp4", 
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139323300.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139351500.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139365700.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139335400.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139232900.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139352200.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139232700.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139219800.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139246200.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139350600.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139096900.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139362100.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139360000.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139233000.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139359600.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139359100.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139241300.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139242700.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139364000.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139351700.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139088900.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139346200.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139350300.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139351200.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139230500.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139358700.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139244900.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139338100.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139088700.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139363200.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139122400.mp4",
            "http://bbhlt.shoujiduoduo.com/bb/video/130182201/139127800.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139361600.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139326800.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139123200.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139239300.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139127400.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139124400.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139324000.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139333700.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139364500.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139235900.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139339800.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139231600.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139248100.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139351400.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139072900.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139096300.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139246000.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139256800.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139218700.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139324800.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139103200.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139351600.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139358900.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139245600.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139346300.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139123700.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139236900.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139332600.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139360800.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139243200.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139231900.mp4",  
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139099700.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139352800.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139218300.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139072500.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139350500.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139323000.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139342900.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139351000.mp4",
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139233500.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139335000.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139345600.mp4", 
    		"http://bbhlt.shoujiduoduo.com/bb/video/130182201/139239800.mp4" };
    /**
     * Inflates the fragment layout, builds the adapter and wires the tap handler. The adapter is
     * created here rather than in a field initializer because makeItemView calls getActivity(),
     * which returns null until the fragment is attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view =  inflater.inflate(R.layout.fragment2, container, false);
        listView = (ListView)view.findViewById(R.id.MyListView2);
        // Constructing the adapter inflates every row and starts every thumbnail load at once, not
        // lazily as rows scroll into view.
        ListViewAdapter lva1 = new ListViewAdapter(titles, texts, images);
        listView.setAdapter(lva1);
         
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// adFlag marks a tap on an ad row. adNum counts the ads placed above the tapped
				// row, so the content index can be recovered from the combined position.
				boolean adFlag = false;
			    // Only the first InsertNum entries of myADList are read. The list must hold at
			    // least that many elements, all of them AdInfo objects, or get(j) or the cast
			    // throws.
			    int InsertNum = ApplicationController.getInstance().getInsertADNum();
				ArrayList myADList = ApplicationController.getInstance().getMyList();
				int adNum = 0;
				// Holds the last ad examined. After the loop it is the matched ad only when adFlag
				// is true, and it is read only in that case.
				AdInfo adinfo = new AdInfo();
				for(int j = 0; j < InsertNum; j++){
				    adinfo = (AdInfo) myADList.get(j);
				    // Ad positions are stored as 1-based strings and converted to 0-based row
				    // indices; a non-numeric value makes parseInt throw NumberFormatException.
				    // Example: getAdPos() "3" gives adpos 2, the third row.
				    int adpos = Integer.parseInt(adinfo.getAdPos()) - 1;
				    if(adpos == position){
				    	adFlag = true;
				    	break;
				    }
				    // Counts the ads that sit above the tapped row. Example: with one ad at adpos
				    // 2, a tap on position 5 gives adNum 1, so content index 4 is played. Each ad
				    // is compared on its own, so the ad list does not need to be sorted by
				    // position.
				    if(position > adpos){
				    	adNum++;
				    }
				}
				if(adFlag){
					// Both analytics events carry the ad's name under the key adName, so clicks
					// can be grouped per ad.
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("adName", adinfo.getAppName());
					MobclickAgent.onEvent(getActivity(), "InsertADClick", map); 
		            MobclickAgent.onEvent(getActivity(),"ADClickTotal",map);
					// Ad tap: the ad's URL is passed to openweb under the webURL extra.
					Intent  intentWebView = new Intent(); 
	                intentWebView.setClass(getActivity(), openweb.class);
	                String webURL;
	                webURL = adinfo.getAppURL();
	                intentWebView.putExtra("webURL", webURL);
	                startActivity(intentWebView);
				}else{
				    // Content tap: logged as a playvideo event, then the video URL is passed to
				    // VideoViewDemo under the urlString extra.
				    MobclickAgent.onEvent(getActivity(), "playvideo");
				    Intent intent=new Intent();
					intent.setClass(getActivity(), VideoViewDemo.class);
					// The ad count and positions must not change between adapter construction and
					// the tap. The adapter placed its rows using the values it read when it was
					// created, while this scan reads them again now.
					String path = playfileURL[position - adNum];
					intent.putExtra("urlString", path);
					startActivity(intent);
				}
			}		
		});
        return view;
    }
    /**
     * Holds a fully built View for every row, content and ads alike, and hands these out by
     * position instead of recycling convertView. The row count is the content length plus
     * InsertNum.
     */
    public class ListViewAdapter extends BaseAdapter{
         
        /**
         * Total number of rows: content entries plus inserted ads.
         */
        private int itemViewsNum;
        /**
         * Prebuilt row views, one per position. They are created in the constructor and returned
         * unchanged by getItem and getView.
         */
        View[] itemViews;
        /**
         * Obtained from ApplicationController on the first makeItemView call and reused for every
         * later image request, including those made in getView.
         */
        private ImageLoader imageLoader;
        /**
         * The ad list and ad count are read once, when the adapter is created. Later changes in
         * ApplicationController are not seen by this adapter.
         */
        private ArrayList myADList = ApplicationController.getInstance().getMyList();
        private int InsertNum = ApplicationController.getInstance().getInsertADNum();
        /**
         * Scratch slot shared by the constructor loop and the getView loop; it holds whichever ad
         * was read last.
         */
        private AdInfo adinfo;
        /**
         * Scratch reference to the image view of the row that getView is currently binding.
         */
        private NetworkImageView netImage; 
        /**
         * Walks every combined index i. If some ad's 0-based position equals i, that ad's name,
         * intro and icon fill the row; otherwise content entry i - adNum fills it. Example: ads at
         * positions "1" and "3" give rows ad, content 0, ad, content 1, content 2, and so on. For
         * every index to stay in range, each ad position must be distinct and lie between 1 and
         * the total row count.
         */
        public ListViewAdapter(String[] itemTitles, String[] itemTexts, String[] itemImages)
        {
            itemViewsNum = itemTitles.length + InsertNum;
            itemViews = new View[itemViewsNum];
            int adNum = 0;
            for(int i = 0; i < itemViews.length; i++)
            {
            	// makeFlag records whether row i was filled by an ad. adNum is advanced only in
            	// that case, which shifts every later content index back by one for each ad
            	// placed.
            	boolean makeFlag = false;
            	for(int j = 0; j < InsertNum; j++){
            	    adinfo = (AdInfo) myADList.get(j);
            	    int adpos = Integer.parseInt(adinfo.getAdPos()) - 1;
            	    if(adpos == i){
            	    	itemViews[i] = makeItemView(adinfo.getAppName(), adinfo.getAppIntro(), adinfo.getAppIcon());
                        makeFlag = true;
                        adNum++;
                        break;
            	    }
            	}
            	// Content row: subtracting adNum maps the combined row index to the array index.
            	if(!makeFlag){
            		itemViews[i] = makeItemView(itemTitles[i - adNum], itemTexts[i -adNum], itemImages[i -adNum]);
            	}
            }
        }
         
        /**
         * The count includes ad rows, so the positions onItemClick receives are combined
         * positions, not content indices.
         */
        public int getCount() 
        {
            return itemViews.length;
        }
 
        /**
         * Returns the prebuilt View itself, not a data object.
         */
        public View getItem(int position) 
        {
            return itemViews[position];
        }
 
        /**
         * The position itself serves as the row id.
         */
        public long getItemId(int position) 
        {
            return position;
        }
         
        /**
         * Inflates one row and fills in its title, text and thumbnail. It must run while the
         * fragment is attached, since it calls getActivity().
         */
        private View makeItemView(String strTitle, String strText, String strImage)
        {
            LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService
                                            (Context.LAYOUT_INFLATER_SERVICE);
             
            // The row is inflated with no parent, so layout_ attributes on the item layout's root
            // are ignored and the ListView applies its default row parameters.
            View itemView = inflater.inflate(R.layout.item, null);
             
            // 使用View的findViewById方法来识别其他组件
            TextView title = (TextView)itemView.findViewById(R.id.itemTitle);
            title.setText(strTitle);
             
            TextView text = (TextView)itemView.findViewById(R.id.itemText);
            // matches() requires the whole string to be digits. "16427" gets the suffix appended,
            // while an ad intro that contains any other character is shown as is.
            Pattern p = Pattern.compile("[0-9]+");  
            Matcher m = p.matcher(strText);
            text.setText(m.matches()? (strText + "次播放"): strText);
            
            NetworkImageView imageNetwork = (NetworkImageView) itemView.findViewById(R.id.itemImageNetWork);
            // The loader is fetched once and cached in the field. getView relies on this having
            // run during construction before it passes imageLoader to setImageUrl.
            if (imageLoader == null)
                imageLoader = ApplicationController.getInstance().getImageLoader();
            imageNetwork.setImageUrl(strImage, imageLoader);

            return itemView;
        }

		/**
		 * Ignores convertView and returns the prebuilt row for position, but first sets its
		 * thumbnail URL again, working out the ad or content mapping with the same scan as
		 * onItemClick. Only the image is refreshed on each bind; the title and text were fixed at
		 * construction.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			netImage = (NetworkImageView) itemViews[position].findViewById(R.id.itemImageNetWork);
			int adNum = 0;
			boolean makeFlag = false;
			for(int j = 0; j < InsertNum; j++){
			    adinfo = (AdInfo) myADList.get(j);
			    int adpos = Integer.parseInt(adinfo.getAdPos()) - 1;
			    // Ad row: show the ad's icon and stop scanning.
			    if(adpos == position){
			    	netImage.setImageUrl(adinfo.getAppIcon(), imageLoader);
			    	makeFlag = true;  	
			    	break;
			    }
			    // Each ad above this row shifts the content index down by one, as in onItemClick.
			    if(position > adpos){
			    	adNum++;
			    }
			}
			if(!makeFlag){
				// Same index rule as the constructor: images[position - adNum] belongs to the
				// entry whose title and text this row already shows.
				netImage.setImageUrl(images[position - adNum], imageLoader);
			}
			return itemViews[position];
		}
    }
}
