/*
 * Caches the name view of a tree row for reuse.
 */
package com.telmevik.ebeauty.common;

import android.widget.TextView;

/**
 * 树型结构项目视图容器
 *
 */
final class TreeViewHolder2 {
    TextView nameText;
}
