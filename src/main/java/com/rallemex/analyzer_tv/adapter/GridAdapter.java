/*
 * Binds a list of Role objects to grid cells, each with a portrait loaded through ImageLoader, a
 * name and a delete marker. The list is held by reference, so a caller that changes it must call
 * notifyDataSetChanged or toDelete for the grid to update. toDelete flips one flag that getView
 * reads for every cell, so all cells show or hide the marker together.
 */
package com.rallemex.analyzer_tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallemex.analyzer_tv.R;
import com.rallemex.analyzer_tv.bean.Role;
import com.rallemex.analyzer_tv.util.ImageLoader;

import java.util.List;

/**
 * 角色网格: 头像和名字, 删除模式下每项显示删除标记
 */
public class GridAdapter extends BaseAdapter {
	private final Context mContext;
	private final List<Role> mList;
	private final ImageLoader imageLoader;
	private boolean isDelete;

	public GridAdapter(Context context, List<Role> list) {
		mContext = context;
		mList = list;
		// Each adapter makes its own loader, but the bitmaps the loaders cache are shared across
		// all of them.
		imageLoader = new ImageLoader(context);
	}

	/** 切换删除模式并刷新 */
	public void toDelete(boolean delete) {
		isDelete = delete;
		// Rebinds every visible cell so each one picks up the new marker visibility.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are list positions, so an item's id changes when items before it are removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent with attachToRoot false, so the grid's layout params
			// apply and the grid attaches the view itself.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item, parent, false);
		}
		Role role = mList.get(position);
		// Portrait, name and marker are set on every call, including for recycled views, so a
		// reused cell never keeps another role's state.
		imageLoader.DisplayImage(role.pic, (ImageView) convertView.findViewById(R.id.iv_portrait), false);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(role.name);
		convertView.findViewById(R.id.tv_delete).setVisibility(isDelete ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
