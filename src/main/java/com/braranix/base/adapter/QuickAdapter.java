/*
 * Adapts a private copy of a list to rows. getView obtains a BaseAdapterHelper for the row, lets
 * the subclass's convert fill it from the item, and returns the helper's root view.
 */
package com.braranix.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用适配器：子类只需实现 convert。数据保存在自己的列表里。
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

	private final Context context;
	private final int layoutId;
	private final List<T> data;

	public QuickAdapter(Context context, int layoutId, List<T> data) {
		this.context = context;
		this.layoutId = layoutId;
		// Copied, so changes to the caller's list stay invisible until replaceAll is called.
		this.data = new ArrayList<>(data);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not follow an item across replaceAll.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutId, position);
		convert(helper, getItem(position));
		return helper.getView();
	}

	public void replaceAll(List<T> elem) {
		data.clear();
		data.addAll(elem);
		notifyDataSetChanged();
	}

	protected abstract void convert(BaseAdapterHelper helper, T item);
}
