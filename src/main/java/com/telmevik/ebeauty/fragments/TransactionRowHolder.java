/*
 * Caches a transaction row's text views in the row tag for reuse.
 */
package com.telmevik.ebeauty.fragments;

import android.widget.TextView;

final class TransactionRowHolder {
	TextView nameText;
	TextView amountText;
	TextView dateText;
	TextView statusText;
}
