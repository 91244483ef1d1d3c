/*
 * Shared base for course detail screens. onCreate reads the course id from the arguments, and
 * subclasses supply the loaded course through getProduct. The options menu always holds one share
 * item. Selecting it fetches share details for the id, then opens the share UI with the subclass's
 * course and the returned detail URL.
 */
package com.telmevik.ebeauty.fragments.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.entity.AEBShareCourseProductDetail;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.SharedCourseProductDetailRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;

import java.io.Serializable;

public abstract class CourseProductDeatailFragment extends BackupBaseFragment
        implements Serializable
{
  protected long     courseProductId;


  /**
   * Subclasses return their loaded course; the share callback reads it only once the share-detail
   * request succeeds.
   */
  public abstract AEBCourseProduct getProduct();


  public final long getCourseProductId()
  {
    return courseProductId;
  }


  /**
   * Sends the BuyCourse action through the host activity to any registered receivers.
   */
  public final void sendBuyCourseBroadcast()
  {
    getActivity().sendBroadcast(new Intent("com.telmevik.ebeauty.BuyCourse"));
  }


  /**
   * The title and link both use the detail URL from the share response; the text and image come
   * from the course itself.
   */
  protected final void shareCourseProduct(AEBCourseProduct product,
                                          AEBShareCourseProductDetail detail)
  {
    OnekeyShare oks = new OnekeyShare();
    oks.disableSSOWhenAuthorize();

    oks.setTitle(product.getName());
    oks.setTitleUrl(detail.getDetailUrl());
    oks.setText(product.getDescription());
    oks.setImageUrl("http://app.server.example/EBeauty" + product.getPicUrl());
    oks.setUrl(detail.getDetailUrl());

    // 启动分享GUI
    oks.show(getActivity());
  }


  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Needs the arguments set, as the newInstance factories do; a missing key yields 0.
    courseProductId = getArguments().getLong("courseProductId");
  }


  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
  }


  @Override
  public int getTitle()
  {
    return R.string.course_product_detail_title;
  }


  @Override
  public void onPrepareOptionsMenu(Menu menu)
  {
    // Clearing first keeps repeated menu preparation from adding duplicate share items.
    menu.clear();

    MenuItem shareItem = menu.add(257, 258, 1, R.string.share);
    MenuItemCompat.setShowAsAction(shareItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
    shareItem.setIcon(R.drawable.ic_share_white);
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Item id 258 is the share item added in onPrepareOptionsMenu; other items go to the
    // superclass.
    if (item.getItemId() == 258)
    {
      SharedCourseProductDetailRequest request = new SharedCourseProductDetailRequest(courseProductId);
      getSpiceManager().execute(request, "",
              -1L, new ApiRequestListener(getActivity())
      {
        @Override
        public void handleSuccess(Object object)
        {
          AEBShareCourseProductDetail detail = (AEBShareCourseProductDetail) object;
          shareCourseProduct(getProduct(), detail);
        }
      });

      return true;
    }

    return super.onOptionsItemSelected(item);
  }

}
