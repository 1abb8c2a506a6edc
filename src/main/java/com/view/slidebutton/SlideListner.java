package com.view.slidebutton;

public interface SlideListner {

    /**
     * The thumb was slid all the way to the end.
     */
    void slideOver();

    /**
     * Released before the end: the thumb went back to the start.
     */
    void slideRestart();
}
