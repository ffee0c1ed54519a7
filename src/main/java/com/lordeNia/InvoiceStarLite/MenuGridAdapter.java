/*
 * Fills the main menu grid with one cell per entry of the menuNames string array, each showing the
 * icon at the same index in iconIds and that name as its label. getView inflates a cell only when
 * no recycled view is supplied, keeps the image and text views in a MenuItemViewHolder tag, and
 * takes them from that tag on reuse.
 */
package com.lordeNia.InvoiceStarLite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MenuGridAdapter extends BaseAdapter {
	
	Context context;
	/**
	 * The order must match menuNames and the positions handled in Principal.onItemClick; getView
	 * indexes both arrays with the same position, so this array needs at least as many entries as
	 * menuNames.
	 */
	private int[] iconIds= {
			R.drawable.icono_nueva_factura, 
			R.drawable.icono_nota_credito, 
			R.drawable.icono_presupuesto,
			R.drawable.icono_orden_compra,
			R.drawable.icono_cliente, 
			R.drawable.icono_productos,
			R.drawable.icono_facturas, 
			R.drawable.icono_configuracion 
	};
	String[] menuNames;
	
	public MenuGridAdapter(Context c) {
		context = c;
		// The number of grid cells comes from this resource array, not from iconIds.
		menuNames = context.getResources().getStringArray(R.array.menuNames);
	}

	@Override
	public int getCount() {
		return menuNames.length;
	}

	@Override
	public Object getItem(int position) {
		return menuNames[position];
	}

	@Override
	public long getItemId(int position) {
		// The item id is simply the position, so it only identifies a cell within the current
		// array order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        MenuItemViewHolder holder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.menu_item_layout, null);
            holder = new MenuItemViewHolder (MenuGridAdapter.this);
            holder.icon = (ImageView) v.findViewById(R.id.grid_item_image);
            holder.label = (TextView) v.findViewById(R.id.grid_item_text);
            
            v.setTag(holder);
          } else {
            holder = (MenuItemViewHolder) v.getTag();
          }

        holder.icon.setImageResource(iconIds[position]);
        holder.label.setText(menuNames[position]);
        
        return v;
	}

}
