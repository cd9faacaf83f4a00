/*
 * Shows a details dialog for one CplMoreDetails item: icon, highlighted title, subtitle and
 * remark, a horizontal strip of images and a row of outlined tags. init builds the image list and
 * its adapter, and bindDetails fills every part. Tapping an image opens CpaImagePreviewActivity
 * with all current image URLs, starting at the tapped position. Each bindDetails call replaces the
 * tags and images from the one before.
 */
package com.alvatra.cpl.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.base.BaseDialog;
import com.alvatra.base.adapter.BaseQuickAdapter;
import com.alvatra.cpa.ui.activity.CpaImagePreviewActivity;
import com.alvatra.cpl.bean.CplMoreDetails;
import com.alvatra.cpl.bean.CplTag;
import com.alvatra.util.ScreenUtils;
import com.alvatra.view.widget.ShapeTextView;
import com.google.android.flexbox.FlexboxLayout;

import app.core.common.text.KeywordHighlighter;
import lib.common.image.adapter.ImagePreviewAdapter;
import lib.core.util.DisplayUtils;
import app.image.ImageLoader;
import app.core.util.view.RoundOutlineProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多详情弹框
 */
public class CplMoreDetailsDialog extends BaseDialog {

  /**
   * Created in init. Until then it is null, and bindDetails skips the images.
   */
  public ImagePreviewAdapter adapter;

  public CplMoreDetailsDialog(@NonNull Activity context) {
    super(context);
    setContentView(R.layout.dialog_cpl_details);
    DisplayUtils.setDialogWidth(this, ScreenUtils.dp2px(32));
  }

  public static CplMoreDetailsDialog create(Activity activity) {
    return new CplMoreDetailsDialog(activity);
  }

  @Override
  public void init() {
    RecyclerView recyclerView = findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    // Starts with no data; bindDetails supplies the list through setNewData.
    adapter = new ImagePreviewAdapter(null);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the outer field, not the callback's adapter parameter, and copies the URLs into a
        // new ArrayList before passing them to the preview with the tapped position.
        List<String> images = CplMoreDetailsDialog.this.adapter.getData();
        ArrayList<String> image = new ArrayList<>();
        for (String url : images) {
          image.add(url);
        }
        CpaImagePreviewActivity.start(getContext(), image, position);
      }
    });
    recyclerView.setAdapter(adapter);
    findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }

  /**
   * data must not be null. Which sections show follows the data: the image container only when the
   * image list is non-null and non-empty, and the remarks container only when the remark is
   * non-empty.
   */
  public CplMoreDetailsDialog bindDetails(CplMoreDetails data) {
    // 标题
    TextView tvTitle = findViewById(R.id.tv_details_title);
    TextView tvSubTitle = findViewById(R.id.tv_details_sub_title);
    TextView tvRemarks = findViewById(R.id.tv_remarks);
    tvTitle.setText(KeywordHighlighter.getInstance().highlight(data.getTitle()));
    tvSubTitle.setText(KeywordHighlighter.getInstance().highlight(data.getSub_title()));
    tvRemarks.setText(KeywordHighlighter.getInstance().highlight(data.getRemark()));
    ImageView crazyIcon = findViewById(R.id.crazy_icon);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Gives the icon a 12dp rounded outline on API 21 and up, where setOutlineProvider exists.
      crazyIcon.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dp2px(12)));
    }
    ImageLoader.getInstance().load(crazyIcon, data.getIcon());

    findViewById(R.id.container_image).setVisibility(data.getImages() != null && data.getImages().size() > 0 ? View.VISIBLE : View.GONE);
    findViewById(R.id.container_remarks).setVisibility(!TextUtils.isEmpty(data.getRemark()) ? View.VISIBLE : View.GONE);

    if (adapter != null) {
      adapter.setNewData(data.getImages());
    }
    // 标签
    FlexboxLayout mFlexboxLayout = findViewById(R.id.container_tag);
    // Clears old tags so a second bind does not append to the first.
    mFlexboxLayout.removeAllViews();
    final List<CplTag> tags = data.getTags();
    if (tags != null && tags.size() > 0) {
      for (int i = 0; i < tags.size(); i++) {
        final CplTag tag = tags.get(i);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ShapeTextView mTextView = new ShapeTextView(getContext());
        // Fully transparent (#00000000) in both the normal and selected states, so only the 1dp
        // stroke outlines the tag.
        mTextView.setBackGroundColor(Color.parseColor("#00000000"));
        mTextView.setBackGroundSelectedColor(Color.parseColor("#00000000"));
        mTextView.setStroke(ScreenUtils.dp2px(1));
        mTextView.setRadius(ScreenUtils.dp2px(20));
        // An empty or null tag color falls back to #4A90E2 for both stroke and text. A non-empty
        // value that Color.parseColor cannot read throws IllegalArgumentException.
        mTextView.setStrokeColor(Color.parseColor(TextUtils.isEmpty(tag.getColor()) ? "#4A90E2" : tag.getColor()));
        mTextView.setTextColor(Color.parseColor(TextUtils.isEmpty(tag.getColor()) ? "#4A90E2" : tag.getColor()));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTextView.setIncludeFontPadding(false);
        // Only a 6dp bottom margin is set between tags; horizontal spacing is not set here.
        layoutParams.setMargins(0, 0, 0, ScreenUtils.dp2px(6));
        mTextView.setPadding(ScreenUtils.dp2px(6), ScreenUtils.dp2px(1), ScreenUtils.dp2px(6), ScreenUtils.dp2px(1));
        mTextView.setText(tag.getName());
        layoutParams.gravity = Gravity.CLIP_VERTICAL;
        mFlexboxLayout.addView(mTextView, layoutParams);
      }
    }
    return this;
  }

}
