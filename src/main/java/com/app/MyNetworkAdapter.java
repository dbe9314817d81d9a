/*
 * Binds NetworkItem entries into mynetwork_xml rows, showing each item's name and email, with view
 * holders kept in row tags so recycled rows skip findViewById.
 */
package com.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.playandwin.playtowinn.R;

import java.util.ArrayList;

public class MyNetworkAdapter extends BaseAdapter {
    ArrayList<NetworkItem> items = new ArrayList<>();
    LayoutInflater inflater;
    Context context;


    public MyNetworkAdapter(Context context,ArrayList<NetworkItem> items){
        // The list passed in is held by reference; the adapter reads it on every getCount and
        // getView call.
        this.items=items;
        this.context=context;
        this.inflater= LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public NetworkItem getItem(int position) {
        return items.get(position);
    }
    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NetworkViewHolder viewHolder;
        // A null convertView means there is no row to reuse, so a new one is inflated and tagged
        // with its holder.
        if(convertView==null){
            convertView = inflater.inflate(R.layout.mynetwork_xml,parent,false);
            viewHolder=new NetworkViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder=(NetworkViewHolder)convertView.getTag();
        }


        viewHolder.userName.setText(items.get(position).getName());
        // An email equal to the literal text "null" is shown as "Pending.." instead; any other
        // string is shown as is.
        if(items.get(position).getEmail().equals("null")){
            viewHolder.email.setText("Pending..");
        }else {
            viewHolder.email.setText(items.get(position).getEmail());
        }

        return convertView;
    }
    private class NetworkViewHolder{
        TextView userName,email;

        public NetworkViewHolder(View view){
            userName=view.findViewById(R.id.userName);
            email=view.findViewById(R.id.email);
        }
    }
}
