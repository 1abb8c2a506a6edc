/*
 * Keeps up to three wheels found in the given view in step with nested option lists. setPicker
 * stores the lists, hides the second and third wheels when their list is null, fills the first
 * wheel and then calls fill2. fill2 fills the second wheel and, through fill3, the third. With
 * linkage, a pick on the first wheel refills the lower two from their first item, and a pick on
 * the second wheel refills the third.
 */
package com.view.pickerview.view;

import android.view.View;

import com.ny.android.customer.R;
import com.view.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three wheels (options1..3 in the given view). Linked, the second wheel lists the
 * options2 entry of the first wheel's item and the third the options3 entry of both; unlinked,
 * the first entries are used. Wheels without options are hidden.
 */
public class WheelOptions<T> {

    private final WheelView wv1, wv2, wv3;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    private boolean linkage;

    public WheelOptions(View view) {
        // The view must hold WheelViews with these three ids.
        wv1 = (WheelView) view.findViewById(R.id.options1);
        wv2 = (WheelView) view.findViewById(R.id.options2);
        wv3 = (WheelView) view.findViewById(R.id.options3);
        wv1.setOnItemSelectedListener(index -> {
            if (linkage) {
                fill2(0, 0);
            }
        });
        wv2.setOnItemSelectedListener(index -> {
            if (linkage) {
                fill3(0);
            }
        });
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = linkage;
        wv2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        wv1.setItems(options1Items);
        fill2(0, 0);
    }

    private static <E> E at(List<E> list, int index) {
        // Clamps the index, so a -1 from an empty wheel reads entry 0; a null or empty list gives
        // null, which setItems turns into an empty list.
        return list == null || list.isEmpty() ? null : list.get(Math.max(0, Math.min(list.size() - 1, index)));
    }

    private void fill2(int option2, int option3) {
        wv2.setItems(at(options2Items, linkage ? wv1.getCurrentItem() : 0));
        wv2.setCurrentItem(option2);
        fill3(option3);
    }

    private void fill3(int option3) {
        // Example: linked, with wheel 1 on item 2 and wheel 2 on item 1, the third wheel lists
        // options3Items[2][1].
        ArrayList<ArrayList<T>> third = at(options3Items, linkage ? wv1.getCurrentItem() : 0);
        wv3.setItems(at(third, linkage ? wv2.getCurrentItem() : 0));
        wv3.setCurrentItem(option3);
    }

    public void setTextSize(int textSize) {
        wv1.setTextSize(textSize);
        wv2.setTextSize(textSize);
        wv3.setTextSize(textSize);
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        // Set first, because fill2 reads wheel 1's current item to choose the lists below it.
        wv1.setCurrentItem(option1);
        fill2(option2, option3);
    }

    public void setCyclic(boolean cyclic) {
        wv1.setCyclic(cyclic);
        wv2.setCyclic(cyclic);
        wv3.setCyclic(cyclic);
    }

    /**
     * Always three entries; a hidden or empty wheel gives 0.
     */
    public int[] getCurrentItems() {
        return new int[]{Math.max(0, wv1.getCurrentItem()), Math.max(0, wv2.getCurrentItem()), Math.max(0, wv3.getCurrentItem())};
    }
}
