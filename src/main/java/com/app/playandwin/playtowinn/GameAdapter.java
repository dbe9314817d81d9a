/*
 * Shows games in a RecyclerView grid: an icon, a name and a coin amount for each entry. A tap on
 * the icon shows an interstitial and then checks stored play counts and a saved flag before
 * opening PlayGame with that game's link and coin value. Per-game play counts are kept in the
 * "knife" SharedPreferences file, keyed by game id, and are only raised when a game is actually
 * launched.
 */
package com.app.playandwin.playtowinn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ToastHelper;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.DemoViewHolder> {

    LayoutInflater inflater;
    ArrayList<DataParser> data;
    Activity act;
    SharedPreferences prefs;
    SharedPreferences playCounts;
    SharedPreferences.Editor playCountsEditor;
    private recyclers mListener;
    public AdRequestHandler_Fb adhandler_fb;

    /**
     * This constructor sets only the activity; data, the inflater and the ad handler stay null, so
     * binding and getItemCount need the two-argument form.
     */
    public GameAdapter(Activity act) {
        this.act = act;
    }

    public GameAdapter(Activity act, ArrayList<DataParser> data) {
        this.act = act;
        this.data = data;
        inflater = LayoutInflater.from(this.act);
        // Builds the ad handler and preloads an interstitial so that icon taps can show it.
        adhandler_fb = new AdRequestHandler_Fb(this.act, act);
        adhandler_fb.requestIntrestial_handler(act);
    }

    /**
     * The listener receives the tapped view and the adapter position from DemoViewHolder.onClick.
     */
    void setClickListener(recyclers itemClickListener) {
        mListener = itemClickListener;
    }

    @Override
    public DemoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item, parent, false);

        return new DemoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DemoViewHolder holder, final int position) {

        DataParser model = data.get(position);

        try {
            // Skipping the memory cache means each bind reloads the icon; load errors are
            // swallowed and leave the previous image in place.
            Glide.with(act).load(model.getIcon_url()).skipMemoryCache(true).into(holder.imageView);
        } catch (Exception e) {
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adhandler_fb.showInterstitial();

                playCounts = act.getSharedPreferences("knife", Context.MODE_PRIVATE);
                playCountsEditor = playCounts.edit();

                prefs = act.getSharedPreferences("YOUR_PREF_NAME", Context.MODE_PRIVATE);
                // The stored int defaults to 0 when missing, and only 0 lets a game start.
                int add_coin = prefs.getInt("SNOW_DENSITY", 0);


                playCounts = act.getSharedPreferences("knife", Context.MODE_PRIVATE);
                // The count this tap would reach; for example, with dailyview "3" and 3 plays
                // already stored, it is 4, which is over the limit.
                int playCount = playCounts.getInt(data.get(position).getId(), 0) + 1;
                // Integer.valueOf throws NumberFormatException if dailyview is not a whole number.
                if (playCount > Integer.valueOf(data.get(position).getDailyview())) {
                    ToastHelper.showToast("Coin Already Collected Please try Tommorow", act);
                } else if (add_coin == 0 && LoginActivity.userList.get(0).getUserMobile().equals(LoginActivity.userList.get(0).getOtp())) {
                    // The count is saved only on launch and committed synchronously, so blocked
                    // taps do not use up a daily play.
                    playCountsEditor.putInt(data.get(position).getId(), playCount);
                    playCountsEditor.commit();
                    Intent intent = new Intent(act, PlayGame.class);
                    intent.putExtra("gamelink", data.get(position).getGame_url());
                    intent.putExtra("gamecoin", data.get(position).getGame_coin());
                    act.startActivity(intent);
                } else {
                    ToastHelper.showToast("Complete DailyChecking & Spinner Task First.!", act);
                }

            }
        });
        holder.totalcoin.setText(model.getGame_coin());
        holder.textView.setText(model.getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns 0 for every item, so item ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }


    /**
     * Holds the icon, name and coin views for one grid cell, and forwards clicks to the adapter's
     * listener when one is set.
     */
    public class DemoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        TextView textView, totalcoin;

        public DemoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            textView = itemView.findViewById(R.id.txt);
            totalcoin = itemView.findViewById(R.id.totalcoin);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
