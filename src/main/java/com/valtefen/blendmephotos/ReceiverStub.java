/*
 * A broadcast receiver tied to the image screen whose onReceive takes no action, so any broadcast
 * delivered to it has no effect.
 */
package com.valtefen.blendmephotos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ReceiverStub extends BroadcastReceiver {
	final Imageselection activity;

	ReceiverStub(Imageselection parent) {
		this.activity = parent;
	}

	public void onReceive(Context context, Intent intent) {
	}
}
