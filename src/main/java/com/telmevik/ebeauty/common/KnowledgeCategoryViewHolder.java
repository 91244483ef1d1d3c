/*
 * Caches a knowledge category row's icon, name and count views for recycling.
 */
package com.telmevik.ebeauty.common;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 知识库列表项目视图容器
 */
final class KnowledgeCategoryViewHolder {
    CircleImageView icon;
    TextView nameText;
    TextView countText;
}
