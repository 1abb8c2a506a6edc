package com.hyphenate.chat;

import java.io.File;

/**
 * Stand-in for the Hyphenate/EaseMob IM SDK: a voice message's file and length in seconds.
 */
public class EMVoiceMessageBody extends EMFileMessageBody {

    private final int length;

    public EMVoiceMessageBody(File voiceFile, int length) {
        super(voiceFile);
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
