/*
 * Supplies list rows built from a list of Item objects, showing each item's title and description
 * in a custom font. getView inflates the row layout only when no recycled view is given, keeps the
 * two text views in a ListItemViewHolder stored as the view's tag, and reads them back from that
 * tag on reuse. The list is held by reference, and each element must be an Item because ids and
 * texts are read through casts.
 */
package com.lordeNia.InvoiceStarLite;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordeNia.InvoiceStarLite.model.Item;

import java.util.List;

public class ListItemAdapter extends BaseAdapter {
	
	Context context;
	Typeface typeface;
	private List items;
	
	public ListItemAdapter(Context c, List itms) {
		context = c;
		// The font is loaded once per adapter, so all rows share it instead of reading the asset
		// on each getView call.
		typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Walkway_SemiBold.ttf");
		items = itms;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int position) {
		return ((Item)items.get(position)).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ListItemViewHolder holder;
		if (v==null) {
			v = LayoutInflater.from(context).inflate(R.layout.listado_item_layout, null);
			holder = new ListItemViewHolder(ListItemAdapter.this);
			holder.title = (TextView) v.findViewById(R.id.listado_item_titulo);
			holder.subtitle = (TextView) v.findViewById(R.id.listado_item_subtitulo);
			holder.title.setTypeface(typeface);
			holder.subtitle.setTypeface(typeface);
			v.setTag(holder);
		} else {
			holder = (ListItemViewHolder) v.getTag();
		}
		
		// The row view's id is set to the same item id that getItemId returns for this position.
		v.setId(((Item)items.get(position)).getId());
		holder.title.setText(((Item) items.get(position)).getTitle());
		holder.subtitle.setText(((Item) items.get(position)).getDescription());
		
		return v;
	}
	
	

}
