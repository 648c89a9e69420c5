/*
 * Lists the EntryRecord array held by a ConfigData, one row per record, each inflated from
 * item_roller with the shared typeface and the same hint icon. getCount, getItem and getView read
 * level.items on every call rather than a copy, so they follow whatever array that object holds at
 * the time.
 */
package com.renriren.sports.activities.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renriren.sports.AppLog;
import com.renriren.sports.R;
import data.model.ConfigData;
import data.model.EntryRecord;

public class RollerAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	
    private Context context;
    private Typeface typeface;
    private ConfigData level;
    
    public RollerAdapter(Context context, ConfigData level) {
    	
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // Typeface built once per adapter and applied to each newly inflated row.
        this.typeface = AppLog.createTypeface(context, context.getString(R.string.gfxlang));
        this.level = level;
    }

    public EntryRecord getItem(int position) 
    {
        return level.items[position];
    }

    public int getCount() 
    {
        return level.items.length;
    }

    public View getView(int pos, View convertView, ViewGroup parent) {
    	
    	ViewHolder holder;
        
    	if (convertView == null) {
    		
    		convertView = inflater.inflate(R.layout.item_roller, null);

            holder = new ViewHolder();
            holder.title = (TextView)convertView.findViewById(R.id.txtTitle); holder.title.setTypeface(typeface);
            holder.icon = (ImageView)convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Positions at or past the array length show the loading string instead of indexing out of
        // range.
        if (pos >= this.getCount())
        {
        	holder.title.setText(context.getString(R.string.loading));
        }
        else
        {
            EntryRecord data = this.getItem(pos);
            // One-based number, the localized touches label and the record type, then its text on
            // a second line: position 0 with type 3 and text abc gives "#1) <touches> : 3" then
            // "abc".
            holder.title.setText( "#" + (pos + 1) + ") " + context.getString(R.string.touches) + " : " + data.type + "\n" + data.text );
        	holder.icon.setImageResource(R.drawable.hint);
        }
        
        return convertView;
    }

    /**
     * Ids are positions, so they follow the array order.
     */
    public long getItemId(int pos) {
        return pos;
    }

    public static class ViewHolder{
    	
        ImageView icon;
        TextView title;
    }
}
