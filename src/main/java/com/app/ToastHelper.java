/*
 * Static UI helpers: two show the same non-cancelable add_coin_dialog with a coin value, differing
 * only in whether tapping the ok image also finishes the calling activity, and the third shows a
 * long toast.
 */
package com.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.playandwin.playtowinn.R;

public class ToastHelper {

    public static void showCoinDialogAndFinish(String coin, Activity activity)
    {
        final Dialog dialog = new Dialog(activity);
        // The title feature must be requested before setContentView, as the Dialog rejects it
        // afterwards.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = factory.inflate(R.layout.add_coin_dialog, null);
        dialog.setContentView(dialogView);
        // With cancel disabled, back presses and outside taps are ignored, so the ok image is the
        // only way to close the dialog.
        dialog.setCancelable(false);
        dialog.show();
        TextView addCoin = dialogView.findViewById(R.id.addCoin);
        // String concatenation turns a null coin into the text "null" rather than throwing.
        addCoin.setText(""+coin);
        ImageView ok = dialogView.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Finish runs after dismiss so the dialog is not left attached to a closing
                // activity.
                activity.finish();
            }
        });
    }

    public static void showCoinDialog(String coin, Activity activity)
    {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = factory.inflate(R.layout.add_coin_dialog, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.show();
        TextView addCoin = dialogView.findViewById(R.id.addCoin);
        addCoin.setText(""+coin);
        ImageView ok = dialogView.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static void showToast(String message, Activity activity)
    {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
