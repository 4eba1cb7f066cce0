/*
 * Supplies the rows of the font list: each row shows a name from the fonts_style string array,
 * drawn in a typeface picked by its position. The constructor builds one FontItem per name, and
 * getView inflates a row, sets its text and loads the matching font file from the app's assets.
 * Names and typefaces are linked only by index, so the array order and the position branches must
 * change together.
 */
package com.valtefen.blendmephotos;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class FontAdapter extends BaseAdapter {
	Context context;
	/**
	 * One entry per string in fonts_style, in array order; getCount and getItem read this list.
	 */
	ArrayList<FontItem> items = new ArrayList<FontItem>();
	/**
	 * The activity supplies the layout inflater, the assets used for typefaces and the resources
	 * field filled in by the constructor.
	 */
	final FontCategory_withText activity;

	FontAdapter(FontCategory_withText parent, Context context) {
		this.activity = parent;
		this.context = context;
		// The resources must be stored on the activity first, because the string array below is
		// read through parent.resources, which is the same activity; reversing the order would
		// read a null field.
		activity.resources = context.getResources();

		int[] imageId = { R.drawable.alzer, R.drawable.arialbd,
				R.drawable.arizonia_dancing, R.drawable.arizoniaregular_0,
				R.drawable.bernhc, R.drawable.broadw, R.drawable.brushsci,
				R.drawable.castelar, R.drawable.dancingscript,
				R.drawable.dancingscriptregular, R.drawable.forte,
				R.drawable.harangton, R.drawable.magnet, R.drawable.matura_mt,
				R.drawable.misteral, R.drawable.showg };

		// The array's length sets the row count, so an empty array gives an empty list.
		String[] fontName = parent.resources.getStringArray(R.array.fonts_style);

		// Each name gets its own FontItem; duplicate names are kept as separate rows.
		for (int i = 0; i < fontName.length; i++)
			this.items.add(new FontItem(parent, fontName[i]));
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * The id is simply the position, which is also the value FontItemClickListener sends back.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		FontItem item = this.items.get(position);
		// Inflated with a null parent, so layout_ attributes on the row's root element are
		// ignored.
		View itemView = this.activity.getLayoutInflater().inflate(
				R.layout.single_rowtext, null);
		System.out.println(position + " = I value is");
		System.out.println(parent + "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
		TextView fontTextView = (TextView) itemView
				.findViewById(R.id.fontTextappear);
		// The text comes from the FontItem; only the typeface below depends on the position.
		fontTextView.setText(item.getName());

		// Exactly one branch matches for positions 0 to 38, and any higher position keeps the
		// TextView's default typeface. Each match loads its file from the assets folder with
		// createFromAsset on every call; for example, position 8 reads
		// fonts/dancingScript-Regular.otf.
		if (position == 0)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/ALGER.TTF"));
		if (position == 1)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/arialbd.ttf"));
		if (position == 2)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(),
					"fonts/remachinescript_personal_use.ttf"));
		if (position == 3)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/arizonia_regular_0.ttf"));
		if (position == 4)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/bernhc.TTF"));
		if (position == 5)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/showg.TTF"));
		if (position == 6)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/brushsci.TTF"));
		if (position == 7)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/castelar.TTF"));
		if (position == 8)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/dancingScript-Regular.otf"));
		if (position == 9)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/forte.TTF"));
		if (position == 10)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/harangton.TTF"));
		if (position == 11)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/rage.TTF"));
		if (position == 12)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/misteral.TTF"));
		if (position == 13)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/magnet.TTF"));
		if (position == 14)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/showg.TTF"));
		// Positions 15 to 23 each load a different file from the BOD_ set, in the order listed.
		if (position == 15)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/BOD_B.TTF"));
		if (position == 16)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/BOD_BI.TTF"));
		if (position == 17)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/BOD_BLAR.TTF"));
		if (position == 18)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/BOD_CB.TTF"));
		if (position == 19)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/BOD_CBI.TTF"));
		if (position == 20)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/BOD_CI.TTF"));
		if (position == 21)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/BOD_CR.TTF"));
		if (position == 22)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/BOD_I.TTF"));
		if (position == 23)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/BOD_R.TTF"));
		if (position == 24)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF"));
		if (position == 25)
			fontTextView
					.setTypeface(Typeface
							.createFromAsset(activity.getAssets(),
									"fonts/CalendaryHands_PERSONAL_USE_ONLY.ttf"));
		if (position == 26)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/GIGI.TTF"));
		if (position == 27)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf"));
		if (position == 28)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/Mathlete-Bulky.otf"));
		if (position == 29)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/MTCORSVA.TTF"));
		if (position == 30)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/mtscriptcapitals.ttf"));
		if (position == 31)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/NIAGENG.TTF"));
		if (position == 32)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/SCRIPTBL.TTF"));
		if (position == 33)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/SNAP____.TTF"));
		if (position == 34)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/Sofia-Regular.otf"));
		if (position == 35)
			fontTextView
					.setTypeface(Typeface
							.createFromAsset(activity.getAssets(),
									"fonts/ufonts.com_matura-mt-script-capitals.ttf"));
		if (position == 36)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/VINERITC.TTF"));
		if (position == 37)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/VIVALDII.TTF"));
		if (position == 38)
			fontTextView.setTypeface(Typeface.createFromAsset(
					activity.getAssets(), "fonts/VLADIMIR.TTF"));
		// No holder is kept with the row, so each call repeats both the inflate and the font load.
		return itemView;
	}
}
