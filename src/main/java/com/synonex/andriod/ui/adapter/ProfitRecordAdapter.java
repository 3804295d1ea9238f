/*
 * Shows profit records in a RecyclerView, one row per item, each with its description, creation
 * time and amount, all taken from the list passed to the constructor.
 */
package com.synonex.andriod.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synonex.andriod.ui.bean.ProfitRecordBean;
import com.synonex.android.R;

import java.util.ArrayList;

public class ProfitRecordAdapter extends RecyclerView.Adapter<ProfitRecordAdapter.ProfitRecordViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Replaced by the constructor argument, which is kept, not copied; a null list makes
     * getItemCount throw.
     */
    private ArrayList<ProfitRecordBean.Data> records = new ArrayList<>();

    private ProfitRecordItemClickListener itemClickListener;

    public ProfitRecordAdapter(Context context, ArrayList<ProfitRecordBean.Data> records){
        this.context = context;
        this.records = records;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfitRecordViewHolder holder, int position) {

        ProfitRecordBean.Data item = records.get(position);

        // Binding never hides or resets any view, so all three fields are overwritten for each
        // row.
        holder.nameView.setText(item.getDescription());
        holder.timeView.setText(item.getCreate_time());
        // amount is a String, so setText shows it as text; an int here would be read as a resource
        // ID.
        holder.valueView.setText(item.getAmount());
    }

    @NonNull
    @Override
    public ProfitRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_profit_record, null);
        ProfitRecordViewHolder viewHolder = new ProfitRecordViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setOnItemClickListener(ProfitRecordItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public interface ProfitRecordItemClickListener {
        void onItemClick(String itemId);
    }

    /**
     * Looks up the three text views once per holder, so binding only sets their text.
     */
    public class ProfitRecordViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public TextView timeView;

        public TextView valueView;

        public ProfitRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_name);
            timeView = itemView.findViewById(R.id.txt_time);
            valueView = itemView.findViewById(R.id.txt_value);
        }
    }
}
