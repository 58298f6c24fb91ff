/*
 * Binds a list of More_Row items to list rows, each showing the item's option text and icon.
 * getView reuses a recycled row view when the list offers one. A holder stored in the view's tag
 * keeps the two child views, so they are looked up only when a row is first inflated.
 */
package bcx.za.featuresapp.BaseAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bcx.za.featuresapp.R;
import bcx.za.featuresapp.View.Shared.More_Row;

import java.util.ArrayList;

public class MoreBase_Adapter extends BaseAdapter {

	ArrayList<More_Row> moreData;
	Context context;

	public MoreBase_Adapter(ArrayList<More_Row> moreData, Context context) {
		this.moreData = moreData;
		this.context = context;
	}

	@Override
	public int getCount() {
		return moreData.size();
	}

	@Override
	public Object getItem(int position) {
		return moreData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.more_row, null);

			holder = new ViewHolder();

			holder.option = (TextView) convertView.findViewById(R.id.txt_option);
			holder.icon = (ImageView) convertView.findViewById(R.id.image_option);
			convertView.setTag(holder);
		} else {
			// A recycled view already carries the holder set when it was inflated, so the child
			// lookups are skipped.
			holder = (ViewHolder) convertView.getTag();
		}

		More_Row row = (More_Row) getItem(position);

		holder.option.setText(row.getOption());
		
		holder.icon.setImageResource(row.getIcon());

		return convertView;
	}

	/**
	 * Caches the text and image views of one inflated row.
	 */
	private class ViewHolder {
		TextView option;
		ImageView icon;
	}
}
