/*
 * Static view helpers that turn user, club and banner data into what widgets show, extending a
 * core ShowUtil class. Most methods take a value and a view and choose visibility, an image, text
 * or a background from that value. Many of them leave the view unchanged for values they do not
 * match. A few wire up behaviour instead: hideExpression links an emoji panel, its toggle button
 * and an EditText with the soft keyboard, while reflex and setDrawerLeftEdgeSize change private
 * fields of support-library widgets through reflection. dip2px converts dp to pixels for reflex
 * and for callers.
 */
package com.ny.android.customer.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ny.android.customer.R;
import com.ny.android.customer.my.social.entity.PersonEntity;
import com.zalneto.android.core.util.HtmlUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.NetUtil;
import com.zalneto.android.core.util.NullUtil;
import com.view.emojicon.ExpressionView;

import java.lang.reflect.Field;

public class ShowUtil extends com.zalneto.android.core.util.ShowUtil {

    /**
     * 是否在非WiFi环境下显示图片
     *
     * @return
     */
    public static boolean isShowImageForWifi(Context context) {
        // Returns true on WiFi. Otherwise the stored "is_display_image_for_no_wifi" preference
        // decides, and it counts as true until something stores false.
        return NetUtil.isWifiNet(context) || SharedPreferenceUtil.get(context, "is_display_image_for_no_wifi"
                , true);
    }

    /**
     * 显示关注View
     *
     * @param relationStatus
     * @param followVeiw
     */
    public static void displayFollowView(int relationStatus, ImageView followVeiw) {
        //我已关注
        if (relationStatus == 2 || relationStatus == 3) {
            // Status 2 or 3 shows the cancel-follow image, 4 hides the view, and 0 or 1 shows the
            // add-follow image. Any other status leaves the view as a previous call set it.
            followVeiw.setVisibility(View.VISIBLE);
            followVeiw.setImageResource(R.drawable.img_cancle_attention);
        } else if (relationStatus == 4) {
            followVeiw.setVisibility(View.GONE);
            //关注他
        } else if (relationStatus == 0 || relationStatus == 1) {
            followVeiw.setVisibility(View.VISIBLE);
            followVeiw.setImageResource(R.drawable.img_add_attention);
        }
    }

