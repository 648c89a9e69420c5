/*
 * Feeds an Android list from the public items list, showing each OptionItem's title and icon in a
 * row inflated from item_option. The adapter only reads items, so callers add or remove entries
 * directly. Each row view is built once and then reused through a ViewHolder stored in its tag.
 */
package com.renriren.sports.activities.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renriren.sports.AppLog;
import com.renriren.sports.R;

import java.util.ArrayList;

public class OptionAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	
    private Context context;
    private Typeface typeface;
    public ArrayList<OptionItem> items = new ArrayList<OptionItem>();
    
    public OptionAdapter(Context context) {
    	
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // Created once here so every row shares one typeface instead of building it in each
        // getView call.
        this.typeface = AppLog.createTypeface(context, context.getString(R.string.gfxlang));
        
    }

    public OptionItem getItem(int position) 
    {
        return items.get(position);
    }

    public int getCount() 
    {
        return items.size();
    }

    public View getView(int pos, View convertView, ViewGroup parent) {
    	
    	ViewHolder holder;
        
    	// A null convertView means a fresh row: inflate it, look up its two views once and keep
    	// them in the tag; a recycled row reuses those lookups.
    	if (convertView == null) {
    		
    		convertView = inflater.inflate(R.layout.item_option, null);

            holder = new ViewHolder();
            holder.title = (TextView)convertView.findViewById(R.id.txtTitle); holder.title.setTypeface(typeface);
            holder.title.setTextColor(Color.BLACK);
            holder.icon = (ImageView)convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Positions at or past the end of items show the loading string, and the icon keeps
        // whatever the recycled row last had.
        if (pos >= items.size())
        {
        	holder.title.setText(context.getString(R.string.loading));
        }
        else
        {
            OptionItem data = items.get(pos);
            holder.title.setText( data.title );
            holder.icon.setImageBitmap(data.icon);
        }
        
        return convertView;
    }

    /**
     * Ids are just positions, so they shift when entries are inserted or removed.
     */
    public long getItemId(int pos) {
        return pos;
    }

    public static class ViewHolder{
    	
        ImageView icon;
        TextView title;
    }
}
