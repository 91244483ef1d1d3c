// Stand-in for the photo picker library's PhotoPagerActivity (io.github.wangeason.multiphotopicker;
// no registry serves it): pages through the paths in the extra "photos", starting at
// "current_item"; the delete button drops the photo shown. Leaving the screen answers
// SELECTED_PHOTOS with the paths that remain.
package io.github.wangeason.multiphotopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Pages through the paths in the "photos" extra and deletes the one shown. It sets RESULT_OK with
 * the remaining paths under SELECTED_PHOTOS on creation and after each deletion, so any exit
 * returns the current list. POSITION_NONE makes the pager rebuild its pages after a removal, and
 * deleting the last photo finishes the screen.
 */
public class PhotoPagerActivity extends Activity {
    private ArrayList<String> photos;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra("photos");
        if (photos == null) {
            photos = new ArrayList<>();
        }

        Button deleteButton = new Button(this);
        deleteButton.setText("删除");
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrent();
            }
        });
        LinearLayout root = PhotoPickerActivity.screen(deleteButton);

        pager = new ViewPager(this);
        pager.setAdapter(new PhotoAdapter());
        pager.setCurrentItem(getIntent().getIntExtra("current_item", 0));
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        answer();
    }

    private void deleteCurrent() {
        if (photos.isEmpty()) {
            return;
        }
        photos.remove(pager.getCurrentItem());
        pager.getAdapter().notifyDataSetChanged();
        answer();
        if (photos.isEmpty()) {
            finish();
        }
    }

    private void answer() {
        Intent result = new Intent();
        result.putStringArrayListExtra(PhotoPickerActivity.SELECTED_PHOTOS, photos);
        setResult(RESULT_OK, result);
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageBitmap(PhotoPickerActivity.decode(photos.get(position), 1080));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
