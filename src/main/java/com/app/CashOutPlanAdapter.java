/*
 * Feeds a list of CashOutPlan objects to an AdapterView, inflating cash_out_plan_item rows and
 * filling each with the plan's coin and amount. Row views are recycled: a new row gets a view
 * holder stored in its tag, and a reused row reads the holder back, so findViewById runs once per
 * row view.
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

public class CashOutPlanAdapter extends BaseAdapter {
    ArrayList<CashOutPlan> items = new ArrayList<>();
    LayoutInflater inflater;
    Context context;

    public CashOutPlanAdapter(Context context,ArrayList<CashOutPlan> items){
        this.items=items;
        this.context=context;
        this.inflater= LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CashOutPlan getItem(int position) {
        return items.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CashOutPlanViewHolder viewHolder;
        if(convertView==null){
            convertView = inflater.inflate(R.layout.cash_out_plan_item,parent,false);
            viewHolder=new CashOutPlanViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder=(CashOutPlanViewHolder)convertView.getTag();
        }

        viewHolder.coin.setText(items.get(position).getCoin());
        // The amount is shown with a " /-" suffix, so "100" becomes "100 /-".
        viewHolder.amount.setText(items.get(position).getAmount()+" /-");

        return convertView;
    }
    private class CashOutPlanViewHolder{
        TextView coin,amount;

        public CashOutPlanViewHolder(View view){
            coin=view.findViewById(R.id.coin);
            amount=view.findViewById(R.id.amount);
        }
    }
}
