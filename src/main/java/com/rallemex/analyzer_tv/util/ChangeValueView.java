/*
 * Builds a body-measurement summary inside a view that is already inflated. Six values from a
 * BodyInfo (BMI, weight, visceral fat, moisture, muscle rate and fat rate) are each parsed to a
 * float and compared with fixed bounds. Each becomes one row made of an icon, a value label and a
 * coloured badge. Each row is appended to one of two containers: ll_ok0 when the value is within
 * the metric's outer bounds, ll_no otherwise. The number of ll_no rows then goes into the title.
 * Moisture, muscle and fat bounds depend on the sex of the person MyApp currently selects. Both
 * containers are emptied first, so repeated calls rebuild the panel rather than add to it.
 */
package com.rallemex.analyzer_tv.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.rallemex.analyzer_tv.MyApp;
import com.rallemex.analyzer_tv.R;
import com.rallemex.analyzer_tv.bean.BodyInfo;

/**
 * Holds one static method and no fields. Every view it creates is built from the caller's Context
 * and attached to containers found inside the passed view, so nothing carries over between calls
 * except what those containers already hold.
 */
public class ChangeValueView {
    /**
     * @param mView    父级视图
     * @param bodyInfo 表格详情数据
     * @param context  显示的容器
     * @Title: circleView
     * @Description: (在父视图中绘制圆形标准信息)
     */
    public static void circleView(View mView, BodyInfo bodyInfo, Context context) {
        // The title is emptied and sized to 17 sp before any row is built. If a later parse
        // throws, the title stays empty, because the setText at the end of the method is never
        // reached.
        TextView title = (TextView) mView.findViewById(R.id.title);
        title.setText("");
        title.setTextSize(17);
        // ll_no and ll_ok0 are looked up inside dialog_standard, not directly in mView. So mView
        // must contain dialog_standard and that layout must contain both ids, otherwise the next
        // calls run on null and throw.
        LinearLayout linearLayout = (LinearLayout) mView
                .findViewById(R.id.dialog_standard);
        LinearLayout ll_no = (LinearLayout) linearLayout
                .findViewById(R.id.ll_no);
        // Clearing both containers limits each call to at most six metric rows. Without it, a
        // second call on the same view would add a new set under the old one, and the ll_no count
        // used for the title would include old rows.
        ll_no.removeAllViews();
        LinearLayout ll_ok0 = (LinearLayout) linearLayout
                .findViewById(R.id.ll_ok0);
        ll_ok0.removeAllViews();

        // 体质指数
        String bmiV = bodyInfo.bmi;
        // Float.parseFloat throws NumberFormatException for text that is not a number and
        // NullPointerException for a null field, and either ends the whole method. The same holds
        // for every metric parsed below. Example: bmi "21" parses to 21.0, and the label later
        // prints it as "21.0".
        float bmi = Float.parseFloat(bmiV);
        // The outer range [13.5, 23] picks the container, not the badge. A BMI of 15 is marked 稍低
        // but still goes to ll_ok0 and is not counted in the title. Values below 13.5 or above 23
        // take the else branch and go to ll_no.
        if (bmi >= 13.5 && bmi <= 23) {
            // Badge styling shared by every row in the method: white text, size 10 sp, centred.
            // Only the text and the background drawable change from case to case.
            TextView standView = new TextView(context);
            standView.setTextColor(Color.WHITE);
            standView.setTextSize(10);
            standView.setGravity(Gravity.CENTER);
            // Within the outer range the two inner tests split it at 19.5 and together cover every
            // value that can reach here, so stand is always set before the setText call further
            // down.
            String stand = null;
            // Worked split: 19.4 gives 稍低 with stand_lower, while 19.5 and 23 both give 正常 with
            // stand_stand, because 19.5 is the inclusive start of the second test.
            if (bmi >= 13.5 && bmi < 19.5) {
                stand = " 稍低 ";
                standView
                        .setBackgroundResource(R.drawable.stand_lower);
            } else if (bmi >= 19.5 && bmi <= 23) {
                stand = " 正常 ";
                standView
                        .setBackgroundResource(R.drawable.stand_stand);
            }
            // lin holds the icon and the value label side by side. It becomes the left-aligned
            // child of the RelativeLayout built below, with the badge on the right.
            LinearLayout lin = new LinearLayout(context);// 添加图片
            lin.setOrientation(LinearLayout.HORIZONTAL);
            ImageView img = new ImageView(context);
            img.setBackgroundResource(R.drawable.stand_bmi);
            TextView textView = new TextView(context);

            // The float is concatenated in its Java string form, so whole numbers keep a trailing
            // .0 (23 shows as "23.0"). The leading and trailing spaces are part of the label text,
            // so they count toward its width.
            String sBmi = "   体质指数  " + bmi + "     ";
            textView.setText(sBmi);
            textView.setTextColor(Color.WHITE);
            // index_size is kept as a string resource and parsed again for every label. It must
            // hold a plain integer or parseInt throws. It is read through the MyApp instance, not
            // the Context argument. The int goes to the float setTextSize, which takes scaled
            // pixels.
            int indexSize = Integer.parseInt(MyApp
                    .getInstance().getResources()
                    .getString(R.string.index_size));
            textView.setTextSize(indexSize);
            lin.addView(img);
            lin.addView(textView);

            // The badge text is set only here, after stand was chosen together with the
            // background, so text and colour always come from the same branch.
            standView.setText(stand);
            // re holds two children: lp1 pins the icon-and-label group to its left edge and lp2
            // pins the badge to its right edge, so both sit on one line with the badge at the end.
            RelativeLayout re = new RelativeLayout(context);
            LayoutParams lp1 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // addRule with RelativeLayout.TRUE switches on a parent-alignment rule. Each child
            // keeps its own params object, so lp1 and lp2 must stay separate instances.
            lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                    RelativeLayout.TRUE);
            LayoutParams lp2 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                    RelativeLayout.TRUE);
            re.addView(lin, lp1);
            re.addView(standView, lp2);
            // lin2 wraps the RelativeLayout and adds 9 pixels above and below. setPadding takes
            // raw pixels, so this gap does not scale with screen density, unlike the sp text
            // sizes.
            LinearLayout lin2 = new LinearLayout(context);
            lin2.setOrientation(LinearLayout.HORIZONTAL);
            lin2.addView(re);
            lin2.setPadding(0, 9, 0, 9);
            // Rows are appended, not inserted, so within each container they follow the fixed
            // order of this method: BMI, weight, visceral fat, moisture, muscle, fat.
            ll_ok0.addView(lin2);
        } else {
            TextView standView = new TextView(context);
            standView.setTextColor(Color.WHITE);
            standView.setTextSize(10);
            standView.setGravity(Gravity.CENTER);
            String stand = null;
            // This branch gets only values outside [13.5, 23]. A value not above 23 is below 13.5
            // here. NaN fails every comparison and also ends up as 偏低.
            if (bmi > 23) {
                stand = " 偏高 ";
                standView
                        .setBackgroundResource(R.drawable.stand_heigh);
            } else {
                stand = " 偏低 ";
                standView.setBackgroundResource(R.drawable.stand_low);
            }
            // Assembled the same way as in the in-range branch. Only the badge choice and the
            // target container differ.
            LinearLayout lin = new LinearLayout(context);// 添加图片
            lin.setOrientation(LinearLayout.HORIZONTAL);
            ImageView img = new ImageView(context);
            img.setBackgroundResource(R.drawable.stand_bmi);
            TextView textView = new TextView(context);
            String sBmi = "   体质指数  " + bmi + "     ";
            textView.setText(sBmi);
            textView.setTextColor(Color.WHITE);
            int indexSize = Integer.parseInt(MyApp
                    .getInstance().getResources()
                    .getString(R.string.index_size));
            textView.setTextSize(indexSize);

            lin.addView(img);
            lin.addView(textView);

            standView.setText(stand);
            RelativeLayout re = new RelativeLayout(context);
            LayoutParams lp1 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                    RelativeLayout.TRUE);
            LayoutParams lp2 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                    RelativeLayout.TRUE);
            re.addView(lin, lp1);
            re.addView(standView, lp2);
            LinearLayout lin2 = new LinearLayout(context);
            lin2.setOrientation(LinearLayout.HORIZONTAL);
            lin2.addView(re);
            lin2.setPadding(0, 9, 0, 9);
            // Going to ll_no is what makes this row count toward the number shown in the title.
            ll_no.addView(lin2);
        }

        // 体重
        String weiV = bodyInfo.weight;
        float weight = Float.parseFloat(weiV);
        // The bounds are float literals, so an entered 55.1 or 70.4 compares equal to its bound and
        // shows as 正常. The other bounds in this method are exact in binary, so their inclusive
        // ends hold as written.
        if (weight >= 55.1f && weight <= 70.4f) {
            // Inside the single weight band there are no mild grades. Every row in this branch is
            // 正常 and goes to ll_ok0.
            LinearLayout lin = new LinearLayout(context);// 添加图片
            lin.setOrientation(LinearLayout.HORIZONTAL);
            ImageView img = new ImageView(context);
            img.setBackgroundResource(R.drawable.stand_wei);
            TextView textView = new TextView(context);
            // Example: an entered weight of 62 becomes 62.0, and the label reads "   体重  62.0kg
            // ".
            String sWei = "   体重  " + weight + "kg     ";
            textView.setText(sWei);
            textView.setTextColor(Color.WHITE);
            int indexSize = Integer.parseInt(MyApp
                    .getInstance().getResources()
                    .getString(R.string.index_size));
            textView.setTextSize(indexSize);

            lin.addView(img);
            lin.addView(textView);

            TextView standView = new TextView(context);
            standView.setTextColor(Color.WHITE);
            standView.setTextSize(10);
            standView.setGravity(Gravity.CENTER);
            // The badge text and background are set directly because only one case is possible in
            // this branch, so no stand variable is needed.
            standView.setText(" 正常 ");
            standView
                    .setBackgroundResource(R.drawable.stand_stand);
            RelativeLayout re = new RelativeLayout(context);
            LayoutParams lp1 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                    RelativeLayout.TRUE);
            LayoutParams lp2 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                    RelativeLayout.TRUE);
            re.addView(lin, lp1);
            re.addView(standView, lp2);
            LinearLayout lin2 = new LinearLayout(context);
            lin2.setOrientation(LinearLayout.HORIZONTAL);
            lin2.addView(re);
            lin2.setPadding(0, 9, 0, 9);
            ll_ok0.addView(lin2);

        } else {
            // Out-of-band weights only: 70.5 gets 偏高 with stand_heigh, and 55.0 gets 偏低 with
            // stand_low. Both go to ll_no.
            TextView standView = new TextView(context);
            standView.setTextColor(Color.WHITE);
            standView.setTextSize(10);
            standView.setGravity(Gravity.CENTER);
            String stand = null;
            // Only weights above 70.4 reach 偏高. Everything else in this branch, NaN included, gets
            // 偏低.
            if (weight > 70.4f) {
                stand = " 偏高 ";
                standView
                        .setBackgroundResource(R.drawable.stand_heigh);
            } else {
                stand = " 偏低 ";
                standView.setBackgroundResource(R.drawable.stand_low);
            }
            LinearLayout lin = new LinearLayout(context);// 添加图片
            lin.setOrientation(LinearLayout.HORIZONTAL);

            ImageView img = new ImageView(context);
            img.setBackgroundResource(R.drawable.stand_wei);
            TextView textView = new TextView(context);
            // Example: 80 prints as "   体重  80.0kg     ", padded the same way as the in-band
            // weight label.
            String sWei = "   体重  " + weight + "kg     ";

            textView.setText(sWei);
            textView.setTextColor(Color.WHITE);
            int indexSize = Integer.parseInt(MyApp
                    .getInstance().getResources()
                    .getString(R.string.index_size));
            textView.setTextSize(indexSize);

            lin.addView(img);
            // The badge text is set between the two addView calls. This makes no difference,
            // because the badge is not attached until re.addView below.
            standView.setText(stand);
            lin.addView(textView);

            RelativeLayout re = new RelativeLayout(context);
            LayoutParams lp1 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                    RelativeLayout.TRUE);
            LayoutParams lp2 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                    RelativeLayout.TRUE);
            re.addView(lin, lp1);
            re.addView(standView, lp2);

            LinearLayout lin2 = new LinearLayout(context);
            lin2.setOrientation(LinearLayout.HORIZONTAL);
            lin2.addView(re);
            lin2.setPadding(0, 9, 0, 9);
            // Only out-of-band weights reach ll_no, so weight adds at most one to the title count.
            ll_no.addView(lin2);
        }

        // 内脏脂肪
        String visV = bodyInfo.visceralfat;
        // Parsed like the earlier metrics. A non-numeric visceralfat string stops the method here,
        // after the BMI and weight rows are already in their containers and before the title is
        // set.
        float vis = Float.parseFloat(visV);
        // Visceral fat has only an upper limit. 10 and anything below it, including 0 or a
        // negative number, shows 正常, so this metric has no low badge.
        if (vis <= 10) {
            LinearLayout lin = new LinearLayout(context);// 添加图片
            lin.setOrientation(LinearLayout.HORIZONTAL);
            ImageView img = new ImageView(context);
            img.setBackgroundResource(R.drawable.stand_vis);
            TextView textView = new TextView(context);

            // Example: "8" parses to 8.0. With the three spaces added further down, the label
            // reads "   内脏脂肪  8.0级" followed by eight spaces.
            String sVis = "   内脏脂肪  " + vis
                    + "级     ";
            textView.setTextColor(Color.WHITE);
            int indexSize = Integer.parseInt(MyApp
                    .getInstance().getResources()
                    .getString(R.string.index_size));
            textView.setTextSize(indexSize);

            // Three spaces are appended here rather than inside sVis. The in-range label therefore
            // ends in eight spaces, and the out-of-range one built in the else branch ends in six.
            textView.setText(sVis + "   ");
            lin.addView(img);
            lin.addView(textView);

            TextView standView = new TextView(context);
            standView.setTextColor(Color.WHITE);
            standView.setTextSize(10);
            standView.setGravity(Gravity.CENTER);
            standView.setText(" 正常 ");
            standView
                    .setBackgroundResource(R.drawable.stand_stand);
            RelativeLayout re = new RelativeLayout(context);
            LayoutParams lp1 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                    RelativeLayout.TRUE);
            LayoutParams lp2 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                    RelativeLayout.TRUE);
            re.addView(lin, lp1);
            re.addView(standView, lp2);
            LinearLayout lin2 = new LinearLayout(context);
            lin2.setOrientation(LinearLayout.HORIZONTAL);
            lin2.addView(re);
            lin2.setPadding(0, 9, 0, 9);
            ll_ok0.addView(lin2);
        } else {
            // Above 10, or for NaN, the badge is always 偏高. This metric has no second out-of-range
            // case to choose between.
            TextView standView = new TextView(context);
            standView.setTextColor(Color.WHITE);
            standView.setTextSize(10);
            standView.setGravity(Gravity.CENTER);
            standView
                    .setBackgroundResource(R.drawable.stand_heigh);
            standView.setText(" 偏高 ");
            LinearLayout lin = new LinearLayout(context);// 添加图片
            lin.setOrientation(LinearLayout.HORIZONTAL);

            ImageView img = new ImageView(context);
            img.setBackgroundResource(R.drawable.stand_vis);
            TextView textView = new TextView(context);
            String sVis = "   内脏脂肪  " + vis
                    + "级      ";
            textView.setTextColor(Color.WHITE);
            int indexSize = Integer.parseInt(MyApp
                    .getInstance().getResources()
                    .getString(R.string.index_size));
            textView.setTextSize(indexSize);

            textView.setText(sVis);
            lin.addView(img);
            lin.addView(textView);

            RelativeLayout re = new RelativeLayout(context);
            LayoutParams lp1 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                    RelativeLayout.TRUE);
            LayoutParams lp2 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                    RelativeLayout.TRUE);
            re.addView(lin, lp1);
            re.addView(standView, lp2);

            LinearLayout lin2 = new LinearLayout(context);
            lin2.setOrientation(LinearLayout.HORIZONTAL);
            lin2.addView(re);
            lin2.setPadding(0, 9, 0, 9);
            ll_no.addView(lin2);
        }

        // Sex is taken from the person selected in MyApp (perList at position), not from bodyInfo.
        // The list must be filled and position valid before this call, or get throws. A null sex
        // throws at equals.
        String sex = MyApp.getInstance().perList.get(MyApp.getInstance().position).sex;
        // Only the exact string "0" maps to 女. Any other value, such as "1" or "2", maps to 男, so
        // the male branch below is the default.
        if (sex.equals("0")) {
            sex = "女";
        } else {
            sex = "男";
        }
        // 水分率男
        if ("男".equals(sex)) {
            // 水分率
            String moiV = bodyInfo.moisture;
            // The moisture, muscle and fat bounds below depend on sex. In the male branch,
            // moisture has only a lower limit of 50, so 50 and anything above count as 正常 and go
            // to ll_ok0.
            float moi = Float.parseFloat(moiV);

            if (moi >= 50) {
                LinearLayout lin = new LinearLayout(context);// 添加图片
                lin.setOrientation(LinearLayout.HORIZONTAL);

                ImageView img = new ImageView(context);
                img.setBackgroundResource(R.drawable.stand_moi);
                TextView textView = new TextView(context);

                // The 偏低 label below has two spaces after 水分率 and this one has one, so the two
                // variants differ in width by one character.
                String sMoi = "   水分率 " + moi
                        + "%     ";
                textView.setText(sMoi);
                textView.setTextColor(Color.WHITE);
                int indexSize = Integer.parseInt(MyApp.getInstance()
                        .getResources().getString(R.string.index_size));
                textView.setTextSize(indexSize);

                lin.addView(img);
                lin.addView(textView);

                TextView standView = new TextView(context);
                standView.setTextColor(Color.WHITE);
                standView.setTextSize(10);
                standView.setGravity(Gravity.CENTER);
                standView.setText(" 正常 ");
                standView.setBackgroundResource(R.drawable.stand_stand);
                RelativeLayout re = new RelativeLayout(context);
                LayoutParams lp1 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                        RelativeLayout.TRUE);
                LayoutParams lp2 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                        RelativeLayout.TRUE);
                re.addView(lin, lp1);
                re.addView(standView, lp2);
                LinearLayout lin2 = new LinearLayout(context);
                lin2.setOrientation(LinearLayout.HORIZONTAL);
                lin2.addView(re);
                lin2.setPadding(0, 9, 0, 9);
                ll_ok0.addView(lin2);

            } else {
                // Below 50, or for NaN, only 偏低 is possible, so the badge is styled directly
                // without a stand variable.
                TextView standView = new TextView(context);
                standView.setTextColor(Color.WHITE);
                standView.setTextSize(10);
                standView.setGravity(Gravity.CENTER);
                standView.setBackgroundResource(R.drawable.stand_low);
                standView.setText(" 偏低 ");

                LinearLayout lin = new LinearLayout(context);// 添加图片
                lin.setOrientation(LinearLayout.HORIZONTAL);
                ImageView img = new ImageView(context);
                img.setBackgroundResource(R.drawable.stand_moi);
                TextView textView = new TextView(context);
                String sMoi = "   水分率  " + moi
                        + "%     ";

                textView.setText(sMoi);
                textView.setTextColor(Color.WHITE);
                int indexSize = Integer.parseInt(MyApp.getInstance()
                        .getResources().getString(R.string.index_size));
                textView.setTextSize(indexSize);
                lin.addView(img);
                lin.addView(textView);

                RelativeLayout re = new RelativeLayout(context);
                LayoutParams lp1 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                        RelativeLayout.TRUE);
                LayoutParams lp2 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                        RelativeLayout.TRUE);
                re.addView(lin, lp1);
                re.addView(standView, lp2);
                LinearLayout lin2 = new LinearLayout(context);
                lin2.setOrientation(LinearLayout.HORIZONTAL);
                lin2.addView(re);
                lin2.setPadding(0, 9, 0, 9);
                ll_no.addView(lin2);
            }
            // 肌肉率男
            String musV = bodyInfo.muscle;
            float mus = Float.parseFloat(musV);
            // Male muscle bands inside [36, 60]: [36, 42) 稍低, [42, 55) 正常, [55, 60] 稍高, all filed
            // under ll_ok0. Examples: 41.9 gives 稍低, 42 gives 正常, 60 gives 稍高, and 60.1 falls to
            // the else branch as 偏高.
            if (mus >= 36 && mus <= 60) {
                TextView standView = new TextView(context);
                standView.setTextColor(Color.WHITE);
                standView.setGravity(Gravity.CENTER);
                standView.setTextSize(10);
                String stand = null;
                if (mus >= 36 && mus < 42) {
                    stand = " 稍低 ";
                    standView.setBackgroundResource(R.drawable.stand_lower);
                } else if (mus >= 42 && mus < 55) {
                    stand = " 正常 ";
                    standView.setBackgroundResource(R.drawable.stand_stand);
                } else if (mus >= 55 && mus <= 60) {
                    stand = " 稍高 ";
                    standView.setBackgroundResource(R.drawable.stand_heigher);
                }
                LinearLayout lin = new LinearLayout(context);// 添加图片
                lin.setOrientation(LinearLayout.HORIZONTAL);
                ImageView img = new ImageView(context);
                img.setBackgroundResource(R.drawable.stand_mus);
                TextView textView = new TextView(context);
                // The in-band muscle label ends in five spaces and the out-of-band one below ends
                // in six, so their widths differ by one character.
                String sMus = "   肌肉率  " + mus
                        + "%     ";
                textView.setText(sMus);
                textView.setTextColor(Color.WHITE);
                int indexSize = Integer.parseInt(MyApp.getInstance()
                        .getResources().getString(R.string.index_size));
                textView.setTextSize(indexSize);

                lin.addView(img);
                lin.addView(textView);

                standView.setText(stand);
                RelativeLayout re = new RelativeLayout(context);
                LayoutParams lp1 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                        RelativeLayout.TRUE);
                LayoutParams lp2 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                        RelativeLayout.TRUE);
                re.addView(lin, lp1);
                re.addView(standView, lp2);
                LinearLayout lin2 = new LinearLayout(context);
                lin2.setOrientation(LinearLayout.HORIZONTAL);
                lin2.addView(re);
                lin2.setPadding(0, 9, 0, 9);
                // Even 稍低 and 稍高 muscle rows go to ll_ok0, so they never raise the title count.
                ll_ok0.addView(lin2);
            } else {
                TextView standView = new TextView(context);
                standView.setTextColor(Color.WHITE);
                standView.setTextSize(10);
                standView.setGravity(Gravity.CENTER);
                String stand = null;
                // Outside [36, 60]: above 60 shows 偏高 with stand_heigh, and anything else (below
                // 36, or NaN) shows 偏低.
                if (mus > 60) {
                    stand = " 偏高 ";
                    standView
                            .setBackgroundResource(R.drawable.stand_heigh);
                } else {
                    stand = " 偏低 ";
                    standView.setBackgroundResource(R.drawable.stand_low);
                }
                LinearLayout lin = new LinearLayout(context);// 添加图片
                lin.setOrientation(LinearLayout.HORIZONTAL);
                ImageView img = new ImageView(context);
                img.setBackgroundResource(R.drawable.stand_mus);
                TextView textView = new TextView(context);
                String sMus = "   肌肉率  " + mus
                        + "%      ";
                textView.setText(sMus);
                textView.setTextColor(Color.WHITE);
                int indexSize = Integer.parseInt(MyApp.getInstance()
                        .getResources().getString(R.string.index_size));
                textView.setTextSize(indexSize);
                lin.addView(img);
                lin.addView(textView);

                standView.setText(stand);
                RelativeLayout re = new RelativeLayout(context);
                LayoutParams lp1 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                        RelativeLayout.TRUE);
                LayoutParams lp2 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                        RelativeLayout.TRUE);
                re.addView(lin, lp1);
                re.addView(standView, lp2);
                LinearLayout lin2 = new LinearLayout(context);
                lin2.setOrientation(LinearLayout.HORIZONTAL);
                lin2.addView(re);
                lin2.setPadding(0, 9, 0, 9);
                ll_no.addView(lin2);
            }

            // 脂肪率男
            float fat = Float.parseFloat(bodyInfo.adiposerate);
            // Male fat rate: [10, 20] 正常 and (20, 30] 微胖 both go to ll_ok0. Exactly 20 is 正常
            // because the first inner test is inclusive at 20. Outside this band, above 30 is 偏胖
            // and below 10 is 偏低, both in ll_no.
            if (fat >= 10 && fat <= 30) {
                TextView standView = new TextView(context);
                standView.setTextColor(Color.WHITE);
                standView.setTextSize(10);
                standView.setGravity(Gravity.CENTER);
                String stand = null;

                if (fat >= 10 && fat <= 20) {
                    stand = " 正常 ";
                    standView
                            .setBackgroundResource(R.drawable.stand_stand);
                } else if (fat > 20 && fat <= 30) {
                    // 微胖 uses stand_heigher, the same background the mild-high 稍高 badges use
                    // elsewhere in this method.
                    stand = " 微胖 ";
                    standView
                            .setBackgroundResource(R.drawable.stand_heigher);
                }
                LinearLayout lin = new LinearLayout(context);// 添加图片
                lin.setOrientation(LinearLayout.HORIZONTAL);
                ImageView img = new ImageView(context);
                img.setBackgroundResource(R.drawable.stand_fat);
                TextView textView = new TextView(context);

                String sFat = "   脂肪率  " + fat
                        + "%      ";
                textView.setTextColor(Color.WHITE);
                int indexSize = Integer.parseInt(MyApp.getInstance()
                        .getResources().getString(R.string.index_size));
                textView.setTextSize(indexSize);
                textView.setText(sFat);
                lin.addView(img);
                lin.addView(textView);

                standView.setText(stand);
                RelativeLayout re = new RelativeLayout(context);
                LayoutParams lp1 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                        RelativeLayout.TRUE);
                LayoutParams lp2 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                        RelativeLayout.TRUE);
                re.addView(lin, lp1);
                re.addView(standView, lp2);
                LinearLayout lin2 = new LinearLayout(context);
                lin2.setOrientation(LinearLayout.HORIZONTAL);
                lin2.addView(re);
                lin2.setPadding(0, 9, 0, 9);
                ll_ok0.addView(lin2);
            } else {
                TextView standView = new TextView(context);
                standView.setTextColor(Color.WHITE);
                standView.setTextSize(10);
                standView.setGravity(Gravity.CENTER);
                String stand = null;
                // 偏胖 appears only in the male branch. The female fat branch uses 偏高 for the same
                // position.
                if (fat > 30) {
                    stand = " 偏胖 ";
                    standView
                            .setBackgroundResource(R.drawable.stand_heigh);
                } else {
                    stand = " 偏低 ";
                    standView.setBackgroundResource(R.drawable.stand_low);
                }
                LinearLayout lin = new LinearLayout(context);// 添加图片
                lin.setOrientation(LinearLayout.HORIZONTAL);
                ImageView img = new ImageView(context);
                img.setBackgroundResource(R.drawable.stand_fat);
                TextView textView = new TextView(context);

                String sFat = "   脂肪率  " + fat
                        + "%      ";
                textView.setTextColor(Color.WHITE);
                int indexSize = Integer.parseInt(MyApp.getInstance()
                        .getResources().getString(R.string.index_size));
                textView.setTextSize(indexSize);
                textView.setText(sFat);
                lin.addView(img);
                lin.addView(textView);

                standView.setText(stand);
                RelativeLayout re = new RelativeLayout(context);
                LayoutParams lp1 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                        RelativeLayout.TRUE);
                LayoutParams lp2 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                        RelativeLayout.TRUE);
                re.addView(lin, lp1);
                re.addView(standView, lp2);
                LinearLayout lin2 = new LinearLayout(context);
                lin2.setOrientation(LinearLayout.HORIZONTAL);
                lin2.addView(re);
                lin2.setPadding(0, 9, 0, 9);
                ll_no.addView(lin2);
            }

        } else {
            // 水分率女
            String moiV = bodyInfo.moisture;
            // Female moisture has only a lower limit of 45, not 50. Otherwise it follows the male
            // moisture logic, with 正常 to ll_ok0 and 偏低 to ll_no.
            float moi = Float.parseFloat(moiV);
            if (moi >= 45) {
                LinearLayout lin = new LinearLayout(context);// 添加图片
                lin.setOrientation(LinearLayout.HORIZONTAL);
                ImageView img = new ImageView(context);
                img.setBackgroundResource(R.drawable.stand_moi);
                TextView textView = new TextView(context);

                // Every female label has two spaces after its name and six after the unit, so all
                // rows in this branch are padded the same way.
                String sMoi = "   水分率  " + moi
                        + "%      ";
                textView.setText(sMoi);
                textView.setTextColor(Color.WHITE);
                int indexSize = Integer.parseInt(MyApp.getInstance()
                        .getResources().getString(R.string.index_size));
                textView.setTextSize(indexSize);

                lin.addView(img);
                lin.addView(textView);

                TextView standView = new TextView(context);
                standView.setTextColor(Color.WHITE);
                standView.setTextSize(10);
                standView.setGravity(Gravity.CENTER);
                standView.setText(" 正常 ");
                standView.setBackgroundResource(R.drawable.stand_stand);
                RelativeLayout re = new RelativeLayout(context);
                LayoutParams lp1 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                        RelativeLayout.TRUE);
                LayoutParams lp2 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                        RelativeLayout.TRUE);
                re.addView(lin, lp1);
                re.addView(standView, lp2);
                LinearLayout lin2 = new LinearLayout(context);
                lin2.setOrientation(LinearLayout.HORIZONTAL);
                lin2.addView(re);
                lin2.setPadding(0, 9, 0, 9);
                ll_ok0.addView(lin2);
            } else {
                // Below 45 only 偏低 applies, so the badge text and background are set directly.
                TextView standView = new TextView(context);
                standView.setTextColor(Color.WHITE);
                standView.setTextSize(10);
                standView.setGravity(Gravity.CENTER);
                standView.setText(" 偏低 ");
                standView.setBackgroundResource(R.drawable.stand_low);
                LinearLayout lin = new LinearLayout(context);// 添加图片
                lin.setOrientation(LinearLayout.HORIZONTAL);
                ImageView img = new ImageView(context);
                img.setBackgroundResource(R.drawable.stand_moi);
                TextView textView = new TextView(context);
                String sMoi = "   水分率  " + moi
                        + "%      ";
                textView.setText(sMoi);
                textView.setTextColor(Color.WHITE);
                int indexSize = Integer.parseInt(MyApp.getInstance()
                        .getResources().getString(R.string.index_size));
                textView.setTextSize(indexSize);
                lin.addView(img);
                lin.addView(textView);

                RelativeLayout re = new RelativeLayout(context);
                LayoutParams lp1 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                        RelativeLayout.TRUE);
                LayoutParams lp2 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                        RelativeLayout.TRUE);
                re.addView(lin, lp1);
                re.addView(standView, lp2);
                LinearLayout lin2 = new LinearLayout(context);
                lin2.setOrientation(LinearLayout.HORIZONTAL);
                lin2.addView(re);
                lin2.setPadding(0, 9, 0, 9);
                ll_no.addView(lin2);
            }

            // 肌肉率女
            String musV = bodyInfo.muscle;
            float mus = Float.parseFloat(musV);
            // Female muscle bands inside [31, 43]: [31, 34) 稍低, [34, 41] 正常, (41, 43] 稍高. Here 41
            // itself is 正常, while the male 正常 band leaves out its upper end of 55.
            if (mus >= 31 && mus <= 43) {
                TextView standView = new TextView(context);
                standView.setTextColor(Color.WHITE);
                standView.setGravity(Gravity.CENTER);
                standView.setTextSize(10);
                String stand = null;
                if (mus >= 31 && mus < 34) {
                    stand = " 稍低 ";
                    standView.setBackgroundResource(R.drawable.stand_lower);
                } else if (mus >= 34 && mus <= 41) {
                    stand = " 正常 ";
                    standView.setBackgroundResource(R.drawable.stand_stand);
                } else if (mus > 41 && mus <= 43) {
                    stand = " 稍高 ";
                    standView.setBackgroundResource(R.drawable.stand_heigher);
                }
                LinearLayout lin = new LinearLayout(context);// 添加图片
                lin.setOrientation(LinearLayout.HORIZONTAL);
                ImageView img = new ImageView(context);
                img.setBackgroundResource(R.drawable.stand_mus);
                TextView textView = new TextView(context);

                String sMus = "   肌肉率  " + mus
                        + "%      ";
                textView.setText(sMus);
                textView.setTextColor(Color.WHITE);
                int indexSize = Integer.parseInt(MyApp.getInstance()
                        .getResources().getString(R.string.index_size));
                textView.setTextSize(indexSize);

                lin.addView(img);
                lin.addView(textView);

                standView.setText(stand);
                RelativeLayout re = new RelativeLayout(context);
                LayoutParams lp1 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                        RelativeLayout.TRUE);
                LayoutParams lp2 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                        RelativeLayout.TRUE);
                re.addView(lin, lp1);
                re.addView(standView, lp2);
                LinearLayout lin2 = new LinearLayout(context);
                lin2.setOrientation(LinearLayout.HORIZONTAL);
                lin2.addView(re);
                lin2.setPadding(0, 9, 0, 9);
                ll_ok0.addView(lin2);
            } else {
                TextView standView = new TextView(context);
                standView.setTextColor(Color.WHITE);
                standView.setTextSize(10);
                standView.setGravity(Gravity.CENTER);
                String stand = null;
                // Outside [31, 43]: above 43 shows 偏高 and anything else shows 偏低, both in ll_no.
                if (mus > 43) {
                    stand = " 偏高 ";
                    standView
                            .setBackgroundResource(R.drawable.stand_heigh);
                } else {
                    stand = " 偏低 ";
                    standView.setBackgroundResource(R.drawable.stand_low);
                }
                LinearLayout lin = new LinearLayout(context);// 添加图片
                lin.setOrientation(LinearLayout.HORIZONTAL);
                ImageView img = new ImageView(context);
                img.setBackgroundResource(R.drawable.stand_mus);
                TextView textView = new TextView(context);

                String sMus = "   肌肉率  " + mus
                        + "%      ";
                textView.setTextColor(Color.WHITE);
                int indexSize = Integer.parseInt(MyApp.getInstance()
                        .getResources().getString(R.string.index_size));
                textView.setTextSize(indexSize);
                textView.setText(sMus);
                lin.addView(img);
                lin.addView(textView);

                standView.setText(stand);
                RelativeLayout re = new RelativeLayout(context);
                LayoutParams lp1 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                        RelativeLayout.TRUE);
                LayoutParams lp2 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                        RelativeLayout.TRUE);
                re.addView(lin, lp1);
                re.addView(standView, lp2);
                LinearLayout lin2 = new LinearLayout(context);
                lin2.setOrientation(LinearLayout.HORIZONTAL);
                lin2.addView(re);
                lin2.setPadding(0, 9, 0, 9);
                ll_no.addView(lin2);
            }

            // 脂肪率女
            float fat = Float.parseFloat(bodyInfo.adiposerate);
            // Female fat: [20, 30] 正常 and (30, 35] 稍高 go to ll_ok0. So a woman at 15% is 偏低 and
            // counted in the title, while a man at 15% is 正常 and not counted.
            if (fat >= 20 && fat <= 35) {
                TextView standView = new TextView(context);
                standView.setTextColor(Color.WHITE);
                standView.setTextSize(10);
                standView.setGravity(Gravity.CENTER);
                String stand = null;
                if (fat >= 20 && fat <= 30) {
                    stand = " 正常 ";
                    standView
                            .setBackgroundResource(R.drawable.stand_stand);
                } else if (fat > 30 && fat <= 35) {
                    stand = " 稍高 ";
                    standView
                            .setBackgroundResource(R.drawable.stand_heigher);
                }
                LinearLayout lin = new LinearLayout(context);// 添加图片
                lin.setOrientation(LinearLayout.HORIZONTAL);
                ImageView img = new ImageView(context);
                img.setBackgroundResource(R.drawable.stand_fat);
                TextView textView = new TextView(context);

                String sFat = "   脂肪率  " + fat
                        + "%      ";
                textView.setTextColor(Color.WHITE);
                int indexSize = Integer.parseInt(MyApp.getInstance()
                        .getResources().getString(R.string.index_size));
                textView.setTextSize(indexSize);
                textView.setText(sFat);
                lin.addView(img);
                lin.addView(textView);

                standView.setText(stand);
                RelativeLayout re = new RelativeLayout(context);
                LayoutParams lp1 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                        RelativeLayout.TRUE);
                LayoutParams lp2 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                        RelativeLayout.TRUE);
                re.addView(lin, lp1);
                re.addView(standView, lp2);
                LinearLayout lin2 = new LinearLayout(context);
                lin2.setOrientation(LinearLayout.HORIZONTAL);
                lin2.addView(re);
                lin2.setPadding(0, 9, 0, 9);
                ll_ok0.addView(lin2);
            } else {
                TextView standView = new TextView(context);
                standView.setTextColor(Color.WHITE);
                standView.setTextSize(10);
                standView.setGravity(Gravity.CENTER);
                String stand = null;
                // Above 35 shows 偏高 and below 20 shows 偏低. Both rows are added to ll_no.
                if (fat > 35) {
                    stand = " 偏高 ";
                    standView
                            .setBackgroundResource(R.drawable.stand_heigh);
                } else {
                    stand = " 偏低 ";
                    standView.setBackgroundResource(R.drawable.stand_low);
                }
                LinearLayout lin = new LinearLayout(context);// 添加图片
                lin.setOrientation(LinearLayout.HORIZONTAL);
                ImageView img = new ImageView(context);
                img.setBackgroundResource(R.drawable.stand_fat);
                TextView textView = new TextView(context);

                String sFat = "   脂肪率  " + fat
                        + "%      ";
                textView.setTextColor(Color.WHITE);
                int indexSize = Integer.parseInt(MyApp.getInstance()
                        .getResources().getString(R.string.index_size));
                textView.setTextSize(indexSize);
                textView.setText(sFat);
                lin.addView(img);
                lin.addView(textView);

                standView.setText(stand);
                RelativeLayout re = new RelativeLayout(context);
                LayoutParams lp1 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                        RelativeLayout.TRUE);
                LayoutParams lp2 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                        RelativeLayout.TRUE);
                re.addView(lin, lp1);
                re.addView(standView, lp2);
                LinearLayout lin2 = new LinearLayout(context);
                lin2.setOrientation(LinearLayout.HORIZONTAL);
                lin2.addView(re);
                lin2.setPadding(0, 9, 0, 9);
                ll_no.addView(lin2);
            }

        }

        // Every metric above adds exactly one row, to either ll_no or ll_ok0, so this count runs
        // from 0 to 6. It is read before the placeholder is added below, so an all-clear result
        // reads 0, not 1. Moving this line below the if would change the number in the title.
        int titlecount = ll_no.getChildCount();

        // With no flagged rows, ll_no gets this one message instead. The removeAllViews at the top
        // removes it again on the next call.
        if (titlecount == 0) {
            // The message sets size 15 but no colour, so it uses the TextView default colour, not
            // the white used on every metric row.
            TextView tv = new TextView(context);
            tv.setText("您的身体非常健康，请继续保持");
            tv.setTextSize(15);
            ll_no.addView(tv);

        }
        // Example: two flagged rows give "其 中 2 项 未 达 标:". "其 中 " is four characters, so the
        // count's digit is at index 4. Because the count is at most 6, it is always a single
        // digit.
        String ss = "其 中 " + titlecount + " 项 未 达 标" + ":";
        // ss starts with 其 and ends with ":", so trim removes nothing and the last argument equals
        // the full length, 14 for any one-digit count. The 4 and 5 bracket the count's digit.
        title.setText(SetColerUtils.setTitleColerDanLan(ss, 4, 5, ss.trim().length()));
        // setPadding replaces all four sides, so this call also resets any left, top or right
        // padding the title had to 0, leaving 5 pixels below it.
        title.setPadding(0, 0, 0, 5);

    }
}
