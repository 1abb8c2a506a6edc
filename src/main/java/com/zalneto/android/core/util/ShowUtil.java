/*
 * Small view helpers: one moves an EditText cursor to the end of its text, the other turns on fake
 * bold in a TextView's paint.
 */
package com.zalneto.android.core.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.widget.EditText;
import android.widget.TextView;

public class ShowUtil {


    public static void setEditableToEnd(EditText editText){
        Editable etext = editText.getText();
        Selection.setSelection(etext, etext.length());
    }

    /**
     * TextView 内容描边
     * @param textView
     */
    public static void setTextAddRough(TextView textView){
        TextPaint tp = textView.getPaint();
        tp.setFakeBoldText(true);
    }

}
