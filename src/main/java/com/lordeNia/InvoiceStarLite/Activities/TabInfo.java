/*
 * Links a tab tag to the fragment class and arguments used to create its fragment, and later holds
 * that fragment instance.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class TabInfo
{
	final String tag;
	final Class fragmentClass;
	final Bundle args;
	Fragment fragment;

	TabInfo(String tag, Class fragmentClass, Bundle args)
	{
		this.tag = tag;
		this.fragmentClass = fragmentClass;
		this.args = args;
	}
}
