/*
 * Shared BaseAdapter base type that the list adapters extend; adds no members.
 */
package com.telmevik.ebeauty.common;

import android.widget.BaseAdapter;

public abstract class AbstractListAdapter extends BaseAdapter {
}
