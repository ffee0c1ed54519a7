/*
 * Dialog preference that stores a date as a long millisecond value. Opening the dialog loads the
 * persisted value, or the current time, into date and into a DatePicker. Each picker change
 * overwrites date, and closing with the positive button persists it and passes it to the change
 * listener.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import android.app.DatePickerDialog;
import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerPreference extends DialogPreference implements
		DatePickerDialog.OnDateSetListener, DatePicker.OnDateChangedListener {
	/**
	 * Style codes for getDate(int), matching DateFormat.FULL, LONG, MEDIUM and SHORT (0 to 3).
	 */
	public final static int DATE_FULL = 0;
	public final static int DATE_LONG = 1;
	public final static int DATE_MEDIUM = 2;
	public final static int DATE_SHORT = 3;
	public final static int DATE_DEFAULT = DATE_MEDIUM;

	/**
	 * Milliseconds since the epoch of the date being edited; it reaches storage only in
	 * onDialogClosed.
	 */
	private long date;

	public DatePickerPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public DatePickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public long getDate() {
		return date;
	}

	public String getDate(int dateFormat) {
		return DateFormat.getDateInstance(dateFormat).format(new Date(date));
	}

	public void init() {
		setPersistent(true);
	}

	protected View onCreateDialogView() {

		DatePicker picker = new DatePicker(getContext());
		try {
			// Hides the year spinner by finding the picker's private mYearPicker field through
			// reflection. If no field has that name nothing is hidden, and the caught access
			// errors are ignored so the dialog still opens.
			for (Field f : picker.getClass().getDeclaredFields()) {
				if (f.getName().equals("mYearPicker")) {
					f.setAccessible(true);
					Object yearPicker = f.get(picker);
					((View) yearPicker).setVisibility(View.GONE);
				}
			}
		} catch (SecurityException e) {
			 
		} catch (IllegalArgumentException e) {
			 
		} catch (IllegalAccessException e) {
			 
		}

		// Reloaded each time the dialog opens, so an edit made in a cancelled dialog is dropped.
		date = this.getPersistedLong(System.currentTimeMillis());

		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(date);

		int dayOfMonth = c.get(Calendar.DATE);
		int month = c.get(Calendar.MONTH);
		int year = c.get(Calendar.YEAR);
		picker.init(year, month, dayOfMonth, this);

		return picker;
	}

	public void onDateChanged(DatePicker picker, int year, int monthOfYear,
			int dayOfMonth) {
		// Builds local midnight of the chosen day. Date counts years from 1900, so a year of 2000
		// is passed as 100, while monthOfYear stays 0-based as the picker gives it.
		Date d = new Date(year - 1900, monthOfYear, dayOfMonth);
		date = d.getTime();
	}

	public void onDateSet(DatePicker picker, int year, int monthOfYear,
			int dayOfMonth) {
		onDateChanged(picker, year, monthOfYear, dayOfMonth);

	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);

		if (positiveResult) {
			if (isPersistent()) {
				persistLong(date);
			}

			// The listener receives the millisecond value as a String, not as a long.
			callChangeListener(String.valueOf(date));
		}
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setDate(Date date) {
		this.date = date.getTime();
	}

	 /**
	  * Parses the given default with the Date(String) constructor and hands its millisecond value,
	  * as a string, to the superclass.
	  */
	 public void setDefaultValue (Object defaultValue)
	 { super.setDefaultValue(String.valueOf((new Date(String.valueOf(defaultValue))).getTime())); }
 

}
