package com.hyphenate.chat;

import java.io.File;

/**
 * Stand-in for the Hyphenate/EaseMob IM SDK: a video message's file and duration in seconds.
 */
public class EMVideoMessageBody extends EMFileMessageBody {

    private final int duration;

    public EMVideoMessageBody(File videoFile, int duration) {
        super(videoFile);
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
