/*
 * A titleless, white-backed dialog that lists the given strings and reports which row was tapped.
 * The constructor copies the array into list, inflates the list layout, binds the adapter and
 * shows the dialog at once, so no separate show call is needed. A tap passes the row position to
 * the ClickListener and then dismisses, so setDialogOnClickListener must be called before any row
 * can be tapped.
 */
package com.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.ny.android.customer.R;
import com.ny.android.customer.info.adapter.MyOperationDialogAdapter;

import java.util.ArrayList;

public class MyOperationDialog extends AlertDialog {
    private ArrayList<String> list = new ArrayList<>();
    private ClickListener mListener;

    public MyOperationDialog(@NonNull Context context, String[] strings) {
        super(context);
        //strings 为参数字符数组
        for (String s : strings) {//转为ArrayList
            list.add(s);
        }
        initDialog(context);
    }

    private void initDialog(Context context) {
        View view = View.inflate(context, R.layout.operation_dialog_layout, null);
        ListView listView = view.findViewById(R.id.listview);
        MyOperationDialogAdapter adapter = new MyOperationDialogAdapter(context);
        listView.setAdapter(adapter);
        adapter.setList(list);
        listView.setOnItemClickListener((adapterView, view1, i, l) -> {
            mListener.onItemClick(i);
            dismiss();
        });
        setView(view);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题样式
        getWindow().setBackgroundDrawableResource(android.R.color.white);
        show();
    }

    /**
     * 设置条目点击监听
     *
     * @param listener
     */
    public void setDialogOnClickListener(ClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 该方法只返回位置
     */
    public interface ClickListener {
        void onItemClick(int position);
    }

}
