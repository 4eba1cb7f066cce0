package com.valtefen.blendmephotos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

// Test photos, and the FileProvider state that outlives a test.
public final class TestImages {
	// FileProvider keeps each authority's roots in a static cache, but every test has new folders.
	public static void forgetFileProviderRoots() throws ReflectiveOperationException {
		Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
	}

	// Left half red, right half blue.
	static Uri write(Context context, String name, int width, int height) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < width; x++)
			for (int y = 0; y < height; y++)
				bitmap.setPixel(x, y, x < width / 2 ? Color.RED : Color.BLUE);
		File file = new File(context.getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}
}
