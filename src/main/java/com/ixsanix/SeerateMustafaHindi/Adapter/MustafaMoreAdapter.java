/*
 * Feeds a list of more-apps entries to a grid. It reports the list's size, returns each entry by
 * position with that position as its id, and fills each cell, whether reused or newly inflated,
 * with the entry's name and the icon Glide loads from its URL.
 */
package com.ixsanix.SeerateMustafaHindi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixsanix.SeerateMustafaHindi.R;

import java.util.ArrayList;

/**
 * The more-apps grid: each cell shows the app's icon and name.
 */
public class MustafaMoreAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<MustafaMorepojo> list;

    public MustafaMoreAdapter(Context context, ArrayList<MustafaMorepojo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell handed back for reuse is filled again instead of inflated anew. Passing false
        // stops the inflater from attaching the cell to the grid, because the grid attaches the
        // view that getView returns.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mustafaitem_more, parent, false);
        }
        MustafaMorepojo pojo = list.get(position);
        TextView name = convertView.findViewById(R.id.moreName);
        ImageView icon = convertView.findViewById(R.id.moreIcon);
        name.setText(pojo.getName());
        Glide.with(context).load(pojo.getIcon()).into(icon);
        return convertView;
    }
}
