/*
 * Shows a dialog for editing a text sticker: it inflates the dialog layout, fills the field with
 * the sticker's current text and wires the OK button to TextConfirmListener. target must be set
 * before the dialog is created, because onCreateDialog reads its text.
 */
package com.valtefen.blendmephotos;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

@SuppressLint({ "NewApi" })
public class TextEditDialog extends DialogFragment {
	public TextSticker target;
	EditText textEdit;
	Button okButton;

	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog, null);
		this.textEdit = ((EditText) view.findViewById(R.id.textEdit_update));
		this.textEdit.setText(this.target.getText());
		this.okButton = ((Button) view.findViewById(R.id.setText_inStickerView));
		builder.setView(view);
		Dialog myDialog = builder.create();
		// The listener is attached after create because it needs the built Dialog in order to
		// cancel it.
		this.okButton.setOnClickListener(new TextConfirmListener(this, myDialog));

		return myDialog;
	}
}
