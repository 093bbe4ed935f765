/*
 * Builds a centered, non-cancelable dialog from one layout. It shows either a puzzle answer with a
 * next button and reward text, or, for a null result, a help prompt with two choice buttons. No
 * click listeners are attached here, and the dialog is returned without being shown.
 */
package com.braranix.xiehouyu.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.braranix.xiehouyu.R;

public class XhyDialog {
    public static Dialog getSuccedDialog(Context ctx, String result) {
        // The translucent, title-less theme leaves only the inflated layout visible.
        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar);
        // Inflating with a null parent drops the root's layout params, so the window size is set
        // below instead.
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_game_layout, null);
        TextView resview = (TextView) view.findViewById(R.id.dialog_game_result);
        TextView titleview = (TextView) view.findViewById(R.id.dialog_game_title);
        TextView jlview = (TextView) view.findViewById(R.id.dialog_game_jiangli);
        Button btnNext = (Button) view.findViewById(R.id.dialog_btn_next);
        Button btnFou = (Button) view.findViewById(R.id.dialog_btn_fou);
        Button btnShi = (Button) view.findViewById(R.id.dialog_btn_shi);
        // No result: show the help prompt with yes/no buttons instead of the answer
        if (result == null) {
            titleview.setText(R.string.dialog_title_help);
            resview.setText(R.string.dialog_title_help_msg);
            btnNext.setVisibility(View.GONE);
            btnFou.setVisibility(View.VISIBLE);
            btnShi.setVisibility(View.VISIBLE);
            jlview.setVisibility(View.GONE);
        } else {
            // For a result of "abc" this shows "答案: abc"; the title keeps its layout default in
            // this branch.
            resview.setText(String.format("答案: %s", result));
            btnNext.setVisibility(View.VISIBLE);
            jlview.setVisibility(View.VISIBLE);
            btnFou.setVisibility(View.GONE);
            btnShi.setVisibility(View.GONE);
        }
        dialog.setContentView(view);
        // The back key and outside touches won't close it, so only an explicit dismiss call can.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.succed_dialog_style);
        return dialog;
    }
}
