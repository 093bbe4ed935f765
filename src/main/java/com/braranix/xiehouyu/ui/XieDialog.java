/*
 * Builds a full-screen translucent dialog showing one Xiehouyu's question and getBanswer text.
 * isTrue picks the good or bad icon, and isStatic controls whether the ingot view is visible.
 * isStatic is also stored as the next button's tag so a click handler can read it. The dialog is
 * returned unshown, so the caller must show it.
 */
package com.braranix.xiehouyu.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.braranix.xiehouyu.R;
import com.braranix.xiehouyu.dao.Xiehouyu;

public class XieDialog {
	public static Dialog getResultDialog(Context ctx, Xiehouyu xhy, boolean isTrue, boolean isStatic) {
		Dialog dialog = new Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		// Inflated without a parent, so its size comes from the window layout set below.
		View myView = LayoutInflater.from(ctx).inflate(R.layout.dialog_result_layout, null);

		ImageView dIcon = (ImageView) myView.findViewById(R.id.dialog_result_icon);
		TextView dQuest = (TextView) myView.findViewById(R.id.dialog_result_tvquest);
		TextView dAnswer = (TextView) myView.findViewById(R.id.dialog_result_tvanswer);
		TextView dIngot = (TextView) myView.findViewById(R.id.dialog_result_ingot);
		ImageView dNextBtn = (ImageView) myView.findViewById(R.id.dialog_btn_next);
		dNextBtn.setTag(isStatic);

		dIcon.setImageResource(isTrue ? R.drawable.icon_xiucai_good : R.drawable.icon_xiucai_bad);
		dIngot.setVisibility(isStatic ? View.VISIBLE : View.GONE);
		dQuest.setText(xhy.getQuestion());
		dAnswer.setText(xhy.getBanswer());

		dialog.setContentView(myView);
		dialog.setCancelable(true);
		Window win = dialog.getWindow();
		// Makes the dialog window fill the screen in both directions, centred, with
		// exit_style_anim as its window animations.
		win.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		win.setGravity(Gravity.CENTER);
		win.setWindowAnimations(R.style.exit_style_anim);
		return dialog;
	}
}
