/*
 * Swaps fragments in one container as the selected tab changes. addTab gives each tab a blank tab
 * view and records a TabInfo under its tag. onTabChanged detaches the current tab's fragment, then
 * attaches the selected tab's fragment, creating it on first use. The manager registers itself as
 * the tab host's change listener, so a selected tag that was not added through addTab finds no
 * TabInfo and only detaches the current fragment.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.TabHost;

import java.util.HashMap;

public class TabManager implements TabHost.OnTabChangeListener
{
	private final FragmentActivity activity;
	private final TabHost tabHost;
	private final int containerId;
	private final HashMap tabs = new HashMap();
	TabInfo currentTab;

	public TabManager(FragmentActivity activity, TabHost tabHost, int containerId)
	{
		this.activity = activity;
		this.tabHost = tabHost;
		this.containerId = containerId;
		this.tabHost.setOnTabChangedListener(this);
	}


	public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args)
	{
		tabSpec.setContent(new EmptyTabContentFactory(activity));
		String tag = tabSpec.getTag();
		TabInfo info = new TabInfo(tag, clss, args);
		// A fragment already held by the fragment manager under this tag, for example after the
		// activity is recreated, is detached so that only the selected tab's fragment is shown.
		info.fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
		if (info.fragment != null && !info.fragment.isDetached())
		{
			FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
			ft.detach(info.fragment);
			ft.commit();
		}
		tabs.put(tag, info);
		tabHost.addTab(tabSpec);
	}

	@Override
	public void onTabChanged(String tabId)
	{
		TabInfo newTab = (TabInfo) tabs.get(tabId);
		// Selecting the tab that is already current does nothing.
		if (currentTab != newTab)
		{
			FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
			if (currentTab != null && currentTab.fragment != null)
			{
				ft.detach(currentTab.fragment);
			}
			if (newTab != null)
			{
				if (newTab.fragment == null)
				{
					// The fragment is created lazily on first selection and added under the tab
					// tag, so later lookups by tag find it.
					newTab.fragment = Fragment.instantiate(activity, newTab.fragmentClass.getName(), newTab.args);
					ft.add(containerId, newTab.fragment, newTab.tag);
				}
				else
				{
					// Later selections reattach the kept instance rather than creating a new one.
					ft.attach(newTab.fragment);
				}
			}

			currentTab = newTab;
			ft.commit();
			// Executes the commit at once, so the fragment swap is complete before this method
			// returns.
			activity.getSupportFragmentManager().executePendingTransactions();
		}
	}
}
