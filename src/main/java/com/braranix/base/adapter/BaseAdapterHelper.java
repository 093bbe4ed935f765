/*
 * Caches a row's inflated view and its child lookups so a list can reuse rows. get either recovers
 * the helper stored on a recycled row or inflates a new one, and in both cases stamps it with the
 * current position. The setters look children up through getView(int) and return the helper so
 * calls can be chained.
 */
package com.braranix.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 列表项的视图缓存。保存在根视图以布局 id 为键的标签里，普通标签留给调用者。
 */
public class BaseAdapterHelper {

	private final SparseArray<View> views = new SparseArray<>();
	private final View convertView;
	private int position;

	private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
		convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// A keyed tag needs a resource id as its key; the layout id serves, so one row view can
		// carry helpers for several layouts.
		convertView.setTag(layoutId, this);
	}

	static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		// A recycled view inflated from another layout has no tag under this key, so a new row is
		// inflated instead.
		BaseAdapterHelper helper = convertView == null ? null : (BaseAdapterHelper) convertView.getTag(layoutId);
		if (helper == null) {
			helper = new BaseAdapterHelper(context, parent, layoutId);
		}
		helper.position = position;
		return helper;
	}

	View getView() {
		return convertView;
	}

	public View getView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		return view;
	}

	public BaseAdapterHelper setText(int viewId, String value) {
		((TextView) getView(viewId)).setText(value);
		return this;
	}

	public BaseAdapterHelper setVisible(int viewId, boolean visible) {
		getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	public int getPosition() {
		return position;
	}
}
