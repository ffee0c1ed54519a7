/*
 * Gives each tab a blank placeholder view with zero minimum size, so the tab itself shows nothing
 * while TabManager places fragments in a separate container.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

//	Creates an empty content view for a tab
class EmptyTabContentFactory implements TabHost.TabContentFactory
{
	private final Context context;

	public EmptyTabContentFactory(Context context)
	{
		this.context = context;
	}

	@Override
	public View createTabContent(String tag)
	{
		View contentView = new View(context);
		contentView.setMinimumWidth(0);
		contentView.setMinimumHeight(0);
		return contentView;
	}
}
