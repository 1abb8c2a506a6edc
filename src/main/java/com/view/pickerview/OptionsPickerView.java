/*
 * Shows up to three linked wheels of options inside the BasePickerView container, with confirm and
 * cancel buttons and either a centered title or a left and right pair. The constructor runs the
 * base setup, inflates the options layout into contentContainer, tags the two buttons so one click
 * handler can tell them apart, and wraps the wheel area in a WheelOptions. Every data, selection,
 * text-size and cycling setter forwards to that WheelOptions. Callers fill the wheels with
 * setPicker before showing the view. On confirm, the three current indexes go to the registered
 * listener and the view dismisses; on cancel it only dismisses.
 */
package com.view.pickerview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ny.android.customer.R;
import com.view.pickerview.view.BasePickerView;
import com.view.pickerview.view.WheelOptions;

import java.util.ArrayList;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    private OnOptionsSelectListener optionsSelectListener;

    private View ptb_submit;
    private View ptb_cancel;
    private TextView ptb_title_left;
    private TextView ptb_title_right;
    private TextView ptb_title_center;

    /**
     * Created in the constructor, so setPicker and the other setters work on any constructed
     * instance.
     */
    WheelOptions wheelOptions;

    public OptionsPickerView(Context context) {
        super(context);

        // The base-class setup runs first; the layout is then inflated into contentContainer, and
        // the views below are looked up only after that so findViewById can find them.
        initViews(ContextCompat.getColor(context,R.color.transparent_black));
        init();
        initEvents();
        LayoutInflater.from(context).inflate(R.layout.pickerview_options, contentContainer);
        // -----确定和取消按钮
        ptb_submit = findViewById(R.id.ptb_submit);
        // onClick reads these tags; only "cancel" closes without notifying, and any other tag
        // counts as confirm.
        ptb_submit.setTag("submit");
        ptb_cancel = findViewById(R.id.ptb_cancel);
        ptb_cancel.setTag("cancel");
        ptb_submit.setOnClickListener(this);
        ptb_cancel.setOnClickListener(this);
        ptb_title_left = (TextView)findViewById(R.id.ptb_title_left);
        ptb_title_right = (TextView)findViewById(R.id.ptb_title_right);
        ptb_title_center = (TextView)findViewById(R.id.ptb_title_center);
        // ----转轮
        final View optionspicker = findViewById(R.id.pob_optionspicker);
        wheelOptions = new WheelOptions<>(optionspicker);
    }



    public void setPicker(ArrayList<T> optionsItems) {
        // Single-level form: the second and third levels are null and linkage is false.
        wheelOptions.setPicker(optionsItems, null, null,false);
    }

    /**
     * options2Items holds one list per first-level item, and options3Items one list per first- and
     * second-level pair, as the nested types show; linkage is passed through unchanged.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
    }


    public void setTextSize(int textSize) {
        wheelOptions.setTextSize(textSize);
    }

    /**
     * 设置选中的item位置
     *
     * @param option1 默认选中项
     */
    public void setSelectOptions(int option1) {
        // Selects option1 on the first wheel and resets the other two wheels to index 0.
        wheelOptions.setCurrentItems(option1, 0,0);
    }

    /**
     * 设置选中的item位置
     *
     * @param option1 默认选中项
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        wheelOptions.setCurrentItems(option1, option2, option3);
    }

    public void setCyclic(boolean cyclic) {
        wheelOptions.setCyclic(cyclic);
    }

    @Override
    public void onClick(View v) {
        // Both buttons that use this listener are tagged in the constructor, so the tag is a
        // non-null String here.
        String tag = (String) v.getTag();
        if (tag.equals("cancel")) {
            dismiss();
        } else {
            if (optionsSelectListener != null) {
                // Indexes 0, 1 and 2 are always read, so getCurrentItems must return at least
                // three entries even for a single-level picker.
                int[] optionsCurrentItems = wheelOptions.getCurrentItems();
                optionsSelectListener.onOptionsSelect(optionsCurrentItems[0],optionsCurrentItems[1], optionsCurrentItems[2]);
            }
            // Dismisses after the callback, and also when no listener is set.
            dismiss();
            return;
        }
    }

    public interface OnOptionsSelectListener {
        public void onOptionsSelect(int options1, int option2, int option3);

    }

    /**
     * 设置选中监听
     */
    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    /**
     * A non-null centerTitle wins and the left and right texts are ignored; for example
     * setTitle("A", "B", null) shows A and B and hides the center title.
     */
    public void setTitle(String leftTitle,String rightTitle, String centerTitle) {
        if(centerTitle != null){
            ptb_title_left.setVisibility(View.GONE);
            ptb_title_right.setVisibility(View.GONE);
            ptb_title_center.setVisibility(View.VISIBLE);
            ptb_title_center.setText(centerTitle);
        }else{
            ptb_title_left.setVisibility(View.VISIBLE);
            ptb_title_right.setVisibility(View.VISIBLE);
            ptb_title_center.setVisibility(View.GONE);
            ptb_title_left.setText(leftTitle);
            ptb_title_right.setText(rightTitle);
        }
    }
}
