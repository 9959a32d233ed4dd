/*
 * Shows four tabs whose labels pair by index with four list fragments. Each tab's own content is
 * an empty placeholder view, and every tab change swaps the matching fragment into realtabcontent.
 * onCreate adds the tabs before it registers the listener, so adding them does not trigger it. It
 * then calls onTabChanged once itself so that the first fragment appears at start.
 */
package com.ellevan.nanobox;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TabHost;

import com.ellevan.nanobox.fragment.Fragment1;
import com.ellevan.nanobox.fragment.Fragment2;
import com.ellevan.nanobox.fragment.Fragment3;
import com.ellevan.nanobox.fragment.Fragment4;

/**
 * 主界面: 四个标签页, 每页显示一个列表
 */
public class MainActivity extends FragmentActivity implements TabHost.OnTabChangeListener {

	// 标签标题, 与fragments一一对应
	private final String[] tabLabels = { "故事", "儿歌", "童话", "寓言" };
	/**
	 * The fragments are created once with the activity and reused on every switch. The index i
	 * here must match tabLabels[i].
	 */
	private final Fragment[] fragments = { new Fragment1(), new Fragment2(),
			new Fragment3(), new Fragment4() };

	private TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();

		// 列表由fragment显示, 标签本身的内容为空
		TabHost.TabContentFactory empty = new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return new View(MainActivity.this);
			}
		};
		for (int i = 0; i < fragments.length; i++) {
			tabHost.addTab(tabHost.newTabSpec("tab" + i).setIndicator(tabLabels[i])
					.setContent(empty));
		}

		tabHost.setOnTabChangedListener(this);
		// 启动时显示第一页
		onTabChanged(tabHost.getCurrentTabTag());
	}

	/**
	 * 切换标签时在realtabcontent中显示对应的列表
	 */
	@Override
	public void onTabChanged(String tabId) {
		// The tabId argument is ignored; the current tab index picks the fragment. replace removes
		// whichever fragment was shown before.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.realtabcontent, fragments[tabHost.getCurrentTab()]).commit();
	}
}
