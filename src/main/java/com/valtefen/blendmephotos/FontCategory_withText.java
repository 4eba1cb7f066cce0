package com.valtefen.blendmephotos;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ListView;

/**
 * The full font list; a tap returns its position to the editor (request 102, result 101).
 */
public class FontCategory_withText extends Activity {
	// set by FontAdapter
	Resources resources;
	int resultCode = 101;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_font_category);
		ListView fontList = (ListView) findViewById(R.id.fontList);
		fontList.setAdapter(new FontAdapter(this, this));
		fontList.setOnItemClickListener(new FontItemClickListener(this));
	}
}
