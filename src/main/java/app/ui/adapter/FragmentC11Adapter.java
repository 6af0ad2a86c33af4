/*
 * Feeds a list of FragmentC11Bean items into an AdapterView, binding each item's image resource,
 * content and title into a recycled row. It also keeps public animation state: animViews, plus
 * saved x, y and rotation values. notifyDataSetChanged uses that state to put the first animated
 * view back before the list refreshes.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.FragmentC11Bean;

import java.util.ArrayList;
import java.util.List;

public class FragmentC11Adapter extends BaseAdapter {
    public Context context;
    public List<FragmentC11Bean> items;
    /**
     * Filled from outside the class; the reset in notifyDataSetChanged runs only when it holds
     * exactly four views.
     */
    public List<View> animViews = new ArrayList<>();
    /**
     * x, y and rotation hold the resting position that is restored onto the first of animViews.
     */
    public float x = 0;
    public float rotation;


    public float y = 0;

    public FragmentC11Adapter(Context context, List<FragmentC11Bean> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.i("zzz", position + ":" + System.currentTimeMillis());
        // Inflation and holder setup happen only for a new row; a recycled row already carries its
        // ViewHolder in its tag.
        if (convertView == null) {
            Log.i("zzz", position + ":" + System.currentTimeMillis());
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_c11, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.tv_title);
            holder.image = convertView.findViewById(R.id.iv_src);
            holder.content = convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        // All three fields are rebound on every call, so a recycled row never shows a previous
        // item's data.
        holder.image.setImageResource(items.get(position).getSrc());
        holder.content.setText(items.get(position).getContent());
        holder.title.setText(items.get(position).getTitle());

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        if (animViews.size() == 4) {
            animViews.get(0).setX(x);
            animViews.get(0).setY(y);
            animViews.get(0).setRotation(rotation);
            // Clearing the listener keeps a pending animation callback from acting on the view
            // after its position is reset.
            animViews.get(0).animate().setListener(null);
        }
        super.notifyDataSetChanged();
    }


    public static class ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView content;
    }
}
