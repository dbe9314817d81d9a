/*
 * Binds NetworkMember entries into mynetwork_xml rows, the same layout MyNetworkAdapter uses,
 * setting name and email text directly. Each inflated row gets a holder in its tag so later reuse
 * skips the view lookups.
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

public class NetworkMemberAdapter extends BaseAdapter {
    ArrayList<NetworkMember> items = new ArrayList<>();
    LayoutInflater inflater;
    Context context;


    public NetworkMemberAdapter(Context context,ArrayList<NetworkMember> items){
        this.items=items;
        this.context=context;
        this.inflater= LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public NetworkMember getItem(int position) {
        return items.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Each row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NetworkMemberViewHolder viewHolder;
        // Only a fresh row is inflated; a recycled convertView already carries the holder set in
        // this branch.
        if(convertView==null){
            convertView = inflater.inflate(R.layout.mynetwork_xml,parent,false);
            viewHolder=new NetworkMemberViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder=(NetworkMemberViewHolder)convertView.getTag();
        }

        viewHolder.userName.setText(items.get(position).getName());
        // Unlike MyNetworkAdapter, the email is shown without any substitution, so the text "null"
        // appears verbatim.
        viewHolder.email.setText(items.get(position).getEmail());

        return convertView;
    }
    private class NetworkMemberViewHolder{
        TextView userName,email;

        public NetworkMemberViewHolder(View view){
            userName=view.findViewById(R.id.userName);
            email=view.findViewById(R.id.email);
        }
    }
}
