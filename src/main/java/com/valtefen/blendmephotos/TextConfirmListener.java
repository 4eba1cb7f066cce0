/*
 * On OK, copies the dialog's text into the target sticker with leading and trailing whitespace
 * removed, so "  hi " becomes "hi", and then cancels the dialog.
 */
package com.valtefen.blendmephotos;

import android.app.Dialog;
import android.view.View;

class TextConfirmListener implements View.OnClickListener {
	final TextEditDialog dialogFragment;
	private final Dialog myDialog;

	TextConfirmListener(TextEditDialog parent, Dialog myDialog) {
		this.dialogFragment = parent;
		this.myDialog = myDialog;
	}

	public void onClick(View v) {
		this.dialogFragment.target.setText(this.dialogFragment.textEdit.getText().toString()
				.trim());
		this.myDialog.cancel();
	}
}
