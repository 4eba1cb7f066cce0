/*
 * Declares one method that maps an index and a rectangle to an int result.
 */
package com.valtefen.blendmephotos;

import android.graphics.RectF;

interface RectHitTester {
	int hitTest(int index, RectF rect);
}
