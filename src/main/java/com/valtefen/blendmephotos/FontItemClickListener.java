/*
 * When a font row is tapped, puts the row's position under the extra key positionValue, sets it as
 * this activity's result with the activity's resultCode and then closes the activity.
 */
package com.valtefen.blendmephotos;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
	final FontCategory_withText activity;

	FontItemClickListener(FontCategory_withText parent) {
		this.activity = parent;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this.activity.getApplicationContext(),
				StickerAndTextViewActivity.class);
		intent.putExtra("positionValue", position);
		this.activity.setResult(this.activity.resultCode, intent);
		this.activity.finish();
	}
}