    /**
     * 显示男女
     *
     * @param sex
     * @param sexImageView
     */
    public static void displayUserSexImg(String sex, ImageView sexImageView) {
        // A null view does nothing, and a null sex hides the view. A non-null sex other than
        // "Male" or "Female" makes the view visible at 40% opacity but keeps whatever image it
        // already had.
        if (sexImageView != null) {
            if (sex != null) {
                sexImageView.setVisibility(View.VISIBLE);
                sexImageView.setAlpha(0.4f);
                if (sex.equals("Male")) {
                    sexImageView.setImageResource(R.drawable.male_blue);
                } else if (sex.equals("Female")) {
                    sexImageView.setImageResource(R.drawable.female_pink);
                }
            } else {
                sexImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示男女
     *
     * @param sex
     * @param sexImageView
     */
    public static void displayUserSexWhiteImg(String sex, ImageView sexImageView) {
        // Same rules as displayUserSexImg, but with white icons and without changing opacity, so
        // any alpha set earlier on this view stays.
        if (sexImageView != null) {
            if (sex != null) {
                sexImageView.setVisibility(View.VISIBLE);
                if (sex.equals("Male")) {
                    sexImageView.setImageResource(R.drawable.male_white);
                } else if (sex.equals("Female")) {
                    sexImageView.setImageResource(R.drawable.female_white);
                }
            } else {
                sexImageView.setVisibility(View.GONE);
            }
        }
    }


    public static void displayUserMenberShipImg(Integer isVip, ImageView imageView) {
        // Nothing happens when the view or isVip is null. Any positive isVip shows the crown at
        // 40% opacity; zero or below hides it.
        if (imageView != null && imageView != null && isVip != null) {
            if (isVip > 0) {
                imageView.setVisibility(View.VISIBLE);
                //半透明
                imageView.setAlpha(0.4f);
                imageView.setImageResource(R.drawable.icon_head_right_crown);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    public static void displayUserRatTitle(final String position, TextView tv) {
        // Shows the position text when NullUtil accepts it as present, otherwise hides the view; a
        // null view is ignored.
        if (tv != null) {
            if (NullUtil.isNotNull(position)) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(position);
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示会员图标
     *
     * @param isVip
     * @param imageView
     */
    public static void displayUserMenberShipBigImg(Integer isVip, ImageView imageView) {
        // Like displayUserMenberShipImg, but with the larger crown image and without touching
        // opacity.
        if (imageView != null && imageView != null && isVip != null) {
            if (isVip > 0) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.hcd_crown);
            } else {
                imageView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 显示等级
     */
    public static void displayUserLevelImg(Integer grade, ImageView levelImageView) {
        // Any positive grade shows the same vip image, so the size of the grade does not pick the
        // icon; zero or below hides it.
        if (levelImageView != null && grade != null) {
            if (grade > 0) {
                levelImageView.setVisibility(View.VISIBLE);
                levelImageView.setImageResource(R.drawable.vip);
            } else {
                levelImageView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 设置俱乐部星级数据
     */
    public static void setClubLevel(Context context, TextView tv, int star) {
        // Stars are capped into three tiers: 1 gives tier 1, 2 gives tier 2, and 3 or more gives
        // tier 3, so star = 5 shows the tier-3 label and background. Zero or negative stars show
        // the no-star text on a grey background.
        if (NullUtil.isNotNull(star) && star > 0) {
            int clubLevel;
            if (star >= 3) {
                clubLevel = 3;
            } else if (star >= 2) {
                clubLevel = 2;
            } else {
                clubLevel = 1;
            }
            // The label is the tier number converted by NumberFormatUtil followed by a fixed
            // suffix; the switch below only adds the matching background.
            tv.setText(NumberFormatUtil.numberToChinese(clubLevel) + "星球馆");
            switch (clubLevel) {
                case 1:
                    tv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_club_1star_fdae0a_1dp));
                    break;
                case 2:
                    tv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_club_2star_fd6b0a_1dp));
                    break;
                case 3:
                    tv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_club_3star_ff3500_1dp));
                    break;
            }
        } else {
            tv.setText("暂未定星");
            tv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_club_nostar_dddddd_1dp));
        }
    }

    public static void setClubType(Context context, TextView tv, String clubType) {
        // A null or empty type uses the common-club text, colour and background, and "Sport" uses
        // the K8 style. A non-empty value that matches neither case leaves the text, colour and
        // background untouched.
        if (NullUtil.isNotNull(clubType)) {
            switch (clubType) {
                case "Common":
                    tv.setText("普通球馆");
                    tv.setTextColor(ContextCompat.getColor(context, R.color.color_2790fb));
                    tv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_club_normaltype_79c3ff_1dp));
                    break;
                case "Sport":
                    tv.setText("K8竞技馆");
                    tv.setTextColor(ContextCompat.getColor(context, R.color.color_ff3500));
                    tv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_club_k8type_ff5a33_1dp));
                    break;
            }
        } else {
            tv.setText("普通球馆");
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_2790fb));
            tv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_club_normaltype_79c3ff_1dp));
        }
    }

    /**
     * 设置俱乐部等级数据
     */
    public static void setClubLevelInteger(TextView tv, int level) {
        // Positive levels are shown as the plain number, so 4 shows "4"; zero or negative shows
        // "-".
        if (NullUtil.isNotNull(level) && level > 0) {
            tv.setText(String.valueOf(level));
        } else {
            tv.setText("-");
        }
    }

    /**
     * 设置用户等级
     *
     * @param tv    控件
     * @param level 等级
     */
    public static void setUserBallLevel(Context context, TextView tv, String level) {
        // The text is cleared first because levels "1" to "7" are drawn only by the background
        // image. Any other string removes the background and shows a placeholder text. level must
        // not be null, since a switch on a null String throws NullPointerException.
        tv.setText("");
        switch (level) {
            case "1":
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.pl_lv01));
                break;
            case "2":
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.pl_lv02));
                break;
            case "3":
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.pl_lv03));
                break;
            case "4":
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.pl_lv04));
                break;
            case "5":
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.pl_lv05));
                break;
            case "6":
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.pl_lv06));
                break;
            case "7":
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.pl_lv07));
                break;
            default:
                tv.setBackground(null);
                tv.setText("暂无");
                break;
        }
    }


    /**
     * 点击@联系人，添入回复框
     *
     * @param data
     * @param et
     */
    public static void setAtNickName(Intent data, EditText et) {
        // Inserts "@name " at the cursor rather than appending, so text after the cursor stays
        // after the mention. For example, with the cursor between "hi" and "there" and the name
        // Tom, the result is "hi@Tom there". A null Intent does nothing.
        if (data != null) {
            String str = "";
            int index = et.getSelectionStart();
            Editable editable = et.getText();
            PersonEntity personEntity = data.getParcelableExtra("personEntities");
            str += "@" + personEntity.personName + " ";
            editable.insert(index, str);
        }
    }

    /**
     * 添加表情
     *
     * @param context
     * @param iv_showExpression
     * @param expressionView
     * @param et
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void hideExpression(final Context context, View iv_showExpression, final ExpressionView
            expressionView, final EditText et) {
        // The panel starts hidden and is bound to et so picked emoji go into that field. Its
        // background alpha of 180 out of 255 makes it partly see-through.
        expressionView.setVisibility(View.GONE);
        expressionView.setEditView(et);
        expressionView.getBackground().setAlpha(180);
        //EditText监听
        et.setOnTouchListener((v, event) -> {
            // Touching the field while the panel is open swaps the panel for the keyboard.
            // Returning false lets the EditText still handle the touch itself, such as placing the
            // cursor.
            if (event.getAction() == MotionEvent.ACTION_DOWN && expressionView
                    .getVisibility() == View.VISIBLE) {
                KeyBoardUtil.openKeybord(et, context);
                expressionView.setVisibility(View.GONE);
            }
            return false;
        });

        //表情按钮监听
        iv_showExpression.setOnClickListener(v -> {
            // The button toggles between the two inputs: it hides whichever of the panel or the
            // keyboard is up and shows the other.
            if (expressionView.getVisibility() == View.VISIBLE) {
                KeyBoardUtil.openKeybord(et, context);
                expressionView.setVisibility(View.GONE);
            } else {
                KeyBoardUtil.closeKeybord(et, context);
                expressionView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 改变tab大小
     *
     * @param tabLayout
     */
    public static void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs through post so the tabs have gone through layout before their widths are
                // read. Each tab view is resized to the width of its text, with 10dp margins on
                // both sides. If either private field name is missing in the TabLayout in use, the
                // stack trace is printed and the remaining tabs stay unchanged.
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStrip.setAccessible(true);
                    LinearLayout mTabsLayout = (LinearLayout) mTabStrip.get(tabLayout);
                    int dp10 = dip2px(tabLayout.getContext(), 10);
                    for (int i = 0; i < mTabsLayout.getChildCount(); i++) {
                        View tabView = mTabsLayout.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextView = tabView.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);
                        TextView textView = (TextView) mTextView.get(tabView);
                        // Tab padding is removed so the tab's width can equal the text width
                        // exactly.
                        tabView.setPadding(0, 0, 0, 0);
                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = textView.getWidth();
                        // A text view not yet laid out reports a width of 0. measure(0, 0) passes
                        // UNSPECIFIED specs, so the measured width is the text's natural width.
                        if (width == 0) {
                            textView.measure(0, 0);
                            width = textView.getMeasuredWidth();
                        }
                        //设置tab的margin
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        // Setting the edited params again makes the tab lay out with its new width
                        // and margins.
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 展示轮播页位置
     *
     * @param textView
     * @param position
     * @param total
     */
    public static void showBannnerIndexText(TextView textView, int position, int total) {
        // Builds HTML in which the 1-based index is black and enlarged three steps and "/total" is
        // grey; position 0 with total 5 reads "1/5".
        StringBuffer sb = new StringBuffer();
        sb.append("<font color='#000000'><big><big><big>");
        sb.append(position + 1);
        sb.append("</big></big></big></font><font color='#999999'>");
        sb.append("/" + total);
        sb.append("</font>");
        textView.setText(HtmlUtil.getTextFromHtml(sb.toString()));
    }

    /**
     * 设置DrawerLayout左边菜单占用区域的比例
     *
     * @param activity
     * @param drawerLayout
     * @param displayWidthPercentage 占用比例
     */
    public static void setDrawerLeftEdgeSize(Activity activity, DrawerLayout drawerLayout, float displayWidthPercentage) {
        // A null activity or drawer does nothing.
        if (activity == null || drawerLayout == null) return;
        try {
            // 找到 ViewDragHelper 并设置 Accessible 为true
            Field leftDraggerField = drawerLayout.getClass().getDeclaredField("mLeftDragger");
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);

            // 找到 edgeSizeField 并设置 Accessible 为true
            Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            // mEdgeSize is the width in pixels of the strip along the left edge where a drag is
            // picked up as an edge swipe.
            int edgeSize = edgeSizeField.getInt(leftDragger);

            // 设置新的边缘大小
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The new edge is the screen width times the fraction, but never smaller than the
            // current edge. On a 1080px-wide screen with 0.3 it becomes 324px, unless the old
            // value was already larger. Any reflection failure is printed, and the drawer keeps
            // its old edge.
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize, (int) (dm.widthPixels * displayWidthPercentage)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setMargins(View v, int l, int t, int r, int b) {
        // Only views whose params support margins are changed; others are left alone.
        // requestLayout is needed because the params object is edited in place, and the view would
        // not otherwise lay out again.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
